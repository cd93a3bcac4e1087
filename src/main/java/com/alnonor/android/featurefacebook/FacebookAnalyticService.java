/*
 * Forwards registration and login tracking to the Facebook app-events logger, each after first
 * calling the base provider's method.
 */
package com.alnonor.android.featurefacebook;

import android.content.Context;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.alnonor.commonanalytic.AnalyticProvider;
import com.alnonor.commonanalytic.entities.AnalyticUserInfo;

public class FacebookAnalyticService extends AnalyticProvider {

    private static final String EVENT_NAME_LOGIN = "Login";

    /**
     * Created once from the constructor's context and reused for every event this instance logs.
     */
    private AppEventsLogger logger;

    public FacebookAnalyticService(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void trackRegistration(Context context, String eventData) {
        super.trackRegistration(context, eventData);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
    }

    @Override
    public void trackLogin(Context context, AnalyticUserInfo userInfo) {
        super.trackLogin(context, userInfo);
        // Login uses a custom event name, while registration uses the SDK's predefined
        // completed-registration constant.
        logger.logEvent(EVENT_NAME_LOGIN);
    }
}
