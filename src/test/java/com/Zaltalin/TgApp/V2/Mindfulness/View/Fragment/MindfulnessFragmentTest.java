/*
 * Tests the mindfulness section. From the member's home tile, the categories load into a list; the
 * first category opens MindfulnessDetailsActivity, and its first content plays in a VideoView with
 * its title shown. A second test signs in at a centre without the feature, hosts the fragment on
 * its own, and expects the loading spinner to clear with no adapter set on the list. The backend
 * is stopped after each test.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Activity.MindfulnessDetailsActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member listens to mindfulness content. */
@RunWith(RobolectricTestRunner.class)
public class MindfulnessFragmentTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aCategoryOpensItsContentsAndAContentIsPlayed() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        MindfulnessFragment fragment = (MindfulnessFragment) ContentTestSupport.tile(main, "Mindfulness");
        final RecyclerView categories = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        // The backend holds two categories, and both must be listed.
        assertEquals(2, categories.getAdapter().getItemCount());

        ProgramStart.touch(ContentTestSupport.row(categories, 0));

        // Touching the category row starts the details activity, and settle returns that activity.
        MindfulnessDetailsActivity screen = (MindfulnessDetailsActivity) ProgramStart.settle(fragment.getActivity());
        RecyclerView contents = (RecyclerView) screen.findViewById(R.id.recycler_view);
        ProgramStart.touch(ContentTestSupport.row(contents, 0));

        VideoView player = (VideoView) screen.findViewById(R.id.video_view);
        // The audio plays through the VideoView; its URI is the backend's media path for that
        // content.
        assertEquals("http://127.0.0.1:8089/media/respiracion.mp3", shadowOf(player).getVideoURIString());
        assertEquals("Respiración consciente", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void atACentreWithoutMindfulnessNothingIsListed() throws Exception {
        // Ana logs in from the start at centre 2, which has mindfulness switched off (its drawer
        // shows no entry): the screen, shown on its own, asks and is refused.
        ProgramStart.memberHome("ana@club.test", "ana2026", 1);

        MindfulnessFragment fragment = new MindfulnessFragment();
        ContentTestSupport.host(fragment);
        final android.view.View loading = fragment.getView().findViewById(R.id.pg_sync);
        // The spinner hiding marks the end of the request, so the adapter check below does not run
        // too early.
        ContentTestSupport.waitUntil(() -> loading.getVisibility() == android.view.View.GONE);

        // The expected result of the refusal is no adapter at all, not an empty one.
        assertEquals(null, ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter());
    }
}
