package com.alnonor.sbtechplatformutilities.base;

/**
 * Base of every response. Operations that turn failures into values set errorMsg instead of
 * emitting an error; it stays null on success.
 */
public class BaseResponseObject {

    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
