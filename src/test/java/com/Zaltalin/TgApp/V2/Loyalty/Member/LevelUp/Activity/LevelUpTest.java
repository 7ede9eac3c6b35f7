/*
 * Checks the levels screen and its detail under Robolectric, against a stub backend that is
 * restarted for each test. Nothing in the app starts LevelUpActivity, so the tests build it
 * directly from an Intent. The first test reaches the points screen first, so the member is signed
 * in and her 250 points are loaded. The second test signs in a member whom the level service
 * refuses, and expects the generic error with no levels shown.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Zaltalin.TgApp.ProgramStart;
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

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInMember;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Nothing in the program starts the levels screen; from the program's start ana opens her
 * points screen (the home tile "Mis puntos") and the levels screen is opened from there as its caller
 * would. She sees the programme's levels, then her level's detail: her points, her level, the next
 * one and the days left to reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesTheLevelsAndHerNextLevel() throws Exception {
        Activity main = memberPoints();
        // The detail's expectations hang on this total: 250 is above the 200 points of the second
        // level listed, which fits a current level of PLATA with ORO as the next one.
        waitFor(() -> "250".equals(text(main, R.id.tv_value)));
        // Built with the points activity as the Intent's context, as a caller would start it;
        // setup() runs the activity through create, start and resume.
        LevelUpActivity levels = Robolectric.buildActivity(LevelUpActivity.class, new Intent(main, LevelUpActivity.class)).setup().get();
        // The third title appearing means the level list has arrived, which the following item
        // assertions depend on.
        waitFor(() -> "ORO".equals(text(levels, R.id.tv_title_item_3)));
        assertEquals("BRONCE", text(levels, R.id.tv_title_item_1));
        assertEquals("DESDE 200 PUNTOS AL AÑO", text(levels, R.id.tv_value_item_2));
        assertEquals(View.VISIBLE, levels.findViewById(R.id.container_option3).getVisibility());

        ProgramStart.touch(levels.findViewById(R.id.btn_detail));
        // settle picks up the activity that the detail button started from the levels screen.
        Activity detail = ProgramStart.settle(levels);
        assertTrue(detail instanceof LevelUpDetailActivity);
        assertEquals("250 PUNTOS", text(detail, R.id.tv_titleHeaderPointer));
        assertEquals("PLATA", text(detail, R.id.tv_valueCategoryPoints));
        assertEquals("ORO", text(detail, R.id.tv_valueNextLevel));
        // The number of days left depends on the day the test runs, so only the form "digits DÍA"
        // is checked. The text itself serves as the failure message.
        assertTrue(text(detail, R.id.tv_valueTimeLeft), text(detail, R.id.tv_valueTimeLeft).matches("\\d+ DÍA"));
        // The max-level message stays invisible because a next level exists.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_maxLevelMsg).getVisibility());
    }

    @Test
    public void refusedLevelsShowTheError() throws Exception {
        // Darío is a former member: the level service refuses him.
        signInMember("1004", "tok-dario-c1-0e09");
        // Built on the application context, since no screen of the app is open for this member.
        LevelUpActivity levels = Robolectric.buildActivity(LevelUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LevelUpActivity.class)).setup().get();
        // Waits for any toast, then requires it to be the generic loyalty error string.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(levels.getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
        // The first level's container stays GONE: a refused request fills no level.
        assertEquals(View.GONE, levels.findViewById(R.id.container_option1).getVisibility());
    }
}
