package com.alnonor.sbtechplatformutilities.inboxservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.inboxservice.model.InboxResponse;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;
import com.alnonor.sbtechplatformutilities.utils.Constants;

import io.reactivex.Single;

/**
 * Counts a logged-in user's messages. The environment has no inbox host of its own, so the login
 * host serves it. Failures reach the subscriber as errors.
 */
public class GetInboxCountFrameworkOperation extends BaseFrameworkOperation<InboxResponse> {

    private String loginToken;
    private String userId;

    public GetInboxCountFrameworkOperation(String loginToken, String userId) {
        this.loginToken = loginToken;
        this.userId = userId;
    }

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Inbox;
    }

    @Override
    public Single<InboxResponse> execute() {
        return RetrofitInitializer.initialize(configuration.getEnvironment().getLoginEndpoint())
                .getInboxService()
                .getInboxCount(Constants.AUTHORIZATION_TOKEN_PREFIX + loginToken, userId);
    }
}
