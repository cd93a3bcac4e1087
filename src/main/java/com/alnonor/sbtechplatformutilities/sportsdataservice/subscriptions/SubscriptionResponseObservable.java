/*
 * Wraps one SubscriptionObserver and passes each update and each error straight to it.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

/**
 * Hands a feed's parsed updates and failures on to the subscriber's observer.
 */
public class SubscriptionResponseObservable {

    /**
     * Stored raw so onResponse can hand over any BaseResponseObject; nothing checks it against the
     * observer's type, so callers must pass the subtype the observer was declared for.
     */
    private final SubscriptionObserver observer;

    public SubscriptionResponseObservable(SubscriptionObserver<? extends BaseResponseObject> observer) {
        this.observer = observer;
    }

    @SuppressWarnings("unchecked")
    public void onResponse(BaseResponseObject response) {
        observer.onResponse(response);
    }

    public void onError(Throwable throwable) {
        observer.onError(throwable);
    }
}
