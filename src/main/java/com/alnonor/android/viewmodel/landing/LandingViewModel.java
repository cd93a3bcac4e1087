/*
 * Chooses which landing content to show from the CMS landing configuration. onScreenReady picks
 * the new-user settings only when the CMS separates new and returning users, nobody has logged in
 * on this device yet, and new-user settings exist; otherwise it uses the default settings. If no
 * usable pages result, it asks for the landing screen to be removed; otherwise it stores the
 * background URL and posts the first page. Observers read the two LiveData fields, so
 * onScreenReady must run on the main thread.
 */
package com.alnonor.android.viewmodel.landing;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.entities.config.cms.landing.LandingScreenConfiguration;
import com.alnonor.android.entities.config.cms.landing.LandingUserConfiguration;
import com.alnonor.android.entities.config.cms.landing.Page;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.viewmodel.BaseViewModel;

import javax.inject.Inject;

/**
 * Picks the landing cards for this user, new or returning, as the CMS config says, and asks for
 * the screen to go when there are none.
 */
public class LandingViewModel extends BaseViewModel {

    @Inject
    AppConfigModel appConfigModel;

    /**
     * Only ever gets the first page of the chosen list.
     */
    private final MutableLiveData<Page> loadPages = new MutableLiveData<>();
    /**
     * Only ever set to true; it stays empty while pages are available.
     */
    private final MutableLiveData<Boolean> shouldRemoveLandingScreen = new MutableLiveData<>();
    /**
     * Null until onScreenReady finds at least one page.
     */
    private String backgroundUrl;

    public LandingViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    public void onScreenReady(boolean someoneLoggedInSoFar) {
        LandingScreenConfiguration configuration = appConfigModel.getCmsConfig().getLandingScreenConfiguration();
        LandingUserConfiguration users = null;
        if (configuration != null) {
            // Boolean.TRUE.equals treats a null flag as false. Example: flag true and
            // someoneLoggedInSoFar false gives newUser true; flag null gives false whatever the
            // login history.
            boolean newUser = Boolean.TRUE.equals(configuration.differentiateNewAndReturningUsers()) && !someoneLoggedInSoFar;
            // A new user with no new-user settings falls back to the default settings, not to
            // removal.
            users = newUser && configuration.getNewUserConfiguration() != null
                    ? configuration.getNewUserConfiguration() : configuration.getDefaultUserConfiguration();
        }
        // A null landing configuration, null user settings, or a null or empty page list all end
        // in removal, and no background URL is stored.
        if (users == null || users.getPages() == null || users.getPages().isEmpty()) {
            shouldRemoveLandingScreen.setValue(true);
            return;
        }
        backgroundUrl = users.getSelectedBackgroundUrl();
        // setValue must be called on the main thread, as LiveData requires.
        loadPages.setValue(users.getPages().get(0));
    }

    /**
     * The background preloaded with the config, for the parallax view.
     */
    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public LiveData<Page> getLoadPages() {
        return loadPages;
    }

    /**
     * Returned as MutableLiveData, unlike getLoadPages, so the caller gets the writable type.
     */
    public MutableLiveData<Boolean> getShouldRemoveLandingScreen() {
        return shouldRemoveLandingScreen;
    }
}
