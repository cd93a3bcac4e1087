/*
 * Base for operations that produce one asynchronous result: callers first hand in a Configuration,
 * which also records the subclass's entry point type, and then call execute, whose Single carries
 * the result.
 */
package com.alnonor.sbtechplatformutilities.base;

import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.frameworkinterface.FrameworkEntryPointType;

import io.reactivex.Single;

public abstract class BaseFrameworkOperation <T> {
    protected Configuration configuration;

    private FrameworkEntryPointType frameworkEntryPointType;

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        setupEntryPointType();
    }

    private void setupEntryPointType() {
        frameworkEntryPointType = getEntryPointType();
    }

    protected abstract FrameworkEntryPointType getEntryPointType();

    public abstract Single<T> execute();
}
