package com.alnonor.android.viewmodel.geolocation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alnonor.android.ClientMainActivity;
import com.alnonor.android.MainApplication;
import com.alnonor.android.commondeeplink.DeepLinkConstants;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.viewmodel.BaseViewModel;

import javax.inject.Inject;

/**
 * The location block and error screens, whose button leads back to the site's home page.
 */
public class LocationErrorViewModel extends BaseViewModel {

    @Inject
    AppConfigModel configModel;

    public LocationErrorViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    /**
     * The main screen comes back to the front and opens the home page as it opens a link.
     */
    public void gotoHomePageSite(Activity activity) {
        Intent intent = new Intent(activity, ClientMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(DeepLinkConstants.PUSH_EXTRA_DEEPLINK, configModel.getAppConfig().getHomepage());
        activity.startActivity(intent);
        activity.finish();
    }
}
