/*
 * Exercises the routine playback screen as a member reaches it. routineRow opens training in the
 * left drawer and finds an exercise's row, and follow touches that row's title and returns the
 * started ExerciseVideoActivity. page waits until the current DetailExercise page has its series
 * list; series and text then read from that page. The helpers are static and not private, so other
 * tests can call them, and the config swaps in TabHost shadows that let the real tab code run.
 * setUp logs a member in, and tearDown stops the BackendServer.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Around the routine's playback screen, opened from today's routine as the program opens it
 * (the job itself from the program's start is in RoutineFromStartTest): validating an exercise,
 * an exercise's statistics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ExerciseVideoActivityTest.RealTabHost.class, ExerciseVideoActivityTest.RealTabSpec.class})
public class ExerciseVideoActivityTest {

    /** The screen's tabs as Android makes them: Robolectric's own TabHost keeps text indicators out of the tab row. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Goes with RealTabHost so that tab specs also run their real code and build their own
    // indicators.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // The member's home screen from setUp, from which each test opens the routine.
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        host = ProgramStart.memberHome();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * From the program's start: ana logs in, opens her training in the club drawer and taps this
     * exercise's row; the screen the program starts.
     */
    static ExerciseVideoActivity followFromStart(String exercise) throws Exception {
        // Logs a member in afresh, so it does not rely on any host from setUp.
        return follow(ProgramStart.memberHome(), exercise);
    }

    /** Opens today's routine from the club drawer (training); the row of this exercise. */
    static int routineRow(MainActivity host, String exercise) throws Exception {
        assertTrue(ProgramStart.open(host, R.id.nav_view_left, R.id.nav_training) instanceof ExercisesRoutineActivity);
        final ListView list = host.findViewById(R.id.lv_generic);
        // The routine loads after the drawer item opens, so rows are awaited before the search.
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Only ExercisePhase rows take part; the first row with exactly this exercise name
            // wins.
            if (row instanceof ExercisePhase && exercise.equals(((ExercisePhase) row).getExercise())) {
                return i;
            }
        }
        // Fails with the exercise's name when no row matches.
        throw new AssertionError("No row " + exercise);
    }

    /** Opens today's routine as the club drawer does and touches this exercise's title in its row; the screen it starts. */
    static ExerciseVideoActivity follow(MainActivity host, String exercise) throws Exception {
        int i = routineRow(host, exercise);
        // The touch goes to the title view inside the row, not to the row as a whole.
        touchRow(host.findViewById(R.id.lv_generic), i, R.id.tv_titleExercise);
        return (ExerciseVideoActivity) ProgramStart.settle(host);
    }

    /** Scrolls the list, and the screen it sits in, to this row as a user does (to the top, clear of floating buttons); the row shown. */
    public static View shownRow(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Child indexes count from the first visible row: for row 7 with row 4 first visible, the
        // row is child 3.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The rectangle starts at the row's top and is one root-view height tall, so parents can
        // only fit it by scrolling the row to their top; true asks for the scroll at once.
        list.requestRectangleOnScreen(new Rect(row.getLeft(), row.getTop(), row.getRight(), row.getTop() + list.getRootView().getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return row;
    }

    /** Scrolls the list to this row, then touches the row's view of this id. */
    public static void touchRow(ListView list, int position, int viewId) throws Exception {
        ProgramStart.touch(shownRow(list, position).findViewById(viewId));
    }

    /** Opens the screen's action menu by its mark, then touches this action. */
    public static void action(android.app.Activity screen, int actionId) throws Exception {
        // The action buttons are inside the expandable menu, so the menu's mark is touched first.
        ProgramStart.touch(screen.findViewById(R.id.fab_expand_menu_button));
        ProgramStart.touch(screen.findViewById(actionId));
    }

    /** The page the screen shows now, once its series have come from the club. */
    static DetailExercise page(final ExerciseVideoActivity screen) throws Exception {
        final ViewPager pager = screen.findViewById(R.id.viewPager);
        // Waits until the current page exists, has a view and has an adapter on its series list.
        HealthHost.waitFor(() -> {
            DetailExercise page = currentPage(screen, pager);
            return page != null && page.getView() != null
                    && ((ListView) page.getView().findViewById(R.id.lv_editExercise)).getAdapter() != null;
        });
        return currentPage(screen, pager);
    }

    private static DetailExercise currentPage(ExerciseVideoActivity screen, ViewPager pager) {
        // instantiateItem returns the page the pager already holds for its current position.
        return (DetailExercise) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** The series rows of a page: "number:repetitions:load". */
    static List<String> series(DetailExercise page) {
        ListAdapter adapter = ((ListView) page.getView().findViewById(R.id.lv_editExercise)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only EditSeries rows are kept; any other row in the list is skipped.
            if (adapter.getItem(i) instanceof EditSeries) {
                EditSeries s = (EditSeries) adapter.getItem(i);
                // For example, series 2 with 10 repetitions and a load of 40 gives "2:10:40".
                rows.add(s.getNumberSeries() + ":" + s.getNumberRepetition() + ":" + s.getLoad());
            }
        }
        return rows;
    }

    static String text(DetailExercise page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void memberValidatesTheExerciseHeDid() throws Exception {
        ExerciseVideoActivity screen = follow(host, "Sentadilla");
        page(screen);

        final View validate = screen.findViewById(R.id.actionButton_finishRoutine);
        action(screen, R.id.actionButton_finishRoutine);
        // Validation answers later, so the button is awaited until it is enabled again.
        HealthHost.waitFor(validate::isEnabled);
        assertTrue(validate.isEnabled());
        // After validation the pager has moved to index 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());

        // today's routine, opened again, has it done
        int row = routineRow(host, "Sentadilla");
        ListView list = host.findViewById(R.id.lv_generic);
        assertTrue(((ExercisePhase) list.getAdapter().getItem(row)).isCompleted());
        // Only the validated exercise is marked done; another exercise stays incomplete.
        assertFalse(((ExercisePhase) list.getAdapter().getItem(routineRow(host, "Press de banca"))).isCompleted());
    }

    @Test
    public void memberSeesWhatHeDidOfTheExerciseInItsStatistics() throws Exception {
        ExerciseVideoActivity screen = follow(host, "Sentadilla");
        page(screen);

        // Touches the second tab, index 1, the one holding the statistics history.
        ProgramStart.touch(((TabHost) screen.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1));
        final ListView history = screen.findViewById(R.id.lv_statisticsHistory);
        HealthHost.waitFor(() -> history.getAdapter() != null);

        assertEquals(1, history.getAdapter().getCount());
        // The history holds one entry, with a load of 40.
        assertEquals(40, ((StadisticsSeries) history.getAdapter().getItem(0)).getLoad());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_stadistics).getVisibility());
    }
}
