/*
 * Looks up the platform's default trust manager once and keeps it as a process-wide singleton;
 * getInstance is synchronized, so two threads cannot both build it.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The platform's default X.509 trust manager, shared by the live feeds.
 */
public class SportsDataTrustManager {

    private static SportsDataTrustManager instance;
    private final X509TrustManager trustManager;

    private SportsDataTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The factory may return managers of several kinds; the first X509TrustManager found
            // is kept.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            trustManager = found;
        } catch (GeneralSecurityException e) {
            // Checked lookup errors become an unchecked IllegalStateException, which reaches the
            // caller of getInstance; instance stays null, so a later call tries again.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SportsDataTrustManager getInstance() {
        if (instance == null) {
            instance = new SportsDataTrustManager();
        }
        return instance;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
