package com.renrifen.videoeditor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: mvn -B -q test-compile exec:java (see README). Runs AppSession on Robolectric, then ends the JVM. */
public class AppShell {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppSession.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("[shell] session " + (r.wasSuccessful() ? "ended OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.out.flush();
        // Robolectric's main thread is not a daemon: exec:java would wait for it forever
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
