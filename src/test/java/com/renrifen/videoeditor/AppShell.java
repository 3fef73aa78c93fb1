package com.renrifen.videoeditor;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start: mvn -B -q test-compile exec:java (see README). Runs AppSession on Robolectric in a JVM of its own, then ends it. */
public class AppShell {
    /**
     * With no arguments this run only launches a child JVM; any argument (the child gets
     * "session") runs the session itself.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            // The JDK reads -Djdk.net.hosts.file when it first resolves a name, which Maven may have done in this JVM
            // (fetching the plugin's own dependencies): the session runs in a new JVM with this one's settings
            List<String> java = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
            // The child gets this JVM's command-line flags unchanged.
            java.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
            for (String key : System.getProperties().stringPropertyNames()) {
                // Properties set while this JVM runs are not among its input arguments, so those
                // with these prefixes are passed on as -D.
                if (key.matches("(serve|robolectric|jdk\\.net|javax\\.net\\.ssl)\\..*")) java.add("-D" + key + "=" + System.getProperty(key));
            }
            List<String> classpath = new ArrayList<>();
            // This needs AppShell loaded by a URLClassLoader holding file URLs; any other loader
            // fails the cast or the File conversion.
            for (URL url : ((URLClassLoader) AppShell.class.getClassLoader()).getURLs()) classpath.add(new File(url.toURI()).getPath());
            java.addAll(List.of("-cp", String.join(File.pathSeparator, classpath), AppShell.class.getName(), "session"));
            // The launcher exits with the child's code, so 0 means the session passed.
            System.exit(new ProcessBuilder(java).inheritIO().start().waitFor());
        }
        Result r = JUnitCore.runClasses(AppSession.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("[shell] session " + (r.wasSuccessful() ? "ended OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.out.flush();
        // Robolectric's main thread is not a daemon: the JVM would wait for it forever
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
