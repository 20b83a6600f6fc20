/*
 * Holds one chapter test with its question list. It arrives as JSON and travels between Android
 * components as a Parcelable. The scalar fields are parcelled first and the question list last,
 * through Question's own CREATOR. isPublished, isDraft and status stay the server's int values.
 */
package com.solnedex.elearning.support.model.test;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.solnedex.elearning.support.model.question.Question;

import java.util.List;

/**
 * An MCQ test of a chapter with its questions; the questions are not a column of the test table.
 */
public class Test implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("description")
    public String description;

    /**
     * An int flag as the server sends it. No mapping to boolean is done here.
     */
    @SerializedName("is_published")
    public int isPublished;

    @SerializedName("is_draft")
    public int isDraft;

    @SerializedName("status")
    public int status;

    @SerializedName("chapter_id")
    public long chapterId;

    /**
     * Comes only from JSON and parcels. It is written with writeTypedList and read back with
     * createTypedArrayList.
     */
    @SerializedName("questions")
    public List<Question> questions;

    public Test() {
    }

    public Test(Parcel in) {
        id = in.readLong();
        name = in.readString();
        icon = in.readString();
        description = in.readString();
        isPublished = in.readInt();
        isDraft = in.readInt();
        status = in.readInt();
        chapterId = in.readLong();
        // Must stay the last read, matching writeTypedList at the end of writeToParcel. A null
        // list is parcelled as null and comes back null.
        questions = in.createTypedArrayList(Question.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeInt(isPublished);
        dest.writeInt(isDraft);
        dest.writeInt(status);
        dest.writeLong(chapterId);
        // Writes each Question through its own writeToParcel, so Question's field order also
        // governs this parcel.
        dest.writeTypedList(questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Test> CREATOR = new Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel in) {
            return new Test(in);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };
}
