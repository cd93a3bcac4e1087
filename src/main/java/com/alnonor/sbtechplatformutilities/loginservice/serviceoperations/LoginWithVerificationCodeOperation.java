/*
 * Sends the second login step, pairing the first-step data with the code the user entered, and
 * emits the resulting LoginResponse. The service version comes from the configuration. The call
 * runs on the IO scheduler with results delivered on the main thread, and ResponseParser turns
 * HTTP failures into login exceptions that carry the server message.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.loginservice.ResponseParser;
import com.alnonor.sbtechplatformutilities.loginservice.entities.LoginResponse;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TwoFactorVerificationRequest;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginWithVerificationCodeOperation extends BaseFrameworkOperation<LoginResponse> {

    private String sessionToken;
    private String firstStepData;
    private String verificationCode;

    public LoginWithVerificationCodeOperation(String sessionToken, String firstStepData, String verificationCode) {
        this.sessionToken = sessionToken;
        this.firstStepData = firstStepData;
        this.verificationCode = verificationCode;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.LoginV2;
    }

    @Override
    public Single<LoginResponse> execute() {
        // Both values go into the request body, while the session token travels separately in the
        // prefixed Authorization header.
        TwoFactorVerificationRequest twoFactorVerificationRequest = new TwoFactorVerificationRequest(firstStepData, verificationCode);
        Single<LoginResponse> twoFactorVerification = null;

        switch (configuration.getLoginApiVersion()) {
            case V1:
                twoFactorVerification = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV1().twoFactorVerification(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, twoFactorVerificationRequest);
                break;
            case V2:
                twoFactorVerification = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV2().twoFactorVerification(Constants.AUTHORIZATION_TOKEN_PREFIX + sessionToken, twoFactorVerificationRequest);
                break;
        }

        // Unlike LoginOperation, the response is not checked for another first-step token, and a
        // captcha requirement in the error does not trigger a new image.
        return twoFactorVerification
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> Single.error(ResponseParser.getDetailedApiLoginError(throwable)));
    }
}
