/*
 * Filters the timetable by one activity group. The filter tab is reached by moving the container's
 * pager to page 1. Its list first holds only two section rows; opening the group section adds a
 * checkable row per group after them. Checking "Cardio" and pressing filter must send the pager
 * back to page 0, where only cardio classes remain.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.idle;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member filters the timetable by activity group in the filter tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterActivitiesTabFragmentTest {

    private final Timetable timetable = new Timetable();

    @Before
    public void setUp() {
        Timetable.signIn();
    }

    @After
    public void tearDown() {
        timetable.close();
    }

    @Test
    public void timetableShowsOnlyTheChosenGroup() throws Exception {
        timetable.open();
        ProgramStart.tab(timetable.tab(ActivitiesContainerV2Fragment.class).getView(), 1);
        View filterTab = timetable.tab(FilterActivitiesTabFragment.class).getView();
        RecyclerView groups = filterTab.findViewById(R.id.recycler_view);
        // Two items means only the section rows are bound; group rows come after the section is
        // opened.
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2, "the filter's sections");
        assertEquals("Filtrar actividades", ((TextView) filterTab.findViewById(R.id.tv_header)).getText().toString());

        // the section of the activity groups opens, and "Cardio" is checked
        ProgramStart.touch(row(groups, 1));
        // idle runs the pending main-thread work, so the expanded rows are in the adapter before
        // the loop reads its count.
        idle();
        boolean checked = false;
        // Starts at 2 to skip the two section rows. Only checkable rows titled exactly "Cardio"
        // are touched.
        for (int i = 2; i < groups.getAdapter().getItemCount(); i++) {
            View row = row(groups, i);
            if (row instanceof CheckedTextView && ((TextView) row).getText().toString().equals("Cardio")) {
                ProgramStart.touch(row);
                // Read after the touch, so it holds the state the tap left. If no row matched, it
                // stays false and the assert below fails.
                checked = ((CheckedTextView) row).isChecked();
            }
        }
        assertTrue(checked);
        ProgramStart.touch(filterTab.findViewById(R.id.btn_filter));
        idle();

        // Filtering switches the pager back to the timetable page.
        assertEquals(0, ActivitiesContainerV2Fragment.viewPager.getCurrentItem());
        String titles = timetable.titles();
        // Ciclo Indoor stays under Cardio, while Body Pump and Yoga must be gone.
        assertTrue(titles, titles.contains("CICLO INDOOR"));
        assertFalse(titles, titles.contains("BODY PUMP"));
        assertFalse(titles, titles.contains("YOGA"));
    }

    /**
     * Delegates to the shared helper, so rows are found the same way as in the other timetable
     * tests.
     */
    private static View row(RecyclerView list, int position) {
        return ContentTestSupport.row(list, position);
    }
}
