/*
 * Holds one learning material as read from JSON, with each field's key set by SerializedName for
 * Gson, and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR lets the platform rebuild instances from
 * that stream. getLessonType maps the free-text type string onto a LessonType.
 */
package com.solnedex.elearning.support.model.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.lesson.adapter.LessonType;

public class Material implements Parcelable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("icon")
    public String icon;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("key")
    public String key;

    @SerializedName("key_id")
    public String keyID;

    @SerializedName("text")
    public String text;

    @SerializedName("standard_id")
    public long standardId;

    @SerializedName("subject_id")
    public long subjectId;

    @SerializedName("chapter_id")
    public long chapterId;

    public Material() {
    }

    public LessonType getLessonType() {
        // type must be non-null; it is lowercased first, so "PDF" and "pdf" reach fromLabel as the
        // same label.
        return LessonType.fromLabel(type.toLowerCase());
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must equal the read order in Material(Parcel): id, seven strings, then the
        // standard, subject and chapter ids; moving one line without the other shifts every later
        // field.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.key);
        dest.writeString(this.keyID);
        dest.writeString(this.text);
        dest.writeLong(this.standardId);
        dest.writeLong(this.subjectId);
        dest.writeLong(this.chapterId);
    }

    public Material(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.key = in.readString();
        this.keyID = in.readString();
        this.text = in.readString();
        this.standardId = in.readLong();
        this.subjectId = in.readLong();
        this.chapterId = in.readLong();
    }

    /**
     * Android uses this to rebuild a Material from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<Material> CREATOR = new Parcelable.Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel source) {
            return new Material(source);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
}
