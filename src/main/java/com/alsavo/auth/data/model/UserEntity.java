/*
 * Holds a user as Gson parses it from the server's JSON, and lets it pass between Android
 * components as a Parcelable. Gson fills the fields by their serialized names. The Parcel
 * constructor and writeToParcel copy the same ten fields in one fixed order, and the platform
 * calls CREATOR to rebuild an instance from a Parcel. The getters only read, and nothing here
 * changes a user after it is built.
 */
package com.alsavo.auth.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it (the signed-in user, a deal's other party).
 */
public class UserEntity implements Parcelable {

    /**
     * The serialized names are the JSON keys of the server's user object. Gson builds the object
     * through the no-argument constructor, so a key missing from the JSON leaves its field at the
     * Java default of 0, null or false.
     */
    @Expose @SerializedName("id") int mId;
    @Expose @SerializedName("full_name") String mFullName;
    @Expose @SerializedName("email") String mEmail;
    @Expose @SerializedName("phone") String mPhone;
    @Expose @SerializedName("picture") String mPicture;
    @Expose @SerializedName("legal_form") String mLegalForm;
    @Expose @SerializedName("is_verified") boolean mVerified;
    @Expose @SerializedName("is_pending_verification_current_legal_form") boolean mPendingVerificationCurrentLegalForm;
    @Expose @SerializedName("gender") String mGender;
    @Expose @SerializedName("birth_date") String mBirthDate;

    public UserEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * one side but not the other shifts every later read.
     */
    protected UserEntity(Parcel in) {
        mId = in.readInt();
        mFullName = in.readString();
        mEmail = in.readString();
        mPhone = in.readString();
        mPicture = in.readString();
        mLegalForm = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        mVerified = in.readByte() != 0;
        mPendingVerificationCurrentLegalForm = in.readByte() != 0;
        mGender = in.readString();
        mBirthDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mFullName);
        dest.writeString(mEmail);
        dest.writeString(mPhone);
        dest.writeString(mPicture);
        dest.writeString(mLegalForm);
        dest.writeByte((byte) (mVerified ? 1 : 0));
        dest.writeByte((byte) (mPendingVerificationCurrentLegalForm ? 1 : 0));
        dest.writeString(mGender);
        dest.writeString(mBirthDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public int getId() {
        return mId;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPicture() {
        return mPicture;
    }

    public String getLegalForm() {
        return mLegalForm;
    }

    public boolean isVerified() {
        return mVerified;
    }

    public boolean isPendingVerificationCurrentLegalForm() {
        return mPendingVerificationCurrentLegalForm;
    }

    public String getGender() {
        return mGender;
    }

    public String getBirthDate() {
        return mBirthDate;
    }
}
