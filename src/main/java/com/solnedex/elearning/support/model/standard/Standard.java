/*
 * Holds one standard record, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same five fields in the same order: id, name, productId, description, icon.
 */
package com.solnedex.elearning.support.model.standard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Standard implements Parcelable {

    @SerializedName("demo_icon")
    public int demoIcon;

    /**
     * Starts true on every new instance, including those built from a Parcel, because neither this
     * field nor demoIcon is written to the parcel.
     */
    @SerializedName("is_standard")
    public boolean isStandard = true;

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("description")
    public String description;

    @SerializedName("icon")
    public String icon;


    public Standard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(productId);
        dest.writeString(description);
        dest.writeString(icon);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two reads would shift values
     * between fields, e.g. name would receive the productId string.
     */
    public Standard(Parcel in) {
        id = in.readLong();
        name = in.readString();
        productId = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public static final Creator<Standard> CREATOR = new Creator<Standard>() {
        @Override
        public Standard createFromParcel(Parcel in) {
            return new Standard(in);
        }

        @Override
        public Standard[] newArray(int size) {
            return new Standard[size];
        }
    };
}
