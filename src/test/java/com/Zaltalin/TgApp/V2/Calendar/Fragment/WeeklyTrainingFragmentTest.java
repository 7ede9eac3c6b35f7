package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weekly plan (which nothing in the program starts; its calendar container is missing)
 * shown in the main screen's content frame after ana logged in from the start: her plan's header,
 * then each week with its days and sessions, ticked by their state.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTrainingFragmentTest {

    @After
    public void stopBackend() {
        stubs.backend.BackendServer.stop();
    }

    @Test
    public void weeklyPlanListsTheWeeksDaysAndSessions() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        WeeklyTrainingFragment weekly = new WeeklyTrainingFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, weekly).commitNow();
        // its pager container started the load when the page became visible
        weekly.setMenuVisibility(true);

        ListView sessions = main.findViewById(R.id.lv_sessions);
        waitFor(() -> sessions.getAdapter() != null, "weekly plan");
        assertEquals("TONIFICAR", ((TextView) main.findViewById(R.id.tv_objetive)).getText().toString());
        assertEquals("MODERADO", ((TextView) main.findViewById(R.id.tv_difficulty)).getText().toString());
        String[] rows = {"SEMANA 1", "Día 1", "Sesión 1", "Día 3", "Sesión 2"};
        assertEquals(rows.length, sessions.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = sessions.getAdapter().getView(i, null, sessions);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        // both sessions of the plan are done (state 2)
        ImageView tick = sessions.getAdapter().getView(4, null, sessions).findViewById(R.id.iv_sessionState);
        assertEquals(R.drawable.btn_check_disabled, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }

    /** A pager makes its page visible before the page's view is created; the plan loads once it is. */
    @Test
    public void pagerPageLoadsThePlan() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ViewPager pager = new ViewPager(main);
        pager.setId(View.generateViewId());
        ((ViewGroup) main.findViewById(R.id.content_frame)).addView(pager);
        pager.setAdapter(new FragmentPagerAdapter(main.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new WeeklyTrainingFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });

        ProgramStart.draw(pager, 5); // the pager adds its page as it is laid out
        ListView sessions = pager.findViewById(R.id.lv_sessions);
        waitFor(() -> sessions.getAdapter() != null, "weekly plan");
        assertEquals(5, sessions.getAdapter().getCount());
    }
}
