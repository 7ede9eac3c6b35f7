package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J6.5 from the program's start: in the ways to earn points of the points screen (the drawer's
 * nav_awards) ana picks "come to the club", sees how visits earn points and then her visits.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendClubTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHowVisitsEarnPointsAndHerVisits() throws Exception {
        MainActivity main = memberPoints();
        waitFor(() -> "250".equals(text(main, R.id.tv_value)));
        main.findViewById(R.id.btn_getPoint).performClick();
        waitFor(() -> rows(main, R.id.lv_menu_options) == 3);
        ListView options = main.findViewById(R.id.lv_menu_options);
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);

        Activity screen = ProgramStart.settle(main);
        assertTrue(screen instanceof ContainerAttendClubActivity);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && text(screen, R.id.tv_title_item_2) != null);
        assertEquals("VISITA EL CLUB", text(screen, R.id.tv_title_item_1));
        assertEquals("+50", text(screen, R.id.tv_value_item_1));
        assertEquals("OBJETIVO DEL MES", text(screen, R.id.tv_title_item_2));

        screen.findViewById(R.id.btn_detail).performClick();
        Activity visits = ProgramStart.settle(screen);
        assertTrue(visits instanceof VisitsActivity);
        assertEquals("3 de 8 visitas", text(visits, R.id.tv_countVisits));
        assertEquals("+100", text(visits, R.id.tv_pointsGoal));
        ListView dates = visits.findViewById(R.id.lv_visits);
        assertEquals(3, dates.getAdapter().getCount());
        assertEquals("09/12/2026", dates.getAdapter().getItem(2));
    }
}
