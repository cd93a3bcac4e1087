/*
 * Runs the second login step: it opens TermsAndConditionsActivity through RxActivityResult and
 * waits for its result. Only RESULT_OK goes on to AjaxRepository.login2step with the given token;
 * any other result fails with TermsAndConditionDeclineException carrying a localized message.
 */
package com.alnonor.android.model.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.login.TermsAndConditionDeclineException;
import com.alnonor.android.api.repository.AjaxRepository;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.view.TermsAndConditionsActivity;

import io.reactivex.Single;

import javax.inject.Inject;

import rx_activity_result2.RxActivityResult;

public class TwoStepLoginProvider {

    @Inject
    AjaxRepository ajaxRepository;

    public TwoStepLoginProvider() {
        MainApplication.getComponent().inject(this);
    }

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException;
     * singleOrError fails if the result stream ends with no item or emits more than one.
     */
    public Single<UserInfo> login(Context context, String token) {
        return RxActivityResult
                .on((AppCompatActivity)context)
                .startIntent(new Intent(context, TermsAndConditionsActivity.class))
                .singleOrError()
                .flatMap(result -> {
                    // A cancelled screen, such as one left with the back button, reports
                    // RESULT_CANCELED and so counts as a decline.
                    if (result.resultCode() == Activity.RESULT_OK) {
                        return ajaxRepository.login2step(token);
                    } else {
                        return Single.error(new TermsAndConditionDeclineException(context.getString(R.string.error_login_accept_tc)));
                    }
                });
    }
}
