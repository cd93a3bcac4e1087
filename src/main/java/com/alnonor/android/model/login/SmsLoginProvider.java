/*
 * Runs the second login step as one Single, chaining platform API operations and the shared State.
 * A session token already held in State is reused; otherwise one is fetched first and stored. The
 * verification result's token is written to State before the site login call runs, so State holds
 * it even if that last call fails. The object fills its own fields from the application component
 * when it is constructed.
 */
package com.alnonor.android.model.login;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.GetSessionTokenOperation;
import com.alnonor.sbtechplatformutilities.loginservice.serviceoperations.LoginWithVerificationCodeOperation;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The second login step: the code the user received, checked against the first step's token,
 * then the site login with the platform token.
 */
public class SmsLoginProvider {

    @Inject
    API api;
    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    State state;

    public SmsLoginProvider() {
        MainApplication.getComponent().inject(this);
    }

    public Single<UserInfo> login(String firstStepToken, String code) {
        // The session token is read when login is called, not when the returned Single is
        // subscribed.
        String sessionToken = state.getSessionToken();
        Single<String> session = sessionToken != null ? Single.just(sessionToken)
                : api.executeOperation(new GetSessionTokenOperation()).doOnSuccess(state::setSessionToken);
        return session
                .flatMap(token -> api.executeOperation(new LoginWithVerificationCodeOperation(token, firstStepToken, code)))
                .doOnSuccess(loginResponse -> state.setLoginToken(loginResponse.getToken()))
                .flatMap(loginResponse -> ajaxRepository.loginJwtToken(loginResponse.getToken()));
    }
}
