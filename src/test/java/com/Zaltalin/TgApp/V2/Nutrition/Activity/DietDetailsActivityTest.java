/*
 * Exercises the diet screens against the local backend: first the nutrition tile's summary, then
 * the details screen, where a glass of water and a menu are ticked and unticked. After each tap
 * the test polls until the screen updates. It then reads the recorded day straight from the
 * backend over HTTP with recordedDay, so both what the member sees and what the club stored are
 * checked. The second test swaps the saved token for one the backend refuses before any save, and
 * expects an alert with no glass recorded.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.proyecto.mygofit.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member sees his diet of the day; he records his diet progress: the glasses of water and the menus taken. */
@RunWith(RobolectricTestRunner.class)
public class DietDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.startBackend();
        // a fresh start of the app: the diet's lists, which the app keeps in static fields, are empty
        com.Zaltalin.TgApp.IngestionStoreImpl store = new com.Zaltalin.TgApp.IngestionStoreImpl(null, true);
        store.getFirstIngestions().clear();
        store.getSecondIngestions().clear();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * From the start: ana opens her diet of the day, then its details (the menus of each
     * meal), drinks a glass of water and takes her breakfast, then unticks it.
     */
    @Test
    public void theDietOfTheDayIsShownAndWaterAndAMenuAreRecorded() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        NutritionFragment diet = (NutritionFragment) ContentTestSupport.tile(main, "Nutrición");
        final View summary = diet.getView().findViewById(R.id.container_main);
        final TextView protein = (TextView) diet.getView().findViewById(R.id.txt_val_proteinas);
        // Both conditions are awaited because waiting on visibility alone could read an empty
        // protein value.
        ContentTestSupport.waitUntil(() -> summary.getVisibility() == View.VISIBLE && protein.getText().length() > 0);
        // Her day is a sport day (the diet screen asks for one), so the sport diet of the diet service (id 31) is shown.
        assertEquals("25", protein.getText().toString());
        assertEquals("20", ((TextView) diet.getView().findViewById(R.id.txt_val_grasas)).getText().toString());

        ProgramStart.touch(diet.getView().findViewById(R.id.btn_ver_detalles));
        DietDetailsActivity screen = (DietDetailsActivity) ProgramStart.settle(diet.getActivity());
        CheckBox second = (CheckBox) screen.findViewById(R.id.check_glassOfWater2);
        // The second glass can only be ticked once the first one is.
        assertFalse(second.isEnabled());

        ProgramStart.touch(screen.findViewById(R.id.check_glassOfWater1));

        // One glass counts as 0.25 litres.
        assertEquals("0.25L", ((TextView) screen.findViewById(R.id.tv_water)).getText().toString());
        assertTrue(second.isEnabled());
        // The screen's own update is not enough: this polls the backend until its stored count for
        // today reads 1.
        ContentTestSupport.waitUntil(() -> "1".equals(recordedDay().getString("vasosAgua")));

        // Her sport diet's menus, each under its meal, with their calories; none taken yet.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Header and menu rows alternate: row 0 is breakfast, 1 its menu, 2 mid-morning, 3 its
        // menu.
        assertEquals("Desayuno", row(list, 0, R.id.tv_title));
        assertEquals("Avena con fruta", row(list, 1, R.id.tv_title));
        assertEquals("550 kcal", row(list, 1, R.id.tv_kcal));
        assertEquals("Media mañana", row(list, 2, R.id.tv_title));
        assertEquals("Yogur con nueces", row(list, 3, R.id.tv_title));
        final TextView taken = (TextView) screen.findViewById(R.id.tv_calories);
        assertEquals("0 kcal", taken.getText().toString());

        // Ticks the breakfast menu at row 1, whose 550 kcal should move the taken total from 0 to
        // 550.
        ProgramStart.touch(ContentTestSupport.row(list, 1).findViewById(R.id.check_menu));

        ContentTestSupport.waitUntil(() -> "550 kcal".equals(taken.getText().toString()));
        JSONObject day = recordedDay();
        assertEquals("1", day.getString("vasosAgua"));
        // The stored intake is matched as a substring of the array's JSON, so any keys after
        // calorias don't matter.
        assertTrue(day.getJSONArray("ingestas").toString().contains("{\"idIngesta\":1,\"calorias\":550,"));
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.check_menu)).isChecked());

        // She unticks it: the club keeps 0 kcal of her breakfast.
        ProgramStart.touch(ContentTestSupport.row(list, 1).findViewById(R.id.check_menu));

        ContentTestSupport.waitUntil(() -> "0 kcal".equals(taken.getText().toString()));
        // Unticking keeps an entry for intake 1 with 0 calories instead of removing it.
        assertTrue(recordedDay().getJSONArray("ingestas").toString().contains("{\"idIngesta\":1,\"calorias\":0,"));
    }

    /**
     * getChildAt indexes laid-out rows, so position equals the adapter position only while the
     * list is unscrolled and the row is on screen.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void aRefusedSaveIsReported() throws Exception {
        NutritionFragment diet = (NutritionFragment) ContentTestSupport.tile(ProgramStart.memberHome(), "Nutrición");
        final View summary = diet.getView().findViewById(R.id.container_main);
        // Waiting for the summary means the diet has loaded with the valid token before that token
        // is replaced.
        ContentTestSupport.waitUntil(() -> summary.getVisibility() == View.VISIBLE);
        // Meanwhile the club has ended the session (the stand-in keeps no expiry): a token it refuses.
        ContentTestSupport.context().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-expired").commit();
        // commit above wrote the refused token synchronously, so the details screen and its save
        // read it.
        ProgramStart.touch(diet.getView().findViewById(R.id.btn_ver_detalles));
        DietDetailsActivity screen = (DietDetailsActivity) ProgramStart.settle(diet.getActivity());

        ProgramStart.touch(screen.findViewById(R.id.check_glassOfWater1));

        // The save is refused: the screen tells the member, and the day keeps no glass.
        ContentTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // recordedDay sends its own fixed token, not the one in preferences, so it can still read
        // the day after the save was refused.
        assertEquals("0", recordedDay().getString("vasosAgua"));
    }

    /** The day's progress as the backend's getProgresoDieta serves it to the member. */
    private static JSONObject recordedDay() throws Exception {
        // The query is for the current local day, the day the taps above are expected to be stored
        // under.
        LocalDate day = LocalDate.now();
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:8089/servicios/getProgresoDieta?deportiva=0").openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        // The date goes out as separate year, month and day numbers, with the month 1-based as
        // LocalDate gives it.
        String body = "{\"accessToken\":\"tok-ana-c1-5b2e\",\"idCentro\":1,\"fecha\":{\"year\":" + day.getYear()
                + ",\"month\":" + day.getMonthValue() + ",\"day\":" + day.getDayOfMonth() + "}}";
        try (OutputStream out = call.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = call.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // The reply is wrapped twice: its d field is a JSON string whose own d field is another
        // JSON string holding the day. Each level is parsed in turn, so {"d":"{\"d\":\"{...}\"}"}
        // yields the inner object.
        JSONObject middle = new JSONObject(new JSONObject(bytes.toString("UTF-8")).getString("d"));
        return new JSONObject(middle.getString("d"));
    }
}
