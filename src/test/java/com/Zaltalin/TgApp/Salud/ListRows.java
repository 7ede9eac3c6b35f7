package com.Zaltalin.TgApp.Salud;

import android.os.Looper;
import android.widget.ListView;

import com.Zaltalin.TgApp.ProgramStart;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the health lists: a row is touched as a user touches it, the list scrolled to it first. */
public final class ListRows {

    private ListRows() {
    }

    /**
     * Scrolls the list to the row at this position as a user scrolls, lets it lay out, and touches the row;
     * the list takes the tap once the row's pressed state is over.
     */
    public static void touch(ListView list, int position) throws Exception {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ProgramStart.touch(list.getChildAt(position - list.getFirstVisiblePosition()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
