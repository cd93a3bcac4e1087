package com.alnonor.sbtechplatformutilities.geoverifierservice.model;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * errorCode -3 means the login token was not accepted; customerStatus "false" means the location
 * broke the rules listed; expDate (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC) is when to check again.
 */
public class CustomerLocationResponse extends BaseResponseObject {

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("customerStatus")
    private String customerStatus;

    @SerializedName("rulesInformation")
    private ArrayList<RulesInformation> rulesInformation;

    @SerializedName("expDate")
    private String expDate;

    public int getErrorCode() {
        return errorCode;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public ArrayList<RulesInformation> getRulesInformation() {
        return rulesInformation;
    }

    public String getExpDate() {
        return expDate;
    }
}
