/*
 * Performs the first login step and ends in either a LoginResponse or a LoginApiException. It
 * builds the request from LoginData and sends it through the version-1 or version-2 service. A
 * response carrying a first-step token is turned into a SecondStepAuthorizationApiException, and
 * every error is then mapped through ResponseParser. When the resulting error asks for a captcha,
 * a new image is fetched and attached to the exception, which is still emitted as an error.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.CaptchaService;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.AdditionalLoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginData;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginRequest;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.CaptchaApiException;
import com.alnonor.sbtechplatformutilities.loginservice.errors.SecondStepAuthorizationApiException;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class LoginOperation extends BaseFrameworkOperation<LoginResponse> {

    private LoginData loginData;
    private String sessionToken;

    public LoginOperation(String sessionToken, LoginData loginData) {
        this.loginData = loginData;
        this.sessionToken = sessionToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return configuration.getLoginApiVersion().equals(LoginApiVersion.V1) ? FrameworkEntryPointType.LoginV1 : FrameworkEntryPointType.LoginV2;
    }

    @Override
    public Single<LoginResponse> execute() {
        // The birthday is entered in the device locale's default date style and sent as
        // yyyy-MM-dd; for example, in a US locale "Jan 5, 1990" becomes "1990-01-05".
        DateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat userDateFormat = SimpleDateFormat.getDateInstance();

        String birthdayOnServerFormat = "";
        try {
            // A date that fails to parse leaves the birthday as an empty string, and the login
            // still goes ahead.
            birthdayOnServerFormat = serverDateFormat.format(userDateFormat.parse(loginData.getDateOfBirth()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LoginRequest loginRequest = new LoginRequest(loginData.getUsername(), loginData.getPassword(), birthdayOnServerFormat, loginData.getCaptcha(),
                loginData.getZip(), loginData.getSsn(), false);
        Single<LoginResponse> request = null;

        switch (configuration.getLoginApiVersion()) {
            case V1:
                // V1 takes only the Authorization header: the constant prefix followed by the
                // session token.
                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV1().login(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, loginRequest);
                break;
            case V2:
                Map<String, String> additionalHeaders = new HashMap<>();
                additionalHeaders.put("Authorization", Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken);
                additionalHeaders.put("AlnoNor-Client-Type", "MobileApp");
                // The mobile-data header is the app version wrapped in AdditionalLoginData,
                // serialized to JSON, and Base64-encoded with NO_WRAP so the header value contains
                // no line breaks.
                additionalHeaders.put("AlnoNor-Mobile-Data", Base64.encodeToString(new Gson().toJson(new AdditionalLoginData(configuration.getAppVersion())).getBytes(), Base64.NO_WRAP));

                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV2().login(additionalHeaders, loginRequest);
                break;
        }

        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(loginResponse -> {
                    // A non-empty first-step token means the server wants a second factor, so the
                    // success is turned into an error the caller must handle; a null or empty
                    // token means the login is complete.
                    if (TextUtils.isEmpty(loginResponse.getFirstStepToken())) {
                        return Single.just(loginResponse);
                    } else {
                        // ResponseParser, applied next, returns this exception unchanged, so it
                        // reaches the subscriber with its token and auth type intact.
                        return Single.error(new SecondStepAuthorizationApiException(loginResponse.getFirstStepToken(), loginResponse.getAuthType()));
                    }
                })
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)))
                .onErrorResumeNext(throwable -> {
                    // Only a captcha exception whose required types include captchaValue triggers
                    // a refetch; one that asks only for zip or ssn goes straight to the
                    // subscriber.
                    boolean requireResendCaptcha = throwable instanceof CaptchaApiException && ((CaptchaApiException) throwable).isShowCaptcha();

                    if (requireResendCaptcha) {
                        CaptchaService captchaService = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getCaptchaService();
                        Single<CaptchaResponse> captchaResponseSingle;

                        // Here V1 is the fallback for any other version, the reverse of
                        // GetCaptchaOperation's default.
                        switch (configuration.getLoginApiVersion()) {
                            case V2:
                                captchaResponseSingle = captchaService.getCaptchaImageV2(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken);
                                break;
                            case V1:
                            default:
                                captchaResponseSingle = captchaService.getCaptchaImageV1(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken);
                                break;
                        }

                        // The image is set on the same exception object before it is re-emitted,
                        // so the subscriber gets the original error with getCaptchaImage filled
                        // in. If the captcha call itself fails, that failure replaces the login
                        // error.
                        return captchaResponseSingle
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess(captchaResponse -> ((CaptchaApiException) throwable).setCaptchaImage(captchaResponse.getCaptchaImage()))
                                .flatMap(captchaResponse -> Single.error(throwable));
                    }

                    return Single.error(throwable);
                });
    }
}
