/*
 * Builds a complete user profile in one reactive chain. Personal details are fetched first. The
 * balance, inbox counts and open-bet count are then attached to that same UserInfo object in
 * sequence, and the finished object is stored in the shared State. The repository, API and State
 * are filled in by the application component while the object is being constructed.
 */
package com.alnonor.android.model;

import com.alnonor.android.MainApplication;
import com.alnonor.android.api.repository.UserRepository;
import com.alnonor.android.entities.Inbox;
import com.alnonor.android.entities.State;
import com.alnonor.android.entities.UserInfo;
import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;
import com.alnonor.sbtechplatformutilities.inboxservice.serviceoperations.GetInboxCountFrameworkOperation;

import io.reactivex.Single;

import javax.inject.Inject;

public class UserModel {

    @Inject
    UserRepository userRepository;
    @Inject
    API api;
    @Inject
    State state;

    public UserModel() {
        MainApplication.getComponent().inject(this);
    }

    /**
     * Each step reads its tokens from State and passes the same UserInfo on. A failed details or
     * balance request fails the whole Single. Inbox and open-bet failures fall back to zero
     * counts, so the profile still completes. State is updated only when every step has succeeded.
     */
    public Single<UserInfo> getFullUserInfo() {
        return userRepository
                .getPersonalDetails(state.getJwtToken())
                .flatMap(userInfo -> userRepository
                        .getUserBalance(state.getJwtToken(), userInfo.getSessionToken(), userInfo.getUserId())
                        .doOnSuccess(userInfo::setUserBalance)
                        .map(balance -> userInfo))
                .flatMap(userInfo -> api
                        .executeOperation(new GetInboxCountFrameworkOperation(
                                state.getLoginToken(),
                                userInfo.getUserId()))
                        .onErrorResumeNext(throwable -> Single.just(new InboxResponse(0, 0)))
                        .map(inboxResponse -> {
                            // When the inbox call failed, the substituted response gives an Inbox
                            // with 0 unread and 0 total.
                            userInfo.setInbox(new Inbox(inboxResponse.getUnread(), inboxResponse.getTotal()));
                            return userInfo;
                        }))
                .flatMap(userInfo -> userRepository
                        .getOpenBets(state.getJwtToken())
                        .onErrorResumeNext(error -> Single.just(0))
                        .doOnSuccess(userInfo::setOpenBetsCount)
                        .map(count -> userInfo))
                .doOnSuccess(userInfo -> state.setUserInfo(userInfo));
    }
}
