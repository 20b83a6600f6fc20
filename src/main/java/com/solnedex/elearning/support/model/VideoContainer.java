/*
 * Flattens the video-related fields of a lesson's material into a Parcelable object, one per
 * LessonContainer, so that a list of them can be handed between Android components. isPlaying is
 * not written to the Parcel, so a copy rebuilt from one always starts with false.
 */
package com.solnedex.elearning.support.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.support.model.material.Material;

import java.util.ArrayList;

public class VideoContainer implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("url")
    public String url;
    @SerializedName("key")
    public String key;
    @SerializedName("key_id")
    public String keyID;
    @SerializedName("is_playing")
    public boolean isPlaying = false;

    /**
     * Copies from lessonContainer.material, so the container must carry a non-null material, which
     * is not the case for a test-only entry.
     */
    public VideoContainer(LessonContainer lessonContainer) {
        final Material material = lessonContainer.material;
        this.id = material.id;
        this.name = material.name;
        this.icon = material.icon;
        this.url = material.url;
        this.key = material.key;
        this.keyID = material.keyID;
    }

    /**
     * Produces one VideoContainer per input in the same order; an empty list gives an empty list.
     */
    public static ArrayList<VideoContainer> convertToVideoContainers(ArrayList<LessonContainer> lessonContainers) {
        ArrayList<VideoContainer> videoContainers = new ArrayList<>();
        for (LessonContainer container : lessonContainers) {
            videoContainers.add(new VideoContainer(container));
        }
        return videoContainers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor: id, name, icon, url, key, keyID.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.key);
        dest.writeString(this.keyID);
    }

    public VideoContainer() {
    }

    /**
     * Reads back in writeToParcel's order; isPlaying keeps its initial false.
     */
    public VideoContainer(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.key = in.readString();
        this.keyID = in.readString();
    }

    public static final Creator<VideoContainer> CREATOR = new Creator<VideoContainer>() {
        @Override
        public VideoContainer createFromParcel(Parcel source) {
            return new VideoContainer(source);
        }

        @Override
        public VideoContainer[] newArray(int size) {
            return new VideoContainer[size];
        }
    };
}
