/*
 * Requests an anonymous session token for the configured site id and emits only the token string.
 * The version-1 and version-2 services return different response types, so each branch maps its
 * own type down to a String. Unlike the captcha and logout operations, errors are not swallowed:
 * they are logged and passed on to the subscriber.
 */
package com.alnonor.sbtechplatformutilities.loginservice.serviceoperations;

import android.util.Log;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV1;
import com.alnonor.sbtechplatformutilities.loginservice.entities.TokenResponseV2;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GetSessionTokenOperation extends BaseFrameworkOperation<String> {

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return configuration.getLoginApiVersion().equals(LoginApiVersion.V1) ? FrameworkEntryPointType.LoginV1 : FrameworkEntryPointType.LoginV2;
    }

    @Override
    public Single<String> execute() {
        Single<String> request = null;
        switch (configuration.getLoginApiVersion()) {
            case V1:
                // The call runs on the IO scheduler and results are delivered on the Android main
                // thread, so the map step, the error log and the subscriber all run there.
                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV1().getTokenBySiteId(configuration.getSiteId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(TokenResponseV1::getValue)
                        .doOnError(throwable -> Log.e("LoginRepository", "getTokenBySiteId error: " + throwable.getMessage()));
                break;
            case V2:
                // Same chain as V1, except that the token is read with getToken from the V2
                // response.
                request = RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint()).getLoginServiceV2().getTokenBySiteId(configuration.getSiteId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(TokenResponseV2::getToken)
                        .doOnError(throwable -> Log.e("LoginRepository", "getTokenBySiteId error: " + throwable.getMessage()));
                break;
        }


        return request;
    }
}
