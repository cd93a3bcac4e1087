/*
 * Runs one fingerprint prompt at a time and reports its outcome through an RxJava Observable.
 * showFingerprintDialog opens a dialog and attaches a lifecycle observer to it; the dialog's
 * resume starts a Reprint scan via subscribeFingerPrint, its pause cancels the scan, and its
 * destroy drops the scan subscription and ends the stream. The dialog field, the in-progress flag
 * and the disposable container are shared by these calls, so a second prompt is refused while one
 * is open. init must run before any availability check or scan, since it initializes Reprint with
 * a Context.
 */
package com.alnonor.android.model.login;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.rxjava2.RxReprint;
import com.alnonor.android.api.errors.FingerprintException;
import com.alnonor.android.api.errors.login.LoginException;
import com.alnonor.android.utils.navigation.BaseFragmentNavigator;
import com.alnonor.android.view.dialog.FingerprintDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

public class FingerprintService {
    /**
     * Holds the scan subscriptions made on each resume; cleared when the dialog is destroyed.
     */
    private CompositeDisposable compositeDisposable;
    private FingerprintDialog fingerprintDialog;
    /**
     * Gate against overlapping prompts: set when a dialog is opened, reset on success, fatal
     * failure, the login button, a failed open, or a destroy that ends an unfinished prompt.
     */
    private boolean fingerprintIsInProgress = false;
    private BaseFragmentNavigator baseFragmentNavigator;

    public FingerprintService(BaseFragmentNavigator baseFragmentNavigator) {
        compositeDisposable = new CompositeDisposable();
        this.baseFragmentNavigator = baseFragmentNavigator;
    }

    public void init(Context context) {
        Reprint.initialize(context);
    }

    public boolean isFingerprintAvailable() {
        return Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered();
    }

    /**
     * Emits true after a successful scan. Emits false when a prompt is already open or the dialog
     * cannot be shown. Errors with LoginException when the user taps the login button, or with
     * FingerprintException on a fatal sensor failure. Completes with nothing when the dialog is
     * closed otherwise.
     */
    public Observable<Boolean> showFingerprintDialog(AppCompatActivity appCompatActivity, final String accountName) {
        // The body runs per subscription, so the dialog opens only when the returned Observable is
        // subscribed.
        return Observable.create(promise -> {
            if (fingerprintIsInProgress) {
                promise.onNext(false);
                promise.onComplete();
                return;
            }
            try {
                fingerprintIsInProgress = true;
                fingerprintDialog =  FingerprintDialog.getDialogInstance(accountName);
                fingerprintDialog.setOnClickLoginLictener(() -> {
                    fingerprintIsInProgress = false;
                    fingerprintDialog.dismiss();
                    promise.onError(new LoginException());
                    promise.onComplete();
                });
                baseFragmentNavigator.openDialogAllowingStateLoss(appCompatActivity, fingerprintDialog);
            } catch (IllegalStateException ex) {
                // An IllegalStateException while building or opening the dialog resets the flag so
                // later calls aren't refused, and reports false instead of an error.
                fingerprintIsInProgress = false;
                promise.onNext(false);
                promise.onComplete();
                return;
            }

            // Observing starts only after the dialog is opened; a lifecycle observer added late
            // still receives the events that bring it to the dialog's current state, so a scan
            // begins on resume either way.
            fingerprintDialog.getLifecycle().addObserver(new FingerprintDialogLifecycleObserver(promise));
        });
    }

    private void subscribeFingerPrint(ObservableEmitter<Boolean> promise) {
        // Each resume adds a new authenticate subscription; the result's status picks the branch
        // below.
        compositeDisposable.add(RxReprint.authenticate().subscribe(result -> {
            switch (result.status) {
                case SUCCESS:
                    // The scan is cancelled before the dialog closes so the sensor stops
                    // listening; nulling the field and clearing the flag let the next call open a
                    // fresh dialog.
                    Reprint.cancelAuthentication();
                    fingerprintDialog.setSuccessStatus();
                    fingerprintDialog.dismiss();
                    fingerprintDialog = null;
                    fingerprintIsInProgress = false;
                    promise.onNext(true);
                    promise.onComplete();
                    break;
                case NONFATAL_FAILURE:
                    // Only marks the dialog with an error; the dialog and the stream stay open for
                    // another try.
                    fingerprintDialog.setErrorStatus();
                    break;
                case FATAL_FAILURE:
                    Reprint.cancelAuthentication();
                    fingerprintDialog.dismiss();
                    fingerprintDialog = null;
                    fingerprintIsInProgress = false;
                    promise.onError(new FingerprintException(result.errorMessage.toString()));
                    promise.onComplete();
                    break;
                default:
                    break;
            }
        }));
    }

    private class FingerprintDialogLifecycleObserver implements LifecycleObserver {

        private ObservableEmitter<Boolean> promise;

        public FingerprintDialogLifecycleObserver(ObservableEmitter<Boolean> promise) {
            this.promise = promise;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Drops any scan subscription left from the last resume.
            compositeDisposable.clear();
            // A dialog closed without a scan or the login button (back, outside tap) ends its
            // prompt with nothing emitted, so a later call can open a new one.
            if (!promise.isDisposed()) {
                // The emitter reports itself disposed once onComplete or onError has run, so
                // success, fatal failure and the login button never reach this point.
                fingerprintIsInProgress = false;
                promise.onComplete();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // Pausing stops the sensor; the next resume subscribes again.
            Reprint.cancelAuthentication();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            subscribeFingerPrint(promise);
        }

    }
}
