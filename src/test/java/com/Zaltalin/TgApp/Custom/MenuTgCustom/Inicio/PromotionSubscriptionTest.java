/*
 * Logs a member in and builds the promotions list activity directly. It opens the single promotion
 * from the captured Intent and subscribes to it. After the loading dialog closes, a different
 * dialog must be showing and no toast raised. The test then posts the same subscription itself and
 * expects the token the backend stored. The list is kept in a field so the closing loop can finish
 * both screens with their back buttons.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.Promociones.FichaPromociones;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in member opens a promotion from the club home's promotions list and subscribes to it.
 * Chain 378's club home and drawer show no promotions (MenuPresenter hides the entry; its pages are news,
 * timetable and training), so the list is opened as the club home's promotions page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionSubscriptionTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Set by openPromotion and needed at the end of the test to close the list.
     */
    private BtnInicioPromociones_ListadoPromociones list;

    private FichaPromociones openPromotion() {
        list = Robolectric.buildActivity(BtnInicioPromociones_ListadoPromociones.class).setup().get();
        ListView listView = list.findViewById(R.id.list_promociones);
        assertEquals(1, listView.getAdapter().getCount());
        // The row's Intent is captured and used to build the promotion activity by hand, since
        // Robolectric does not launch started activities on its own.
        Intent started = CentreInfo.started(() -> CentreInfo.touch(ProgramStart.row(listView, 0)));
        FichaPromociones promotion = Robolectric.buildActivity(FichaPromociones.class, started).setup().get();
        assertEquals("Matrícula gratis", ((TextView) promotion.findViewById(R.id.txt_titulo_1)).getText().toString());
        return promotion;
    }

    @Test
    public void memberSubscribesToAPromotion() throws Exception {
        // ana (member 1001) logs in from the start at centre 1, whose promotion the centre's pick keeps
        ProgramStart.memberHome();
        FichaPromociones promotion = openPromotion();

        ProgramStart.tap(promotion, "Quiero esta promoción");
        // Copied into a final local because the lambda needs an effectively final value, and the
        // copy fixes which dialog is watched.
        final Dialog loading = LoadingDialogs.dialog;
        CentreInfo.waitFor(() -> !loading.isShowing());

        Dialog done = ShadowDialog.getLatestDialog();
        // The latest dialog must be a new one, so the answer opened its own dialog after the
        // loading one.
        assertNotSame(loading, done);
        assertTrue(done.isShowing());
        assertNull(ShadowToast.getLatestToast());
        // The backend kept the subscription: asking again for the same member gives its token.
        assertEquals("PR3-1", subscribeAgain("1001"));

        // The back marks close the promotion and the list.
        CentreInfo.waitFor(() -> !done.isShowing());
        for (android.app.Activity screen : new android.app.Activity[] {promotion, list}) {
            ProgramStart.touch(screen.findViewById(R.id.menuViewButton));
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * The request repeats the subscription: centre 1, the given member, member type 0 and
     * promotion 3. The answer is wrapped twice, because outer.d is a string holding JSON whose own
     * d is again a string. Each level is parsed once more before token is read.
     */
    private String subscribeAgain(String idSocio) throws Exception {
        JSONObject body = new JSONObject();
        body.put("socio", new JSONObject());
        body.put("idCentro", 1);
        body.put("idSocio", idSocio);
        body.put("tipoSocio", 0);
        body.put("idPromocion", 3);
        Context app = RuntimeEnvironment.getApplication();
        JSONObject outer = new JSONObject(CentreInfo.post(app.getString(R.string.url_base_tgcustom) + app.getString(R.string.endpoint_subscribe_promo), body.toString()));
        return new JSONObject(new JSONObject(outer.getString("d")).getString("d")).getString("token");
    }
}
