package com.alnonor.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.DefaultLifecycleObserver;
import android.support.annotation.NonNull;

/**
 * A view model that follows the lifecycle of the screen that registers it as an observer.
 */
public abstract class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
