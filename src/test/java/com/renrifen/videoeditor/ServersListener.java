package com.renrifen.videoeditor;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the servers the code names (stubs/servers) before the first test, so every request of the run reaches them. */
public class ServersListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // Runs once, before any test of the run.
        servers.LocalServers.start();
    }
}
