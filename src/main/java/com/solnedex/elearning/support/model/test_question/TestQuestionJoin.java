/*
 * Holds one test-to-question link. Gson annotations map it to JSON keys, the link DAO maps it to
 * rows, and Parcelable lets it pass between Android components. The parcel carries id, testId and
 * questionId as three longs in that order.
 */
package com.solnedex.elearning.support.model.test_question;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TestQuestionJoin implements Parcelable {

    @SerializedName("id")
    public long id;

    @SerializedName("test_id")
    public long testId;

    @SerializedName("question_id")
    public long questionId;

    public static TestQuestionJoin getInstance(long testId, long questionId) {
        return new TestQuestionJoin(testId, questionId);
    }

    /**
     * Leaves id at 0, so the DAO's nullif insert lets the database assign it.
     */
    public TestQuestionJoin(long testId, long questionId) {
        this.questionId = questionId;
        this.testId = testId;

    }

    /**
     * Must read in the same order that writeToParcel writes: id, then testId, then questionId.
     */
    public TestQuestionJoin(Parcel in) {
        this.id = in.readLong();
        this.testId = in.readLong();
        this.questionId = in.readLong();
    }

    /**
     * The DAO's cursor converter creates links through this constructor and then sets each field
     * found in the result.
     */
    public TestQuestionJoin() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.testId);
        dest.writeLong(this.questionId);
    }

    /**
     * Required static field through which Android rebuilds links from a parcel.
     */
    public static final Parcelable.Creator<TestQuestionJoin> CREATOR = new Parcelable.Creator<TestQuestionJoin>() {

        @Override
        public TestQuestionJoin createFromParcel(Parcel source) {
            return new TestQuestionJoin(source);
        }

        @Override
        public TestQuestionJoin[] newArray(int size) {
            return new TestQuestionJoin[size];
        }
    };
}
