package com.alsavo.auth.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sign-in of the user: the device it was made from, when, and whether it is this one.
 */
public class SessionEntity {

    @Expose @SerializedName("id") int mId;
    @Expose @SerializedName("device") String mDevice;
    @Expose @SerializedName("created_at") long mCreatedAt;
    @Expose @SerializedName("current") boolean mCurrent;

    public String getDevice() {
        return mDevice;
    }

    /** Epoch seconds. */
    public long getCreatedAt() {
        return mCreatedAt;
    }

    public boolean isCurrent() {
        return mCurrent;
    }
}
