/*
 * Robolectric test that logs the member in at two centres and reads the title of every tutorial
 * page. It compares the titles, in order, with the pages that centre's features allow. An ad shown
 * after login is closed first. Each page's title is read from its fragment's view after the pager
 * has made that page current.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Ads.Activity.AdsActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: the tutorial after the member's login shows the reservations page
 * when the centre books classes, the diets page with the diet integration, and the awards page only
 * when both loyalty and gamification are on (TutorialsPermissionsProvider's rule, from what the login keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialsPermissionsProviderTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The titles of the tutorial's pages after ana's login at the centre at this position (and its ad, if any). */
    private static List<String> pages(int centre) throws Exception {
        // The last argument is the centre's position in the picker: 0 for centre 1, 1 for centre
        // 2.
        Activity screen = ProgramStart.login("ana@club.test", "ana2026", false, centre);
        // Only one ad screen is expected before the tutorial; the assertion below fails if
        // something else remains.
        if (screen instanceof AdsActivity) {
            screen = ProgramStart.close(screen);
        }
        // The screen itself is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(screen), screen instanceof ContainerTutorialsLoginUser);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each page is made current and the main looper idled so that its fragment exists and
            // has a view. instantiateItem is then used to reach that fragment.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            titles.add(((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static String title(int id) {
        // Titles are compared upper-cased, as the tutorial's pages show them.
        return com.Zaltalin.TgApp.V2.Application.ClassApplication.getAppContext().getString(id).toUpperCase();
    }

    /** Centre 1 books classes, has the diet integration ("true") and loyalty with gamification. */
    @Test
    public void everyFeatureOnGivesEveryPage() throws Exception {
        // List equality checks the order of the pages as well as which ones are present.
        assertEquals(Arrays.asList(title(R.string.txt_title_tab_tutorial_reservation), title(R.string.txt_title_tab_tutorial_diets),
                title(R.string.txt_title_tab_tutorial_awards)), pages(0));
    }

    /** Centre 2 books classes, but its diet integration is "1" (not "true") and its loyalty is off. */
    @Test
    public void withoutDietsAndLoyaltyOnlyTheReservationsPageIsShown() throws Exception {
        // Only the reservations page remains: a diet flag of "1" does not count as on, and the
        // awards page needs loyalty.
        assertEquals(Arrays.asList(title(R.string.txt_title_tab_tutorial_reservation)), pages(1));
    }
}
