/*
 * Backs the user account screen. In onCreate it injects its dependencies and starts a single
 * user-info fetch that onCleared cancels. It then serves the account menu, endpoints and UI flags
 * from the CMS config, user details and the formatted total balance from State, feedback data from
 * FeedbackService, and a logout flow. Injection happens in onCreate, so every getter and
 * performLogout need onCreate to have run first.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.R;
import com.alnonor.android.api.errors.UserLogoutException;
import com.alnonor.android.commonfeedback.FeedbackService;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.android.entities.config.cms.AccountMenu;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.model.login.LoginModel;
import com.alnonor.android.services.BalanceFormatter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public class UserViewModel extends BaseViewModel {

    @Inject
    State state;
    @Inject
    AppConfigModel appConfigModel;
    @Inject
    LoginModel loginModel;
    @Inject
    UserModel userModel;
    @Inject
    FeedbackService feedbackService;

    /**
     * Created in onCreate; onCleared relies on it existing, so onCreate must run before the view
     * model is cleared.
     */
    private CompositeDisposable disposables;

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Injection happens here rather than in the constructor, so the injected fields stay null
        // until the owner's onCreate.
        MainApplication.getComponent().inject(this);

        disposables = new CompositeDisposable();
        // The fetch is kept in the composite so clearing the view model cancels it if it is still
        // running.
        disposables.add(userModel.getFullUserInfo().subscribe());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public Endpoint getHomepage() {
        // Builds an Endpoint from the homepage in the app config, with an empty string as the
        // second argument.
        return new Endpoint(appConfigModel.getAppConfig().getHomepage(), "");
    }

    public Endpoint getDepositEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getDeposit();
    }

    public Endpoint getTransferMoneyEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getTransferMoney();
    }

    public Endpoint getOpenBetsEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getOpenBetsPagePath();
    }

    public Endpoint getBonusEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getBonus();
    }

    public Endpoint getInboxEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getInbox();
    }

    public List<AccountMenu.AbstractItem> getAccountMenuConfiguration() {
        return appConfigModel.getCmsConfig().getAccountMenuConfiguration();
    }

    public UserInfo getUserInfo() {
        return state.getUserInfo();
    }

    public boolean isShowInbox() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowInbox();
    }

    public boolean isShowFeedback() {
        // Both a feedback provider and the CMS feature flag must be present; either one false
        // hides feedback.
        return feedbackService.isFeedbackProviderExist() && appConfigModel.getCmsConfig().getGlobalUIConfiguration().isApptentiveFeedbackFeatureEnabled();
    }

    public int getUnreadMessagesCount() {
        return feedbackService.getUnreadMessagesCount();
    }

    public void openMessageCenter(Context context) {
        feedbackService.openMessageCenter(context);
    }

    public boolean isShowFreeBets() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowFreeBets();
    }

    public String getTotalBalance() {
        return BalanceFormatter.getFullBalance(state.getUserInfo().getUserBalance().getTotal(),
                state.getUserInfo().getCurrencyFormat(), state.getUserInfo().getCurrencyCode());
    }

    /**
     * The CMS title type picks the field. For example, username yields the login name and userId
     * yields the user id. A type not covered by the cases leaves the empty string.
     */
    public String getUserMenuTitle() {
        String title = "";

        switch (appConfigModel.getCmsConfig().getGlobalUIConfiguration().getUserMenuTitleType()) {
            case fullName:
                title = state.getUserInfo().getUserName();
                break;

            case username:
                title = state.getUserInfo().getLoginName();
                break;

            case userId:
                title = state.getUserInfo().getUserId();
                break;
        }

        return title;
    }

    /**
     * Uses the same mapping as the title, so configuring both types alike shows the same field
     * twice.
     */
    public String getUserMenuSubtitle() {
        String subtitle = "";

        switch (appConfigModel.getCmsConfig().getGlobalUIConfiguration().getUserMenuSubtitleType()) {
            case fullName:
                subtitle = state.getUserInfo().getUserName();
                break;

            case username:
                subtitle = state.getUserInfo().getLoginName();
                break;

            case userId:
                subtitle = state.getUserInfo().getUserId();
                break;
        }

        return subtitle;
    }

    /**
     * Logged out resolves at once with a placeholder object and makes no network call. Logged in
     * but offline fails with the no-internet message before logout is attempted. Otherwise logout
     * runs, and any failure reaches the caller as a UserLogoutException.
     */
    public Single<Object> performLogout() {
        if (state.isLoggedIn()) {
            if (!state.isInternetAvailable()) {
                return Single.error(new UserLogoutException(getApplication().getString(R.string.error_no_internet)));
            }

            return loginModel.logout()
                    .onErrorResumeNext(error -> {
                        // A timeout gets the localized timeout text. Any other error keeps its own
                        // message, which may be null.
                        if (error instanceof TimeoutException) {
                            return Single.error(new UserLogoutException(getApplication().getString(R.string.error_timeout)));
                        }

                        return Single.error(new UserLogoutException(error.getMessage()));
                    });

        } else {
            return Single.just(new Object());
        }
    }

}
