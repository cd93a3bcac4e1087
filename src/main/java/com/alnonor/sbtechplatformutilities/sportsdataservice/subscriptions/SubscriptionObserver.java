package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions;

import com.alnonor.sbtechplatformutilities.base.BaseResponseObject;

/**
 * Receives each update of a live feed, or its failure, on the main thread.
 */
public interface SubscriptionObserver<T extends BaseResponseObject> {

    void onResponse(T response);

    void onError(Throwable throwable);
}
