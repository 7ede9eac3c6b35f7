/*
 * Helpers for the club-screen tests: a blocking JSON POST over HttpURLConnection, a wait that
 * drives the main looper, a touch that turns checked exceptions into test failures, and capture of
 * the Intent that an action starts, through an Instrumentation monitor.
 */
package com.Zaltalin.TgApp.Custom;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the club screens: a request to the backend stand-in, a wait for Volley's
 * answers, and the Intent a tap starts.
 */
public final class CentreInfo {

    private CentreInfo() {
    }

    /**
     * Sends the JSON as UTF-8 and returns the whole response body as a string. getInputStream
     * throws an IOException on an HTTP error status, so only successful replies return.
     */
    public static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            // read returns -1 at end of stream; the > 0 test stops there as well.
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), at most 10 s. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before the first sleep, so one that is already true returns
        // without idling the looper. The deadline is checked only after a false result.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** ProgramStart.touch inside a Runnable (see started): a control a user can't touch fails the test. */
    public static void touch(View view) {
        try {
            com.Zaltalin.TgApp.ProgramStart.touch(view);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the action and returns the Intent of the activity it starts as the system receives it:
     * written to a Parcel when startActivity is called (screens clear their extras right after).
     */
    public static Intent started(Runnable action) {
        // A one-element array, so the anonymous monitor can assign it. It stays null if the action
        // starts nothing, and the last start wins if there are several.
        final Intent[] captured = new Intent[1];
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A monitor with no filter that overrides onStartActivity sees every start; returning null
        // lets the start go ahead normally.
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                captured[0] = com.Zaltalin.TgApp.ProgramStart.copy(intent);
                return null;
            }
        };
        instrumentation.addMonitor(monitor);
        try {
            action.run();
        } finally {
            // Removed in finally, so a failing action leaves no monitor behind for later tests.
            instrumentation.removeMonitor(monitor);
        }
        return captured[0];
    }
}
