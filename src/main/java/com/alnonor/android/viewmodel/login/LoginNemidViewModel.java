/*
 * Serves the NemID login tab. It fetches the parameters the tab's page needs from AjaxRepository
 * and passes the message and challenge the page returns to LoginModel, which carries out the
 * login.
 */
package com.alnonor.android.viewmodel.login;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.entities.NemidParameters;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.viewmodel.BaseViewModel;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The e-ID tab: the parameters its page needs, and the login with what the page hands back.
 */
public class LoginNemidViewModel extends BaseViewModel {

    @Inject
    AjaxRepository ajaxRepository;
    @Inject
    LoginModel loginModel;

    public LoginNemidViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    /**
     * The Single comes straight from the repository; nothing is cached here, so each call asks
     * again.
     */
    public Single<NemidParameters> getNemidParameters() {
        return ajaxRepository.getNemidParameters();
    }

    /**
     * message and challenge go through unchanged; the result, errors included, is whatever
     * LoginModel's Single yields.
     */
    public Single<UserInfo> login(AppCompatActivity activity, String message, String challenge) {
        return loginModel.loginWithNemId(activity, message, challenge);
    }
}
