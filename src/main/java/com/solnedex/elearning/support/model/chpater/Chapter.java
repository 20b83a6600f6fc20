/*
 * Holds one chapter, read from JSON through the Gson field names and carried between Android
 * components as a Parcelable. The constructor and writeToParcel keep the same field order.
 */
package com.solnedex.elearning.support.model.chpater;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A chapter of a subject; a row of the chapter table, keyed by id, standard_id and subject_id.
 */
public class Chapter implements Parcelable {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("standard_id")
    public long standardId;

    @SerializedName("subject_id")
    public long subjectId;

    public Chapter() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: id, name, icon, standardId,
     * subjectId. Reordering either side alone would silently shift values into the wrong fields,
     * for example reading the icon string as the name.
     */
    public Chapter(Parcel in) {
        id = in.readLong();
        name = in.readString();
        icon = in.readString();
        standardId = in.readLong();
        subjectId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeLong(standardId);
        dest.writeLong(subjectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild Chapter objects and typed arrays from a Parcel. newArray
     * only allocates empty slots.
     */
    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter(in);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
