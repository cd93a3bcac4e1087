/*
 * Holds the native loading screen's CMS-supplied texts, images and gradient through plain setters
 * and getters, and may show a live game. When live events are enabled, onScreenReady gets an
 * anonymous token from the platform API, fetches up to fifty live events, picks one by sport
 * priority and subscribes to the platform's event feed for updates to that game. The chosen event
 * and each later update go out through updateData, while shouldShowDefaultMessage says whether the
 * default text stands in instead. Any failure before the game is followed falls back to the
 * default message. onCleared disposes the pending request and ends the feed subscription if one
 * was opened. setAreLiveEventsEnabled must be called before onScreenReady.
 */
package com.alnonor.android.viewmodel.loading;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alnonor.android.entities.config.cms.Gradient;
import com.alnonor.android.viewmodel.BaseViewModel;
import com.alnonor.sbtechplatformutilities.authservice.serviceoperations.AnonymousAuthenticationOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.EventsResponse;
import com.alnonor.sbtechplatformutilities.sportsdataservice.entities.events.UpdatesItem;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.Filter;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.OrderBy;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.QueryType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;
import com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations.GetEventsOperation;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionObserver;
import com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.SubscriptionType;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The native loading screen: the CMS texts and images, and, when the CMS enables it, a live game
 * from the platform's sports data, kept up to date from its live feed.
 */
public class NativeLoadingViewModel extends BaseViewModel {

    private static final String TAG = "NativeLoadingViewModel";
    /**
     * Caps the live-event request; the sport priority is only searched within these results, which
     * come back in sport order.
     */
    private static final int LIVE_EVENTS_TO_CHOOSE_FROM = 50;

    /**
     * True when the default text should show; set to false only once a live game is followed.
     */
    private final MutableLiveData<Boolean> shouldShowDefaultMessage = new MutableLiveData<>();
    /**
     * Carries first the chosen event, then each feed update whose id matches it.
     */
    private final MutableLiveData<EventsItem> updateData = new MutableLiveData<>();
    /**
     * Holds the auth-and-fetch chain so onCleared can dispose it before it reports.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Defaults to false, so without a call to setAreLiveEventsEnabled onScreenReady always shows
     * the default message.
     */
    private boolean areLiveEventsEnabled;
    private String topImageUrl;
    private String backgroundUrl;
    private String nativeLoadingTitle;
    private String nativeLoadingSubHeader;
    private String nativeLoadingDescription;
    private Gradient gradient;
    /**
     * Boxed so null can mean the live game has not been shown yet; onNewDataUpdated sets it to
     * true and nothing sets it back.
     */
    private Boolean isLiveGameShown;
    /**
     * Records that a feed subscription was requested, so onCleared only unsubscribes when one was
     * opened.
     */
    private boolean subscribed;

    public NativeLoadingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Without live events the default message shows. Otherwise the live game of the first sport in
     * the priority list that has one (or any live game) is fetched and followed.
     */
    public void onScreenReady(List<Integer> sportsPriority) {
        // Returns before any network call, so nothing is added to disposables.
        if (!areLiveEventsEnabled) {
            shouldShowDefaultMessage.setValue(true);
            return;
        }
        API api = API.getInstance();
        // A one-element array lets the lambdas, which need effectively final locals, pass the JWT
        // from doOnSuccess to the subscribe callback that opens the feed.
        String[] token = new String[1];
        // The chain runs anonymous authentication, then an events query for live events in sport
        // order capped at fifty, and delivers the result on the main thread, because
        // LiveData.setValue must run there.
        disposables.add(api.executeOperation(new AnonymousAuthenticationOperation())
                .doOnSuccess(auth -> token[0] = auth.getJwt())
                .flatMap(auth -> api.executeOperation(new GetEventsOperation(auth.getJwt(),
                        new SportsDataQuery.Builder(QueryType.TYPE_EVENTS)
                                .addFilter(new Filter("isLive eq true"))
                                .setOrder(OrderBy.SPORT_ORDER)
                                .setTop(LIVE_EVENTS_TO_CHOOSE_FROM)
                                .build())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(events -> {
                    // A reply with an error message, no updates or no usable event gives null and
                    // the default message.
                    EventsItem event = chooseEvent(events, sportsPriority);
                    if (event == null) {
                        shouldShowDefaultMessage.setValue(true);
                        return;
                    }
                    try {
                        // Opening the feed can throw; then the default message shows and the
                        // chosen event is not posted.
                        followLiveGame(token[0], events.getFeedId(), event);
                    } catch (Exception e) {
                        shouldShowDefaultMessage.setValue(true);
                        return;
                    }
                    // The default message is hidden before the event is posted, so the screen
                    // switches state before it gets data.
                    shouldShowDefaultMessage.setValue(false);
                    updateData.setValue(event);
                }, error -> shouldShowDefaultMessage.setValue(true)));
    }

    /**
     * Null when the reply has no live game.
     */
    static EventsItem chooseEvent(EventsResponse events, List<Integer> sportsPriority) {
        // Any error message wins even if updates came with it; null and empty update lists give
        // null too.
        if (events.getErrorMsg() != null || events.getUpdates() == null || events.getUpdates().isEmpty()) {
            return null;
        }
        // The outer loop runs over priority, so order in the list decides. Example: priority [3,
        // 1] with updates for sports "1" then "3" returns the sport "3" event. Ids are compared as
        // strings, since the event's sport id is a string.
        if (sportsPriority != null) {
            for (Integer sportId : sportsPriority) {
                for (UpdatesItem update : events.getUpdates()) {
                    if (update.getEvent() != null && String.valueOf(sportId).equals(update.getEvent().getSportId())) {
                        return update.getEvent();
                    }
                }
            }
        }
        // With no priority match, or a null list, the first update's event is used; that is null
        // when the first update carries no event.
        return events.getUpdates().get(0).getEvent();
    }

    private void followLiveGame(String token, String feedId, EventsItem chosen) throws Exception {
        // Set before the API call, so onCleared unsubscribes even if this call then throws.
        subscribed = true;
        API.getInstance().subscribeForAPIUpdates(SubscriptionType.Events, token, feedId,
                new SubscriptionObserver<EventsResponse>() {
                    @Override
                    public void onResponse(EventsResponse response) {
                        // A feed message without updates is ignored and changes nothing on screen.
                        if (response.getUpdates() == null) {
                            return;
                        }
                        for (UpdatesItem update : response.getUpdates()) {
                            // Matches on the chosen event's id, so updates for other games in the
                            // feed are dropped; each match posts a new value.
                            if (update.getEvent() != null && chosen.getId().equals(update.getEvent().getId())) {
                                updateData.setValue(update.getEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Feed errors are only logged; the screen keeps the last event it showed
                        // and the default message stays hidden.
                        Log.e(TAG, "Live game feed failed: " + throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onCleared() {
        // clear disposes the pending chain, so its callbacks no longer post after the model is
        // cleared.
        disposables.clear();
        if (subscribed) {
            // Unsubscribes by subscription type alone, which is the type followLiveGame subscribed
            // with.
            API.getInstance().unsubscribeFromAPIUpdates(SubscriptionType.Events);
        }
        super.onCleared();
    }

    public LiveData<Boolean> getShouldShowDefaultMessage() {
        return shouldShowDefaultMessage;
    }

    public LiveData<EventsItem> getUpdateData() {
        return updateData;
    }

    /**
     * Null until the live game has been shown once.
     */
    public Boolean getIsLiveGameShown() {
        return isLiveGameShown;
    }

    public void onNewDataUpdated() {
        isLiveGameShown = true;
    }

    public boolean hasTopImageUrl() {
        // Both null and the empty string count as no image.
        return topImageUrl != null && !topImageUrl.isEmpty();
    }

    public void setAreLiveEventsEnabled(boolean areLiveEventsEnabled) {
        this.areLiveEventsEnabled = areLiveEventsEnabled;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getNativeLoadingTitle() {
        return nativeLoadingTitle;
    }

    public void setNativeLoadingTitle(String nativeLoadingTitle) {
        this.nativeLoadingTitle = nativeLoadingTitle;
    }

    public String getNativeLoadingSubHeader() {
        return nativeLoadingSubHeader;
    }

    public void setNativeLoadingSubHeader(String nativeLoadingSubHeader) {
        this.nativeLoadingSubHeader = nativeLoadingSubHeader;
    }

    public String getNativeLoadingDescription() {
        return nativeLoadingDescription;
    }

    public void setNativeLoadingDescription(String nativeLoadingDescription) {
        this.nativeLoadingDescription = nativeLoadingDescription;
    }

    /**
     * The binding reads the gradient under this name.
     */
    public Gradient getGradientType() {
        return gradient;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }
}
