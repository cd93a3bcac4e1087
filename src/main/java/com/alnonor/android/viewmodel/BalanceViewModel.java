/*
 * Exposes the user's balances and wallet flags to a view, and keeps the balance fresh by polling
 * while the owner is resumed. The constructor injects State, UserModel and AppConfigModel.
 * onResume then starts an interval whose ticks call UserModel.getFullUserInfo while State reports
 * a login, and onStop disposes it. The balance getters read figures from State at call time and
 * format them with the user's currency, while the flag getters read the CMS config held by
 * AppConfigModel.
 */
package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.config.cms.Endpoint;
import com.alnonor.android.entities.config.cms.WalletType;
import com.alnonor.android.model.UserModel;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.BalanceFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BalanceViewModel extends BaseViewModel {

    /**
     * Period between polls in seconds; with the zero initial delay in onResume, ticks fire at 0,
     * 3, 6 seconds and so on.
     */
    private static final int BALANCE_UPDATE_INTERVAL_SEC = 3;

    @Inject
    State state;
    @Inject
    UserModel userModel;
    @Inject
    AppConfigModel appConfigModel;

    /**
     * Handle for the running poll. It is null until the first onResume, and after onStop it still
     * points at the disposed subscription, which is harmless because disposing again has no
     * further effect.
     */
    private Disposable balanceScheduler;

    public BalanceViewModel(@NonNull Application application) {
        super(application);
        // Injection runs in the constructor, so the injected fields are set before any lifecycle
        // callback can use them.
        MainApplication.getComponent().inject(this);
    }

    /**
     * Starts the polling that onStop disposes. Ticks arrive on a background scheduler and move to
     * the main thread, so the login check and the refresh call run there. Ticks while logged out
     * are dropped. retry() resubscribes after an error, which restarts the interval with an
     * immediate tick. A resume after a pause without a stop replaces the running polling.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onStop(owner);
        // Periodically refresh the user info (and so the balance) while logged in
        balanceScheduler = Observable.interval(0, BALANCE_UPDATE_INTERVAL_SEC, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(tick -> state.isLoggedIn())
                .filter(isLoggedIn -> isLoggedIn)
                .doOnEach(notification -> userModel.getFullUserInfo().subscribe())
                .retry()
                .subscribe();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Covers a stop, or the onStop call at the start of onResume, that comes before any
        // polling was started.
        if (balanceScheduler != null) {
            balanceScheduler.dispose();
        }
    }

    public State getState() {
        return state;
    }

    public Endpoint getDepositEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getDeposit();
    }

    public Endpoint getTransferMoneyEndpoint() {
        return appConfigModel.getCmsConfig().getGlobalEndPointsConfiguration().getTransferMoney();
    }

    /**
     * True only for the dual and singleWithRingFence wallet types. A singleWithRingFence wallet
     * therefore shows the casino balance but, per isShowTransferButton, no transfer button.
     */
    public boolean isShowCasinoBalance() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.dual
                || appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.singleWithRingFence;
    }

    public boolean isShowTransferButton() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType() == WalletType.dual;
    }

    public boolean isShowFreeBets() {
        return appConfigModel.getCmsConfig().getGlobalUIConfiguration().isShowFreeBets();
    }

    public WalletType getWalletType() {
        return appConfigModel.getCmsConfig().getPlatformFeaturesConfiguration().getWalletType();
    }

    public String getTotalBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getTotal());
    }


    public String getSportsRealBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getSportsReal());
    }

    public String getSportsBonusBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getSportsBonus());
    }

    public String getCasinoRealBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getCasinoReal());
    }

    public String getCasinoBonusBalance() {
        return getFormattedBalance(state.getUserInfo().getUserBalance().getCasinoBonus());
    }

    /**
     * Shared by the five balance getters. Each call reads UserInfo from State anew, so a value
     * refreshed by the polling shows on the next call; State must hold a UserInfo.
     */
    private String getFormattedBalance(double balance) {
        return BalanceFormatter.getFullBalance(balance, state.getUserInfo().getCurrencyFormat(), state.getUserInfo().getCurrencyCode());
    }

}
