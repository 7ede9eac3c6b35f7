/*
 * Checks the app-recommendation QR screen, which the tests build directly from an Intent. The
 * first test signs in the default member through memberHome and expects the title, the question
 * text and a QR image. The second signs in a member whom the service refuses, and expects loading
 * to end with an empty title and no image.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInMember;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The member opens the screen with the QR that recommends the app (nothing in the program
 * starts it yet; it is opened directly) and sees the QR with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendAppTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberShowsHerRecommendationQr() throws Exception {
        // Signing in before open() gives the screen, which starts loading as soon as it is built,
        // a member to ask for.
        ProgramStart.memberHome();
        RecommendAppActivity screen = open();
        waitFor(() -> "RECOMIENDA LA APP".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("¿CÓMO FUNCIONA?", ((TextView) screen.findViewById(R.id.tv_question)).getText().toString());
        // The QR image arrives separately from the texts, so it is awaited on its own.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_reader_qr)).getDrawable() != null);
    }

    @Test
    public void formerMemberGetsNoQr() throws Exception {
        signInMember("1004", "tok-dario-c1-0e09");
        RecommendAppActivity screen = open();
        // The answer (a refusal) ends the loading; the QR stays empty.
        waitFor(() -> screen.findViewById(R.id.pb_sync).getVisibility() != View.VISIBLE);
        // The title stays empty because the refusal leaves the texts unset.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertNull(((ImageView) screen.findViewById(R.id.iv_reader_qr)).getDrawable());
    }

    private static RecommendAppActivity open() {
        // Built on the application context; setup() runs the lifecycle through resume, which
        // starts the screen's loading.
        return Robolectric.buildActivity(RecommendAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendAppActivity.class)).setup().get();
    }
}
