/*
 * Holds one link between a user id and a standard id, plus its own row id. The Gson names match
 * the user_standard columns. The class implements Parcelable, with writeToParcel and the Parcel
 * constructor handling id, userId and standardId in that same order.
 */
package com.solnedex.elearning.support.model.user_standard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserStandardJoin implements Parcelable {

    @SerializedName("id")
    public long id;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("standard_id")
    public long standardId;

    public UserStandardJoin(){}

    /**
     * The new link's id stays 0, which the DAO insert treats as a request for a freshly assigned
     * row id.
     */
    public static UserStandardJoin getInstance(long user_id, long standard_id){
        return new UserStandardJoin(user_id, standard_id);
    }

    public UserStandardJoin(long user_id, long standard_id){
        this.userId = user_id;
        this.standardId = standard_id;
    }

    /**
     * The read order must match writeToParcel exactly; reordering either side would swap the ids
     * on unparceling.
     */
    public UserStandardJoin(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        standardId = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only long fields are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(standardId);
    }

    public static final Parcelable.Creator<UserStandardJoin> CREATOR = new Parcelable.Creator<UserStandardJoin>() {
        @Override
        public UserStandardJoin createFromParcel(Parcel in) {
            return new UserStandardJoin(in);
        }

        @Override
        public UserStandardJoin[] newArray(int size) {
            // Fills an array of the requested size with nulls, as Parcelable.Creator expects for
            // typed arrays.
            return new UserStandardJoin[size];
        }
    };
}
