package com.alnonor.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnonor.sbtechplatformutilities.frameworkinterface.API;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Configuration;
import com.alnonor.sbtechplatformutilities.frameworkinterface.Environment;
import com.alnonor.sbtechplatformutilities.frameworkinterface.LoginApiVersion;

import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

/** Waits for Rx results while running the main looper, and points the platform at the stand-in. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Subscribes with a TestObserver and returns once it holds either a value or an error; the
     * caller then reads values() or errors() from it.
     */
    public static <T> TestObserver<T> await(Single<T> single) {
        TestObserver<T> observer = single.test();
        waitFor(() -> observer.valueCount() + observer.errorCount() > 0);
        return observer;
    }

    /**
     * Each miss advances the main looper by 10 ms and sleeps 5 ms of real time, so other threads
     * can post work. After 15 s of wall-clock time the test fails. A condition that is already
     * true returns with no idling.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points every STG endpoint at the stand-in and configures the API as the app does. */
    public static void configure(String url, LoginApiVersion version) {
        Environment.STG.setAuthEndpoint(url);
        Environment.STG.setGeoVerifierEndpoint(url);
        Environment.STG.setLoginEndpoint(url);
        Environment.STG.setSportsDataEndpoint(url);
        Environment.STG.setFeedEndpoint(url);
        API.getInstance().configure(Configuration.init()
                .withOperatorName("alnonor")
                .withEnvironment(Environment.STG)
                .withLocale("en")
                .withOperatorId("42")
                .withSiteId(7)
                .withLoginApiVersion(version)
                .withAppVersion("1.0.0"));
    }
}
