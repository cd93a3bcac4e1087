package com.alnonor.android.viewmodel;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alnonor.android.MainApplication;
import com.alnonor.android.model.appConfig.AppConfigModel;
import com.alnonor.android.services.AppUpdateService;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The update prompt: updates the app the way the CMS says.
 */
public class UpdateViewModel extends BaseViewModel {

    @Inject
    AppUpdateService appUpdateService;
    @Inject
    AppConfigModel appConfigModel;

    public UpdateViewModel(@NonNull Application application) {
        super(application);
        MainApplication.getComponent().inject(this);
    }

    /**
     * Gives whether the update could be started.
     */
    public Single<Boolean> update(Context context) {
        return appUpdateService.updateApp(context, appConfigModel.getCmsConfig().getUpdateConfiguration());
    }
}
