/*
 * A host activity and static helpers for the health tests. The activity's only view is a
 * FrameLayout carrying the main screen's content_frame id, so show can commit a fragment into it
 * at once. The static helpers drive the app from its start to the health list, then touch a list
 * row by title, then look up a pager's page. Every step that waits on a network answer goes
 * through waitFor, which pumps the main looper. tapTest expects a screen that healthList has
 * returned, since it reads that screen's list_test.
 */
package com.Zaltalin.TgApp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.proyecto.mygofit.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the health jobs: an activity with the main screen's content_frame, where a menu
 * fragment is put as the main screen does; the health list from the program's start (the home's
 * "Mi salud" tile); and a wait
 * for the stand-in backend's answers.
 */
public class HealthHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame needs the content_frame id because show replaces whatever fragment sits in
        // that container.
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.content_frame);
        setContentView(frame);
    }

    public void show(Fragment fragment) {
        // commitNow runs the transaction before returning, so the fragment's views exist when the
        // caller's next line reads them.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
    }

    /** Starts the backend stand-in; other test runs on this machine may hold its port for a while. */
    public static void startBackend() throws InterruptedException {
        // The loop has no bound of its own: only a success returns and only the check below ends
        // the retries.
        for (int i = 0; ; i++) {
            try {
                stubs.backend.BackendServer.start();
                return;
            } catch (IllegalStateException busy) {
                // A busy port gives up after 601 tries. The 600 pauses of 250 ms come to about 150
                // s before the last IllegalStateException is rethrown.
                if (i == 600) {
                    throw busy;
                }
                Thread.sleep(250);
            }
        }
    }

    /** From the start: the member touches the home's "Mi salud" tile; returns the health screen once the list shows. */
    public static android.app.Activity healthList() throws Exception {
        return healthList(ProgramStart.memberHome());
    }

    /** The member touches the "Mi salud" tile of this main screen's home; returns the health screen once the list shows. */
    public static android.app.Activity healthList(com.Zaltalin.TgApp.V2.Main.Activity.MainActivity main) throws Exception {
        ProgramStart.tap(main, "Mi salud");
        // settle returns the screen the tile started, which is the health screen whose list is
        // read next.
        android.app.Activity health = ProgramStart.settle(main);
        final android.widget.ListView list = health.findViewById(R.id.list_test);
        // The adapter is set only once the backend's answer has been handled on the main looper,
        // so the list counts as shown once it is non-null.
        waitFor(() -> list.getAdapter() != null);
        return health;
    }

    /** Touches the row with this title of the health list; returns the screen the program starts. */
    public static android.app.Activity tapTest(android.app.Activity main, String title) throws Exception {
        android.widget.ListView list = main.findViewById(R.id.list_test);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to NamedValue, so this only works on a list whose items
            // are NamedValue rows.
            if (title.equals(((NamedValue) list.getAdapter().getItem(i)).getName())) {
                ProgramStart.touchRow(list, i);
                return ProgramStart.settle(main);
            }
        }
        // No row with that exact title fails the test rather than returning null.
        throw new AssertionError("No row " + title);
    }

    /** The page of this kind that a screen's pager has made. */
    public static Fragment page(AppCompatActivity screen, Class<?> kind) {
        // The first fragment of the kind wins; a missing page fails the test instead of returning
        // null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("No page " + kind.getSimpleName());
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), at most 10 s. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // It makes 200 rounds with 50 ms pauses, which is the 10 s bound.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // After a timeout the looper is drained once more and the method returns without failing;
        // the caller's assertions decide.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
