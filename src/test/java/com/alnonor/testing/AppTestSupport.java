package com.alnonor.testing;

import com.alnonor.android.ClientApplication;
import com.alnonor.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Starts the stand-in server before the app of each test is created, and points the app at it
 * through the flavor's setting.
 */
public abstract class AppTestSupport {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ClientApplication.SERVER_SETTING, server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ClientApplication.SERVER_SETTING);
    }
}
