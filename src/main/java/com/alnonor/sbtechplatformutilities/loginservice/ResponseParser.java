/*
 * Converts errors from the login and sports-data Retrofit calls into the library's own exception
 * types. For an HttpException it reads the error body as a string, parses it with Gson, and picks
 * an exception from the body's fields and the HTTP status. Any other throwable yields a default
 * exception, except that a second-step exception passes through unchanged. Both methods are static
 * and keep no state.
 */
package com.alnonor.sbtechplatformutilities.loginservice;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.ApiLoginErrors;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.ErrorResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.errors.SportsDataApiException;

import java.io.IOException;
import java.util.Arrays;

import retrofit2.HttpException;

public class ResponseParser {

    /**
     * Never returns null: a CaptchaApiException when the body names required inputs or signals a
     * captcha problem, otherwise a plain LoginApiException with the server message if there is
     * one.
     */
    public static LoginApiException getDetailedApiLoginError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            BaseResponse baseResponse;
            try {
                // The body can be read only once, and an IOException while reading it falls back
                // to an exception with no message.
                String errorBody = exception.response().errorBody().string();
                baseResponse = new Gson().fromJson(errorBody, BaseResponse.class);
            } catch (IOException e) {
                e.printStackTrace();
                return new LoginApiException();
            }
            // Gson returns null for an empty body, which carries no message.
            if (baseResponse == null) {
                return new LoginApiException();
            }

            // A non-empty required list takes priority over the message; for example, required
            // ["zip"] gives a CaptchaApiException whose isShowZip is true.
            if (baseResponse.getData() != null && baseResponse.getData().getRequired() != null && !baseResponse.getData().getRequired().isEmpty()) {
                return new CaptchaApiException(baseResponse.getMessage(), baseResponse.getData().getRequired());
            }

            // A body without a message matches no case.
            switch (baseResponse.getMessage() == null ? "" : baseResponse.getMessage()) {
                case ApiLoginErrors.ALL_FIELDS_SHOULD_BE_COMPLETED:
                case ApiLoginErrors.INVALID_CAPTCHA:
                    // Both messages set the required list to captchaValue, which makes
                    // isShowCaptcha true so that LoginOperation fetches a fresh image.
                    return new CaptchaApiException(baseResponse.getMessage(), Arrays.asList("captchaValue"));
                case ApiLoginErrors.INVALID_CREDENTIALS:
                    // Bad credentials count as a captcha case only with status 429; any other
                    // status breaks out and produces a plain exception.
                    if (exception.code() == 429) {
                        return new CaptchaApiException(baseResponse.getMessage(), Arrays.asList("captchaValue"));
                    }

                    break;
                case ApiLoginErrors.PASSWORD_CHANGE_REQUIRED:
                    return new LoginApiException(baseResponse.getMessage());
            }


            return new LoginApiException(baseResponse.getMessage());
        } else if (throwable instanceof SecondStepAuthorizationApiException) {
            // Returned as is, so the first-step token and auth type raised in LoginOperation reach
            // the caller.
            return (SecondStepAuthorizationApiException) throwable;
        } else {
            return new LoginApiException();
        }
    }

    /**
     * Only the message is used here; a null parse or a non-HTTP throwable gives an exception with
     * no message.
     */
    public static SportsDataApiException getDetailedSportsDataApiError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            ErrorResponse errorResponse;
            try {
                String errorBody = exception.response().errorBody().string();
                errorResponse = new Gson().fromJson(errorBody, ErrorResponse.class);
            } catch (IOException e) {
                e.printStackTrace();
                return new SportsDataApiException();
            }

            if (errorResponse != null) {
                return new SportsDataApiException(errorResponse.getMessage());
            } else {
                return new SportsDataApiException();
            }
        } else {
            return new SportsDataApiException();
        }
    }
}
