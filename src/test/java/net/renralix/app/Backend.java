package net.renralix.app;

import net.renralix.server.StubServer;

/** The backend stand-in on this machine, started once per test JVM; the app's base URL setting points at it. */
public final class Backend {
    private static StubServer server;

    public static synchronized StubServer get() throws Exception {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("renralix.port", 0));
            System.setProperty("renralix.api.url", server.baseUrl());
        }
        return server;
    }
}
