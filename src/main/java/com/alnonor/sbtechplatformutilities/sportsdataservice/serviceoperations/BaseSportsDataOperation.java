/*
 * Holds the token and query of one sports data call and reports SportsData as its entry point
 * type; each subclass supplies getUrl and the result type T.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.serviceoperations;

import com.alnonor.sbtechplatformutilities.base.BaseFrameworkOperation;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;
import com.alnonor.sbtechplatformutilities.sportsdataservice.query.SportsDataQuery;

/**
 * A sports data call with its token and query; subclasses build the URL from the configuration.
 */
public abstract class BaseSportsDataOperation<T> extends BaseFrameworkOperation<T> {

    private String token;
    /**
     * Protected so subclasses can read the query while building their URL; the token stays private
     * behind getToken.
     */
    protected SportsDataQuery query;

    public BaseSportsDataOperation(String token, SportsDataQuery query) {
        this.token = token;
        this.query = query;
    }

    protected String getToken() {
        return token;
    }

    protected abstract String getUrl();

    @Override
    protected FrameworkEntryPointType getEntryPointType() {
        return FrameworkEntryPointType.SportsData;
    }
}
