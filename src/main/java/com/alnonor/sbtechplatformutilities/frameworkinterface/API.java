/*
 * Single shared entry point that stores one Configuration and routes work through it:
 * executeOperation injects that configuration into an operation and returns its Single, while the
 * subscribe and unsubscribe methods pick one of five singleton subscribers by SubscriptionType.
 * configure must run before either, since both read the stored configuration; feed subscriptions
 * receive the caller's raw token wrapped as a bearer value.
 */
package com.alnonor.sbtechplatformutilities.frameworkinterface;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionObserver;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionResponseObservable;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers.EventsSubscriber;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers.LeaguesSubscriber;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers.MarketsSubscriber;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers.RegionsSubscriber;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers.SportsSubscriber;

import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;

public class API {
    private static API sInstance = null;
    private static String AUTHORIZATION_TOKEN_FORMAT = "Bearer %s";

    /**
     * variable holding the config
     */
    private Configuration configuration;

    /**
     * The Constructor is private
     */
    private API() {}

    /**
     * @return API instance
     */
    public static synchronized API getInstance() {

        // The method is synchronized, so two threads calling at once cannot each create an
        // instance.
        if (sInstance == null)
            sInstance = new API();

        return sInstance;
    }

    /**
     * The configuration is stored before validation, so an invalid one remains stored after the
     * exception; passing null fails with NullPointerException in validateConfiguration.
     */
    public void configure(Configuration configuration) {
        this.configuration = configuration;
        validateConfiguration();
    }

    private void validateConfiguration() throws IllegalStateException {
        if (configuration.getEnvironment() == null ||
                configuration.getOperatorName() == null ||
                configuration.getId() == null)
            throw new IllegalStateException("Configuration must have an environment, operatorName and id");
    }

    /**
     * Every operation receives the same shared Configuration object; one run before configure
     * receives null, which AnonymousAuthenticationOperation rejects with IllegalStateException.
     */
    public <T> Single<T> executeOperation(BaseFrameworkOperation<T> operation) {
        operation.setConfiguration(configuration);
        return operation.execute();
    }

    public <T extends BaseResponseObject> SubscriptionResponseObservable subscribeForAPIUpdates
                (SubscriptionType subscriptionType, String token, String feedId,
                      SubscriptionObserver<T> observer) throws URISyntaxException,
                            UnsupportedEncodingException {
        // Each case passes the token wrapped by getBearer, the configured environment's feed
        // endpoint, a fixed locale of en-us and 0 as the fifth argument.
        switch (subscriptionType) {
            case Events:
                return EventsSubscriber.getInstance().subscribe(getBearer(token),
                        configuration.getEnvironment().getFeedEndpoint(), feedId, "en-us", 0, observer);
            case Sports:
                return SportsSubscriber.getInstance().subscribe(getBearer(token),
                        configuration.getEnvironment().getFeedEndpoint(), feedId, "en-us", 0, observer);
            case Leagues:
                return LeaguesSubscriber.getInstance().subscribe(getBearer(token),
                        configuration.getEnvironment().getFeedEndpoint(), feedId, "en-us", 0, observer);
            case Markets:
                return MarketsSubscriber.getInstance().subscribe(getBearer(token),
                        configuration.getEnvironment().getFeedEndpoint(), feedId, "en-us", 0, observer);
            case Regions:
                return RegionsSubscriber.getInstance().subscribe(getBearer(token),
                        configuration.getEnvironment().getFeedEndpoint(), feedId, "en-us", 0, observer);
        }
        // Reached for any SubscriptionType value without a case above; a null subscriptionType
        // throws NullPointerException at the switch instead.
        return null;
    }
    /**
     * Calls unsubscribe on the same singleton subscriber that subscribeForAPIUpdates used for that
     * type; a type without a case does nothing.
     */
    public void unsubscribeFromAPIUpdates(SubscriptionType subscriptionType) {
        switch (subscriptionType) {
            case Events:
                EventsSubscriber.getInstance().unsubscribe();
                break;
            case Sports:
                SportsSubscriber.getInstance().unsubscribe();
                break;
            case Leagues:
                LeaguesSubscriber.getInstance().unsubscribe();
                break;
            case Markets:
                MarketsSubscriber.getInstance().unsubscribe();
                break;
            case Regions:
                RegionsSubscriber.getInstance().unsubscribe();
                break;
        }
    }

    /**
     * For example, token abc123 becomes Bearer abc123; a null token gives Bearer null.
     */
    public static String getBearer(String token) {
        return String.format(AUTHORIZATION_TOKEN_FORMAT, token);
    }

}
