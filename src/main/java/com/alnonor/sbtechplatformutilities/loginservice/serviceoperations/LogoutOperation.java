/*
 * Logs out a login token through the version-1 or version-2 service. A null or empty token fails
 * at once with a LoginApiException that has no message, and no request is made. A network or HTTP
 * failure becomes a successful BaseResponse with only its error message set, so callers tell
 * success from failure by that message rather than by onError.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.entities.BaseResponse;
import com.alnonor.sbtechplatformutilities.loginservice.errors.LoginApiException;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogoutOperation extends BaseFrameworkOperation<BaseResponse> {

    private String loginToken;

    public LogoutOperation(String loginToken) {
        this.loginToken = loginToken;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return configuration.getLoginApiVersion().equals(LoginApiVersion.V1) ? FrameworkEntryPointType.LoginV1 : FrameworkEntryPointType.LoginV2;
    }

    @Override
    public Single<BaseResponse> execute() {
        // Checked before the service lookup, so an empty token never reaches the server as a bare
        // authorization prefix.
        if (loginToken != null && !loginToken.isEmpty()) {
            Single<BaseResponse> logout = null;
            switch (configuration.getLoginApiVersion()) {
                case V1:
                    logout = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV1().logout(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken);
                    break;
                case V2:
                    logout = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV2().logout(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken);
                    break;
            }


            return logout
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(throwable -> {
                        // Both constructor arguments are null, so the response carries only the
                        // throwable's message, which may itself be null.
                        BaseResponse baseResponse = new BaseResponse(null, null);
                        baseResponse.setErrorMsg(throwable.getMessage());
                        return Single.just(baseResponse);
                    });
        }

        // Unlike the network-failure path, this case is delivered as an error.
        return Single.error(new LoginApiException());
    }
}
