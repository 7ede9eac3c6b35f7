/*
 * Robolectric test that builds ContainerTutorials directly and follows it to the centre list.
 * After starting BackendServer through HealthHost, it checks the pager's page count and the first
 * page's title. It then touches that page's close button, takes the activity that opened and waits
 * until its centre list shows two rows. Last, it reads the flag that the close stored in shared
 * preferences.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Nothing in the program starts the welcome tutorial (a first start opens the centre list
 * itself), so it is launched as a starter would: its four pages, the notice page's text, and its
 * close button marks the first access done and opens the chain's centres.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerTutorialsTest {

    @After
    public void stopBackend() {
        stubs.backend.BackendServer.stop();
    }

    @Test
    public void firstTimeUserReadsTheWelcomeTutorialAndGoesOnToTheCentres() throws Exception {
        // The server must run before the close, because the centre list it leads to is filled from
        // it.
        HealthHost.startBackend();
        ContainerTutorials tutorials = Robolectric.buildActivity(ContainerTutorials.class).setup().get();
        ViewPager pager = tutorials.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position, so this finds page 0.
        View page = tutorials.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        assertEquals(tutorials.getString(R.string.txt_title_tab_tutorial_warning).toUpperCase(),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        ProgramStart.touch(page.findViewById(R.id.iv_closeView));
        Activity centres = ProgramStart.settle(tutorials);
        assertTrue(centres instanceof ViewCenterActivity);
        // waitFor polls until both centres from the server's data are listed.
        HealthHost.waitFor(() -> ((ListView) centres.findViewById(R.id.list_centros)).getCount() == 2);
        // false is the fallback, so this passes only if the close wrote true.
        assertTrue(tutorials.getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE).getBoolean("FIRTS_ACCESS", false));
    }
}
