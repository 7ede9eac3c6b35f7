package com.Zaltalin.TgApp.Custom;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;

import androidx.test.platform.app.InstrumentationRegistry;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.CenterLocation;
import com.Zaltalin.TgApp.NewsCache;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: what the program keeps in preferences at login for the club screens. It asks the
 * backend stand-in for the centre's items and texts (url_base_tgcustom + endpoint_get_items_noticias)
 * and stores them as the centre choice does: items by tipo and contacts through NewsCache, texts in
 * "TextosCentro".
 */
public final class CentreInfo {

    private CentreInfo() {
    }

    public static void load(int idCentro) throws Exception {
        Context app = ClassApplication.getAppContext();
        String url = app.getString(R.string.url_base_tgcustom) + app.getString(R.string.endpoint_get_items_noticias) + "?idIdioma=1";
        JSONObject body = new JSONObject();
        body.put("idCentro", idCentro);
        body.put("itemsNoticias", new JSONArray());
        JSONObject outer = new JSONObject(post(url, body.toString()));
        JSONObject data = new JSONObject(new JSONObject(outer.getString("d")).getString("d"));

        ArrayList<Object>[] byType = new ArrayList[8];
        for (int t = 0; t < byType.length; t++) {
            byType[t] = new ArrayList<>();
        }
        JSONArray items = data.getJSONArray("itemsNoticias");
        for (int i = 0; i < items.length(); i++) {
            ItemsNoticias_WebService item = new ItemsNoticias_WebService(items.getJSONObject(i));
            if (item.getTipo() >= 1 && item.getTipo() <= 7) {
                byType[item.getTipo()].add(item);
            }
        }
        NewsCache.saveServiceItems(byType[1]);
        NewsCache.saveAdvantageItems(byType[2]);
        NewsCache.saveClubItems(byType[3]);
        NewsCache.saveFacilityItems(byType[4]);
        NewsCache.saveTeamItems(byType[5]);
        NewsCache.savePromotionItems(byType[6]);
        NewsCache.saveNoveltyItems(byType[7]);

        ArrayList<CenterLocation> contacts = new ArrayList<>();
        JSONArray contacta = data.getJSONArray("contacta");
        for (int i = 0; i < contacta.length(); i++) {
            contacts.add(new CenterLocation(contacta.getJSONObject(i)));
        }
        NewsCache.saveContacts(contacts);

        Textos texts = new Textos(data.getJSONArray("textos").getJSONObject(0));
        SharedPreferences.Editor editor = app.getSharedPreferences("TextosCentro", Context.MODE_PRIVATE).edit();
        editor.putString("TituloClub", texts.getTituloClub());
        editor.putString("TituloConocenos", texts.getTituloConocenos());
        editor.putString("TituloEquipo", texts.getTituloEquipo());
        editor.putString("TituloServicios", texts.getTituloServicios());
        editor.putString("TituloVentajas", texts.getTituloVentajas());
        editor.putString("TituloInstalaciones", texts.getTituloInstalaciones());
        editor.putString("TituloPromociones2", texts.getTituloPromociones2());
        editor.putString("TituloNovedades2", texts.getTituloNovedades2());
        editor.putString("TituloPreinscripcion", texts.getTituloPreinscripcion());
        editor.commit();
    }

    public static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), at most 10 s. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the action and returns the Intent of the activity it starts as the system receives it:
     * written to a Parcel when startActivity is called (screens clear their extras right after).
     */
    public static Intent started(Runnable action) {
        final Intent[] captured = new Intent[1];
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Instrumentation.ActivityMonitor monitor = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                captured[0] = Intent.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                return null;
            }
        };
        instrumentation.addMonitor(monitor);
        try {
            action.run();
        } finally {
            instrumentation.removeMonitor(monitor);
        }
        return captured[0];
    }
}
