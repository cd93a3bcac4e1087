/*
 * Gson fills captchaImage from the reply's "captchaImage" key; getCaptchaImage returns null when
 * the reply lacks it.
 */
package com.alnonor.sbtechplatformutilities.loginservice.entities;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.google.gson.annotations.SerializedName;

public class CaptchaResponse extends BaseResponseObject {

    /**
     * Base64 of the image.
     */
    @SerializedName("captchaImage")
    private String captchaImage;

    public String getCaptchaImage() {
        return captchaImage;
    }
}
