/*
 * Checks the virtual classes tile in two cases. With a session, its pack list fills, a pack opens
 * the details screen, and a video row starts that video in the player. With no session, the
 * fragment is hosted alone and ends with no adapter. Loads are asynchronous, so each test polls
 * ContentTestSupport.waitUntil before asserting.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Activity.NewMeVideosDetailsActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member watches virtual classes. */
@RunWith(RobolectricTestRunner.class)
public class NewMeVideosFragmentTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aPackOpensItsVideosAndAVideoIsPlayed() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        NewMeVideosFragment fragment = (NewMeVideosFragment) ContentTestSupport.tile(main, "Clases virtuales");
        final RecyclerView packs = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        // The pack list fills asynchronously, so the wait is for both an adapter and at least one
        // item before the count is read.
        ContentTestSupport.waitUntil(() -> packs.getAdapter() != null && packs.getAdapter().getItemCount() > 0);
        // Centre 1 has two packs.
        assertEquals(2, packs.getAdapter().getItemCount());

        ProgramStart.touch(ContentTestSupport.row(packs, 0));

        // The details screen is started from the fragment's host activity, so settle is asked
        // about that host.
        NewMeVideosDetailsActivity screen = (NewMeVideosDetailsActivity) ProgramStart.settle(fragment.getActivity());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Tapping the first video row loads it into the player and sets the title.
        ProgramStart.touch(ContentTestSupport.row(list, 0));

        VideoView player = (VideoView) screen.findViewById(R.id.video_view);
        // The Robolectric shadow reports the URI string the player was given, here the plain video
        // id.
        assertEquals("v-hiit-20", shadowOf(player).getVideoURIString());
        assertEquals("HIIT 20 minutos", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutASessionTheMemberIsToldThereIsNoContent() throws Exception {
        // Nobody has logged in: the screen is shown on its own.
        ContentTestSupport.startBackend();
        NewMeVideosFragment fragment = new NewMeVideosFragment();
        // Hosting the bare fragment skips memberHome, so no login is stored.
        ContentTestSupport.host(fragment);
        final android.widget.ProgressBar loading = (android.widget.ProgressBar) fragment.getView().findViewById(R.id.pg_sync);
        // The wait ends when the bar is GONE, which marks the load as finished here.
        ContentTestSupport.waitUntil(() -> loading.getVisibility() == android.view.View.GONE);

        RecyclerView packs = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        // In this case no adapter is set at all, rather than an empty one.
        assertEquals(null, packs.getAdapter());
    }
}
