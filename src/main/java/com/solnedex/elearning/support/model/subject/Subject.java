/*
 * Holds one subject, filled from JSON and stored as a row by SubjectDataUtil's Room DAO, which
 * binds id, name, standard_id, description and icon. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.solnedex.elearning.support.model.subject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A subject of a standard; a row of the subject table, keyed by id and standard_id.
 */
public class Subject implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("standard_id")
    public long standardId;

    @SerializedName("description")
    public String description;

    @SerializedName("icon")
    public String icon;

    public Subject() {
    }

    /**
     * Reads in writeToParcel's order: id, name, standardId, description, icon. A long read where a
     * string was written desynchronizes every later field.
     */
    public Subject(Parcel in) {
        id = in.readLong();
        name = in.readString();
        standardId = in.readLong();
        description = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(standardId);
        dest.writeString(description);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a Subject, or an array of them, from a parcel.
     */
    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
