package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the content screens: a host for the fragments the main screen shows, and
 * waiting for the stand-in backend's replies.
 */
public final class ContentTestSupport {

    private ContentTestSupport() {
    }

    /** Starts the stand-in backend, waiting while another test run on this machine holds its port. */
    public static void startBackend() throws InterruptedException {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            try {
                BackendServer.start();
                return;
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    public static Context context() {
        return ClassApplication.getAppContext();
    }

    /** Shows the fragment in an activity's content, as the main screen does with its sections. */
    public static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the backend's reply");
    }
}
