/*
 * Carries typed login fields between Android components as a Parcelable. writeToParcel writes the
 * six strings in a fixed order, and the Parcel constructor reads them back in that same order into
 * the public constructor, so the two lists must change together. Android rebuilds instances
 * through CREATOR.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a user typed to log in. The date of birth is in the device locale's default date style.
 */
public class LoginData implements Parcelable {

    private String username;
    private String password;
    private String dateOfBirth;
    private String captcha;
    private String zip;
    private String ssn;

    public LoginData(String username, String password, String dateOfBirth, String captcha, String zip, String ssn) {
        this.username = username;
        this.password = password;
        this.dateOfBirth = dateOfBirth;
        this.captcha = captcha;
        this.zip = zip;
        this.ssn = ssn;
    }

    protected LoginData(Parcel in) {
        // Java evaluates arguments left to right, so the reads match the write order: username,
        // password, dateOfBirth, captcha, zip, ssn.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<LoginData> CREATOR = new Creator<LoginData>() {
        @Override
        public LoginData createFromParcel(Parcel in) {
            return new LoginData(in);
        }

        @Override
        public LoginData[] newArray(int size) {
            return new LoginData[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getZip() {
        return zip;
    }

    public String getSsn() {
        return ssn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(dateOfBirth);
        dest.writeString(captcha);
        dest.writeString(zip);
        dest.writeString(ssn);
    }
}
