/*
 * Holds a material, a test and an isTest flag, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package com.solnedex.elearning.support.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.test.Test;

public class LessonContainer implements Parcelable {

    @SerializedName("lesson")
    public Material material;
    @SerializedName("test")
    public Test test;
    @SerializedName("is_test")
    public boolean isTest = false;

    public LessonContainer() {
    }

    /**
     * Reads in the same order writeToParcel writes: material, then test, then the flag as one
     * byte; changing one side alone corrupts the unparcelled object.
     */
    public LessonContainer(Parcel in) {
        material = in.readParcelable(Material.class.getClassLoader());
        test = in.readParcelable(Test.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isTest = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(material, flags);
        dest.writeParcelable(test, flags);
        dest.writeByte((byte) (isTest ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<LessonContainer> CREATOR = new Creator<LessonContainer>() {
        @Override
        public LessonContainer createFromParcel(Parcel in) {
            return new LessonContainer(in);
        }

        @Override
        public LessonContainer[] newArray(int size) {
            return new LessonContainer[size];
        }
    };
}
