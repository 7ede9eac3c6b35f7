package com.Zaltalin.TgApp.V2.News.Fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.V2.News.Activity.NewsDetails;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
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
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theCentresNewsAreListedAndOneIsRead() throws Exception {
        NewsFragment fragment = new NewsFragment();
        AppCompatActivity host = ContentTestSupport.host(fragment);
        final ListView news = (ListView) fragment.getView().findViewById(R.id.lv_news);
        ContentTestSupport.waitUntil(() -> news.getAdapter() != null);

        // Centre 1 has one piece of news among its club items.
        assertEquals(1, news.getAdapter().getCount());
        news.performItemClick(news.getAdapter().getView(0, null, news), 0, 0);

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetails.class.getName(), open.getComponent().getClassName());
        // A device copies the extras when the screen starts; the fragment empties its list right
        // after, so the test hands the screen the item the fragment put in it.
        java.util.ArrayList item = new java.util.ArrayList();
        item.add(news.getAdapter().getItem(0));
        open.putParcelableArrayListExtra("ListaItemsNovedades", item);
        NewsDetails details = Robolectric.buildActivity(NewsDetails.class, open).setup().get();
        assertEquals("Piscina cubierta", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }
}
