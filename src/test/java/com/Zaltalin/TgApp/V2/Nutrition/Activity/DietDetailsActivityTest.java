package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J9.3 a member records his diet progress of the day: the glasses of water he has drunk. */
@RunWith(RobolectricTestRunner.class)
public class DietDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.startBackend();
        ContentTestSupport.signInMember();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aGlassOfWaterIsRecordedInTheDaysProgress() throws Exception {
        final DietDetailsActivity screen = Robolectric.buildActivity(DietDetailsActivity.class, dietScreenIntent()).setup().get();
        // The day's recorded breakfast is listed under its meal.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        CheckBox second = (CheckBox) screen.findViewById(R.id.check_glassOfWater2);
        assertFalse(second.isEnabled());

        ((CheckBox) screen.findViewById(R.id.check_glassOfWater1)).setChecked(true);

        assertEquals("0.25L", ((TextView) screen.findViewById(R.id.tv_water)).getText().toString());
        assertTrue(second.isEnabled());
        ContentTestSupport.waitUntil(() -> "1".equals(recordedDay().getString("vasosAgua")));
    }

    @Test
    public void aRefusedSaveIsReported() throws Exception {
        SharedPreferences.Editor editor = ContentTestSupport.context()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit();
        editor.putString("accessToken", "tok-expired");
        editor.commit();
        DietDetailsActivity screen = Robolectric.buildActivity(DietDetailsActivity.class, dietScreenIntent()).setup().get();

        ((CheckBox) screen.findViewById(R.id.check_glassOfWater1)).setChecked(true);

        ContentTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ContentTestSupport.signInMember();
        assertEquals("0", recordedDay().getString("vasosAgua"));
    }

    /** The extras the diet screen (NutritionFragment.showDetails) opens this screen with. */
    private static Intent dietScreenIntent() {
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 6 : calendar.get(Calendar.DAY_OF_WEEK) - 2;
        String breakfast = "{\"grasas\":\"10\",\"hidratos\":\"60\",\"nombre\":\"Avena con fruta\",\"preparacion\":\"Cocer la avena\","
                + "\"proteinas\":\"15\",\"resource_uri\":\"/menu/3/\"}";
        ArrayList<Ingestion> normal = new ArrayList<>();
        normal.add(new Ingestion("", String.valueOf(weekday), "31", "1", 420, breakfast, "/ingesta/31/"));
        ArrayList<IngestionProgressDiet> progress = new ArrayList<>();
        progress.add(new IngestionProgressDiet(1, 420, weekday + 1));
        InfoNutrition info = new InfoNutrition("1800", "2200", "420", "90", "110", "200", "260", "60", "70", "0", false, 8, 7);

        Intent intent = new Intent(ContentTestSupport.context(), DietDetailsActivity.class);
        intent.putExtra("INFO_NUTRITION", info);
        intent.putParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE", normal);
        intent.putParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE", new ArrayList<Ingestion>());
        intent.putExtra("DATE_SELECT", today);
        intent.putParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET", progress);
        return intent;
    }

    /** The day's progress as the backend's getProgresoDieta serves it to the member. */
    private static JSONObject recordedDay() throws Exception {
        LocalDate day = LocalDate.now();
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:8089/servicios/getProgresoDieta?deportiva=0").openConnection();
        call.setRequestMethod("POST");
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        String body = "{\"accessToken\":\"tok-ana-c1-5b2e\",\"idCentro\":1,\"fecha\":{\"year\":" + day.getYear()
                + ",\"month\":" + day.getMonthValue() + ",\"day\":" + day.getDayOfMonth() + "}}";
        try (OutputStream out = call.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = call.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        JSONObject middle = new JSONObject(new JSONObject(bytes.toString("UTF-8")).getString("d"));
        return new JSONObject(middle.getString("d"));
    }
}
