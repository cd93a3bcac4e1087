/*
 * Builds one TLS SSLSocketFactory around a single trust manager and shares it across the process;
 * getInstance creates it on the first call and returns the same object after that.
 */
package com.alnonor.sbtechplatformutilities.sportsdataservice.subscriptions.subscribers;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * TLS socket factory of the live feeds, built on the given trust manager.
 */
public class SportsDataSSLFactory {

    /**
     * Only the trust manager passed to the first getInstance call counts; once instance is set,
     * later arguments are ignored.
     */
    private static SportsDataSSLFactory instance;
    private final SSLSocketFactory socketFactory;

    private SportsDataSSLFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // leaves the platform default in use.
            context.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SportsDataSSLFactory getInstance(X509TrustManager trustManager) {
        if (instance == null) {
            instance = new SportsDataSSLFactory(trustManager);
        }
        return instance;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
