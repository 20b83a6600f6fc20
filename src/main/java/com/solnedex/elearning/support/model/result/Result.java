/*
 * Holds one exam result: Gson fills it from JSON through the SerializedName keys, Android passes
 * it between components as a Parcelable, and ResultDataUtil stores it as a database row. The
 * student's answers arrive as one comma-separated string. getStudentAnswers turns that string into
 * integers, and fillAnswerStatus compares them by position with the answer in each questions entry
 * to tally correct, incorrect and skipped. fillAnswerStatus therefore needs studentAnswers and
 * questions set before it runs.
 */
package com.solnedex.elearning.support.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("exam_id")
    public long examId;

    @SerializedName("student_answers")
    public String studentAnswers;

    @SerializedName("exam_name")
    public String examName;

    @SerializedName("total_marks")
    public double totalMarks;

    @SerializedName("obtained_marks")
    public double obtainedMarks;

    @SerializedName("exam_start_time")
    public String examStartTime;

    @SerializedName("exam_end_time")
    public String examEndTime;

    @SerializedName("questions")
    public List<QuestionAnswerId> questions;

    /**
     * Starts true, so a Result built with the no-arg constructor counts as synced unless it is set
     * to false. The DAO's unsynced queries select only rows whose is_synced is 0.
     */
    @SerializedName("is_synced")
    public boolean isSynced = true;

    public int correct = 0;

    public int incorrect = 0;

    public int skipped = 0;

    public Result() {
    }

    /**
     * Pairs answers.get(i) with questions.get(i), so studentAnswers needs at least as many entries
     * as questions or get throws IndexOutOfBoundsException. A match counts as correct, otherwise 0
     * counts as skipped, otherwise incorrect. For example, stored answers 2,3,1 with student
     * answers "2,0,4" give correct 1, skipped 1, incorrect 1. Counts are added to the current
     * field values, and the same object is returned for chaining.
     */
    public Result fillAnswerStatus() {
        ArrayList<Integer> answers = this.getStudentAnswers();

        for (int i = 0; i < questions.size(); i++) {
            QuestionAnswerId questionAnswerId = questions.get(i);

            if (questionAnswerId.answer ==  answers.get(i)) correct++;
            else if (answers.get(i) == 0) skipped++;
            else incorrect++;
        }


        return this;
    }

    /**
     * Splits on commas and parses each part, so "2,0,3" yields [2, 0, 3]. A part that is not an
     * integer, such as an empty one, makes Integer.valueOf throw NumberFormatException. A null
     * studentAnswers throws NullPointerException.
     */
    public ArrayList<Integer> getStudentAnswers() {
        ArrayList<Integer> answers = new ArrayList<>();
        for (String s: studentAnswers.split(",")) {
            answers.add(Integer.valueOf(s));
        }

        return answers;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one place but not the other misreads every value after it.
     */
    public Result(Parcel in) {
        id = in.readInt();
        examId = in.readLong();
        studentAnswers = in.readString();
        examName = in.readString();
        totalMarks = in.readDouble();
        obtainedMarks = in.readDouble();
        examStartTime = in.readString();
        examEndTime = in.readString();
        questions = in.createTypedArrayList(QuestionAnswerId.CREATOR);
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        isSynced = in.readByte() != 0;
        correct = in.readInt();
        incorrect = in.readInt();
        skipped = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(examId);
        dest.writeString(studentAnswers);
        dest.writeString(examName);
        dest.writeDouble(totalMarks);
        dest.writeDouble(obtainedMarks);
        dest.writeString(examStartTime);
        dest.writeString(examEndTime);
        dest.writeTypedList(questions);
        dest.writeByte((byte) (isSynced ? 1 : 0));
        dest.writeInt(correct);
        dest.writeInt(incorrect);
        dest.writeInt(skipped);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public static class QuestionAnswerId implements Parcelable {

        @SerializedName("id")
        public int id;

        @SerializedName("answer")
        public int answer;

        public QuestionAnswerId() {
        }

        public QuestionAnswerId(Parcel in) {
            id = in.readInt();
            answer = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(answer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuestionAnswerId> CREATOR = new Creator<QuestionAnswerId>() {
            @Override
            public QuestionAnswerId createFromParcel(Parcel in) {
                return new QuestionAnswerId(in);
            }

            @Override
            public QuestionAnswerId[] newArray(int size) {
                return new QuestionAnswerId[size];
            }
        };
    }
}
