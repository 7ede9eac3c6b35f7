/*
 * Opens the news tile and checks each listed title against the club data resource, filtered the
 * same way the test expects the app to filter it. It then opens the first item and checks the
 * title and description on the details screen. newsOfCentre builds the expected values straight
 * from that resource, so the test follows the data file instead of fixed strings.
 */
package com.Zaltalin.TgApp.V2.News.Fragment;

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
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** The member reads the club's news. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theCentresNewsAreListedAndOneIsRead() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        NewsFragment fragment = (NewsFragment) ContentTestSupport.tile(main, "Noticias");
        final ListView news = (ListView) fragment.getView().findViewById(R.id.lv_news);
        ContentTestSupport.waitUntil(() -> news.getAdapter() != null);

        // Of centre 1's club items, those of type 7 (news) are listed, in the data file's order.
        java.util.List<String> expected = newsOfCentre(1, "titulo1");
        assertEquals(expected.size(), news.getAdapter().getCount());
        // The adapter can hold the rows before the ListView has laid them out, and getChildAt only
        // sees laid-out rows.
        ContentTestSupport.waitUntil(() -> news.getChildCount() == expected.size());
        for (int i = 0; i < expected.size(); i++) {
            TextView title = news.getChildAt(i).findViewById(R.id.tv_title);
            // A hidden title compares as an empty string, so a row whose title is not shown fails
            // against its expected text.
            assertEquals(expected.get(i), title.isShown() ? title.getText().toString() : "");
        }
        ProgramStart.touch(ProgramStart.row(news, 0));

        NewsDetails details = (NewsDetails) ProgramStart.settle(fragment.getActivity());
        assertEquals(expected.get(0), ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The description is read with the same filter, so its first entry belongs to the first
        // listed item.
        assertEquals(newsOfCentre(1, "descripcion1").get(0), ((TextView) details.findViewById(R.id.tv_description)).getText().toString());
    }

    /**
     * Parses the JSON resource anew on each call and returns the given field of every newsItems
     * entry whose idCentro equals centre and whose tipo is 7, in file order. It returns an empty
     * list when nothing matches, and an entry missing either key throws.
     */
    private static java.util.List<String> newsOfCentre(int centre, String field) throws Exception {
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                BackendServer.class.getResourceAsStream("/club_data.json"), "UTF-8")).getAsJsonObject();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : data.getAsJsonArray("newsItems")) {
            com.google.gson.JsonObject item = e.getAsJsonObject();
            if (item.get("idCentro").getAsInt() == centre && item.get("tipo").getAsInt() == 7) {
                titles.add(item.get(field).getAsString());
            }
        }
        return titles;
    }
}
