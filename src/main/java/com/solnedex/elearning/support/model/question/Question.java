/*
 * Holds one multiple-choice question as the server sends it in JSON, with four option strings and
 * the number of the right one. It also travels between Android components as a Parcelable. The
 * parcel constructor must read the fields in the order writeToParcel writes them. Test also uses
 * this type's CREATOR when it parcels its question list.
 */
package com.solnedex.elearning.support.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A multiple-choice question; answer is the number (1 to 4) of the right option.
 */
public class Question implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("question")
    public String question;

    /**
     * Kept as a plain int. The value is matched against the option number, so option3 being right
     * is sent as 3, not as an index from 0.
     */
    @SerializedName("answer")
    public int answer;

    @SerializedName("option1")
    public String option1;

    @SerializedName("option2")
    public String option2;

    @SerializedName("option3")
    public String option3;

    @SerializedName("option4")
    public String option4;

    @SerializedName("remarks")
    public String remarks;

    /**
     * Links the question to its chapter through the chapter_id JSON key.
     */
    @SerializedName("chapter_id")
    public long chapterID;

    public Question() {
    }

    /**
     * Mirrors writeToParcel field by field, including the int answer between the question text and
     * option1. Changing the type or place of any read breaks every question rebuilt from a parcel.
     */
    public Question(Parcel in) {
        id = in.readLong();
        name = in.readString();
        question = in.readString();
        answer = in.readInt();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        remarks = in.readString();
        chapterID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(question);
        dest.writeInt(answer);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(remarks);
        dest.writeLong(chapterID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Question from a parcel. Test's parcel constructor calls it through
     * createTypedArrayList.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
