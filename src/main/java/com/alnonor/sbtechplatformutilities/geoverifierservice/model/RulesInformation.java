/*
 * Carries a rule's name and message, and can be read from JSON or from a Parcel.
 */
package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One rule that a location broke, with its message in English.
 */
public class RulesInformation implements Parcelable {

    @SerializedName("ruleName")
    private String ruleName;

    @SerializedName("englishMessage")
    private String englishMessage;

    /**
     * Gson can build instances through this empty constructor and then fill both fields from the
     * ruleName and englishMessage keys.
     */
    public RulesInformation() {
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. Changing only one of the
     * two orders would swap ruleName and englishMessage.
     */
    protected RulesInformation(Parcel in) {
        ruleName = in.readString();
        englishMessage = in.readString();
    }

    /**
     * Android finds this creator by the field name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<RulesInformation> CREATOR = new Creator<RulesInformation>() {
        @Override
        public RulesInformation createFromParcel(Parcel in) {
            return new RulesInformation(in);
        }

        @Override
        public RulesInformation[] newArray(int size) {
            return new RulesInformation[size];
        }
    };

    public String getRuleName() {
        return ruleName;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ruleName);
        dest.writeString(englishMessage);
    }
}
