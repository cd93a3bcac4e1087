/*
 * Fetches a captcha image for a session token, picking the version-1 or version-2 captcha call
 * from the configured login API version. Failures never reach the subscriber as errors; they
 * become a CaptchaResponse with its error message set.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.entities.CaptchaResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import io.reactivex.Single;

public class GetCaptchaOperation extends BaseFrameworkOperation<CaptchaResponse> {

    private String sessionToken;

    public GetCaptchaOperation(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        // Any version other than V1 maps to the V2 entry point.
        return configuration.getLoginApiVersion().equals(LoginApiVersion.V1) ? FrameworkEntryPointType.LoginV1 : FrameworkEntryPointType.LoginV2;
    }

    @Override
    public Single<CaptchaResponse> execute() {
        Single<CaptchaResponse> request;
        switch (configuration.getLoginApiVersion()) {
            case V1:
                // The token is passed unchanged, without the authorization prefix that
                // LoginOperation adds when it fetches a captcha itself.
                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getCaptchaService().getCaptchaImageV1(sessionToken);
                break;
            case V2:
            default:
                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getCaptchaService().getCaptchaImageV2(sessionToken);
                break;
        }


        // Callers must check the response's error message instead of relying on onError; a
        // throwable with no message leaves that field null.
        return request.onErrorResumeNext(throwable -> {
            CaptchaResponse captchaResponse = new CaptchaResponse();
            captchaResponse.setErrorMsg(throwable.getMessage());
            return Single.just(captchaResponse);
        });
    }
}
