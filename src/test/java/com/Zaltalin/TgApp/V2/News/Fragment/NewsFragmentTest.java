package com.Zaltalin.TgApp.V2.News.Fragment;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.News.Activity.NewsDetails;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J9.1 the member reads the club's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theCentresNewsAreListedAndOneIsRead() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        NewsFragment fragment = (NewsFragment) ProgramStart.open(main, R.id.nav_view, R.id.nav_news);
        final ListView news = (ListView) fragment.getView().findViewById(R.id.lv_news);
        ContentTestSupport.waitUntil(() -> news.getAdapter() != null);

        // Of centre 1's club items, those of type 7 (news) are listed, in the data file's order.
        java.util.List<String> expected = newsTitlesOfCentre(1);
        assertEquals(expected.size(), news.getAdapter().getCount());
        ContentTestSupport.waitUntil(() -> news.getChildCount() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            TextView title = news.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals(expected.get(i), title.isShown() ? title.getText().toString() : "");
        }
        Object first = news.getAdapter().getItem(0);
        shadowOf(news).performItemClick(0);

        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetails.class.getName(), open.getComponent().getClassName());
        // A device copies the extras when the screen starts; the fragment empties its list right
        // after, so the test hands the screen the item the fragment put in it.
        java.util.ArrayList item = new java.util.ArrayList();
        item.add(first);
        open.putParcelableArrayListExtra("ListaItemsNovedades", item);
        NewsDetails details = Robolectric.buildActivity(NewsDetails.class, open).setup().get();
        assertEquals(expected.get(0), ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    private static java.util.List<String> newsTitlesOfCentre(int centre) throws Exception {
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                BackendServer.class.getResourceAsStream("/club_data.json"), "UTF-8")).getAsJsonObject();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : data.getAsJsonArray("newsItems")) {
            com.google.gson.JsonObject item = e.getAsJsonObject();
            if (item.get("idCentro").getAsInt() == centre && item.get("tipo").getAsInt() == 7) {
                titles.add(item.get("titulo1").getAsString());
            }
        }
        return titles;
    }
}
