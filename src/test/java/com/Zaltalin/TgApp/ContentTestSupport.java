/*
 * Static helpers that let tests run app screens under Robolectric. They start the backend with
 * retries, host a fragment in a bare AppCompatActivity, tap a home tile and return the fragment it
 * opens, bring a list row on screen, and poll until a condition holds. Every wait advances the
 * main looper itself, because replies, layout and posted work run only when the looper does.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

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
        // Retries every 500 ms for up to 120 s, treating an IllegalStateException from start as a
        // busy port; after the deadline that exception is rethrown.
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
        // setup() brings the host to resumed and visible, so commitNow can attach the fragment
        // straight away; idling afterwards runs whatever the fragment posted.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the member home's grid tile of this title once it shows: the section's fragment in the screen it opens. */
    public static Fragment tile(android.app.Activity main, String title) throws Exception {
        // Retries the tap up to 151 times, each retry separated by a 20 ms sleep and five looper
        // frames, so about 3 s of real time at least. The last AssertionError is rethrown.
        for (int i = 0; ; i++) {
            try {
                ProgramStart.tap(main, title);
                break;
            } catch (AssertionError notYet) {
                if (i == 150) {
                    throw notYet;
                }
                Thread.sleep(20);
                frames();
            }
        }
        // The section's fragment is the one in R.id.frameLayout of the activity that
        // ProgramStart.settle returns.
        return ((AppCompatActivity) ProgramStart.settle(main)).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The row at this position of a list, scrolled to as a user scrolls and laid out. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        frames();
        // If the row is still not laid out after the frames, findViewHolderForAdapterPosition
        // returns null and this line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Advances the looper clock by 100 ms in five 20 ms steps, so delayed posts such as scroll and
     * layout callbacks run.
     */
    private static void frames() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The condition is checked after each idle, so one that is already true returns after a
        // single pass. The 15 s deadline is measured in wall-clock time.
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
