package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideosDetailsActivity;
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

/** J9.5 the member watches virtual classes. */
@RunWith(RobolectricTestRunner.class)
public class NewMeVideosFragmentTest {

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
    public void aPackOpensItsVideosAndAVideoIsPlayed() throws Exception {
        NewMeVideosFragment fragment = new NewMeVideosFragment();
        AppCompatActivity host = ContentTestSupport.host(fragment);
        final RecyclerView packs = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        // Centre 1 has two packs.
        assertEquals(2, packs.getAdapter().getItemCount());

        packs.measure(0, 0);
        packs.layout(0, 0, 1080, 1920);
        packs.getChildAt(0).performClick();

        Intent videos = shadowOf(host).getNextStartedActivity();
        assertEquals(NewMeVideosDetailsActivity.class.getName(), videos.getComponent().getClassName());

        NewMeVideosDetailsActivity screen = Robolectric.buildActivity(NewMeVideosDetailsActivity.class, videos).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        VideoView player = (VideoView) screen.findViewById(R.id.video_view);
        assertEquals("v-hiit-20", shadowOf(player).getVideoURIString());
        assertEquals("HIIT 20 minutos", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutASessionTheMemberIsToldThereIsNoContent() throws Exception {
        android.content.SharedPreferences prefs = com.Zaltalin.TgApp.V2.Application.ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", android.content.Context.MODE_PRIVATE);
        prefs.edit().putString("accessToken", "expired").commit();

        NewMeVideosFragment fragment = new NewMeVideosFragment();
        ContentTestSupport.host(fragment);
        final android.widget.ProgressBar loading = (android.widget.ProgressBar) fragment.getView().findViewById(R.id.pg_sync);
        ContentTestSupport.waitUntil(() -> loading.getVisibility() == android.view.View.GONE);

        RecyclerView packs = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        assertEquals(null, packs.getAdapter());
    }
}
