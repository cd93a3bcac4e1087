/*
 * Requests an anonymous authentication from the configured environment's auth endpoint and
 * delivers the outcome as a single AuthenticationResponse. It reads the configuration field that
 * BaseFrameworkOperation fills in setConfiguration, so that call must come first, as
 * API.executeOperation does.
 */
package com.alnonor.sbtechplatformutilities.authservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.authservice.model.AuthenticationResponse;
import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.retrofit.RetrofitInitializer;

import io.reactivex.Single;

public class AnonymousAuthenticationOperation extends BaseFrameworkOperation<AuthenticationResponse> {

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.Authentication;
    }

    @Override
    public Single<AuthenticationResponse> execute() {
        // configuration stays null until setConfiguration runs; this check throws synchronously
        // instead of returning a failing Single.
        if (configuration == null) {
            throw new IllegalStateException("Call configure first with a properly initialized configuration");
        }

        // The seamless flag chooses authenticateSeamless over authenticatePlatform; both receive
        // the operator id and operator name.
        Single<AuthenticationResponse> responseSingle =
                (!configuration.isSeamless() ?

                    RetrofitInitializer.initialize(configuration.getEnvironment().getAuthEndpoint())
                                .getAuthenticationService()
                                    .authenticatePlatform(configuration.getId(), configuration.getOperatorName())

                    :

                    RetrofitInitializer.initialize(configuration.getEnvironment().getAuthEndpoint())
                                .getAuthenticationService()
                                    .authenticateSeamless(configuration.getId(), configuration.getOperatorName())
                );

        // Any error becomes a successful emission of a new response whose error message is the
        // throwable's message, so subscribers must inspect that message rather than rely on
        // onError.
        return responseSingle
                .onErrorResumeNext(throwable -> {
                    AuthenticationResponse errorResponse = new AuthenticationResponse();
                    errorResponse.setErrorMsg(throwable.getMessage());
                    return Single.just(errorResponse);
                });
    }
}
