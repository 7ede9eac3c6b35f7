/*
 * Checks the write-your-review screens, which the tests build directly since nothing in the app
 * starts them. The container's pager is filled from the backend. Its detail button starts
 * WriteYourReviewDetailActivity, which the test builds from the captured Intent to list the
 * pending reviews, and a pending row starts the survey launcher. A token the backend refuses must
 * show the generic loyalty error and leave the pager empty.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInMember;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member opens "write your review" (nothing in the program starts it yet; it is opened
 * directly), sees his pending reviews and starts the survey of one.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteYourReviewTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberReviewsAPendingClass() throws Exception {
        // Signs in the default member before the container is built, because the container loads
        // as soon as it is set up.
        ProgramStart.memberHome();
        ContainerWriteYourReviewActivity container = open();
        // The pager's adapter is set when the backend answers, so it is awaited.
        waitFor(() -> ((ViewPager) container.findViewById(R.id.viewPager)).getAdapter() != null);

        ProgramStart.touch(container.findViewById(R.id.btn_detail));
        // The started Intent is captured rather than run, then passed through
        // ProgramStart.delivered to build the detail screen.
        Intent started = shadowOf(container).getNextStartedActivity();
        assertEquals(WriteYourReviewDetailActivity.class.getName(), started.getComponent().getClassName());
        WriteYourReviewDetailActivity detail = Robolectric.buildActivity(WriteYourReviewDetailActivity.class, ProgramStart.delivered(started)).setup().get();
        ListView pending = detail.findViewById(R.id.lv_pendingFeedback);
        // Two pending reviews are listed, and row 0 is the spinning class.
        assertEquals(2, pending.getAdapter().getCount());
        assertEquals("Spinning del 02/12/2026", ((PendingFeedback) pending.getAdapter().getItem(0)).getTitle());

        touchRow(pending, 0);
        // A touched pending row starts the survey launcher; the check compares the class name
        // alone.
        assertEquals(SurveyLauncherActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberPagesOnThroughTheReviewInfo() throws Exception {
        ProgramStart.memberHome();
        ContainerWriteYourReviewActivity container = open();
        ViewPager pager = container.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // two feedback items give three pages; the indicator's next dot moves on and builds the third
        ProgramStart.touch(container.findViewById(R.id.indicator));
        // One step moves the pager to page 1, and the pager then holds all three page views.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void refusedTokenShowsTheLoyaltyError() throws Exception {
        // Signs in with a token the backend refuses, so the container's request fails.
        signInMember("1001", "tok-expired");
        ContainerWriteYourReviewActivity container = open();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(container.getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
        // The pager gets no adapter, because the refusal leaves it empty.
        assertNull(((ViewPager) container.findViewById(R.id.viewPager)).getAdapter());
    }

    private static ContainerWriteYourReviewActivity open() {
        // Built on the application context; setup() runs the lifecycle through resume, which
        // starts the pager's loading.
        return Robolectric.buildActivity(ContainerWriteYourReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerWriteYourReviewActivity.class)).setup().get();
    }
}
