/*
 * Robolectric test that goes from the member home screen into the training container and reads its
 * free-training list. It waits until the top menu has been filled and touches its first shortcut,
 * and ProgramStart.settle returns the activity that opened. The test then selects the second tab
 * by its label and waits until the free-training ListView exists and has rows. Finally it compares
 * the row titles with string resources.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the program's start: ana taps her home screen's "my training" shortcut; the training
 * container opens with her routine and free training tabs, and free training lists the ways to
 * train (workout templates, club activities, run, sports).
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerTrainingTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberOpensTheFreeTrainingOptionsFromHerTrainingShortcut() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        final ViewGroup shortcuts = main.findViewById(R.id.container_top_menu);
        // The first child is read only after this wait, because the shortcut row starts empty.
        HealthHost.waitFor(() -> shortcuts.getChildCount() > 0);
        assertEquals("MI ENTRENAMIENTO", ((TextView) shortcuts.getChildAt(0).findViewById(R.id.textView_home_title_option)).getText().toString());
        ProgramStart.touch(shortcuts.getChildAt(0));
        Activity container = ProgramStart.settle(main);

        assertEquals("Mi entrenamiento", ((Toolbar) container.findViewById(R.id.toolbar)).getTitle().toString());

        TabLayout tabs = container.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The tab label is compared in upper case, the form the tab shows.
        assertEquals(container.getString(R.string.txt_free_training_option).toUpperCase(), tabs.getTabAt(1).getText().toString());
        ProgramStart.tap(container, container.getString(R.string.txt_free_training_option));

        // The list is looked up inside the check because its view may not exist yet when the tab
        // has just been tapped.
        HealthHost.waitFor(() -> {
            ListView options = container.findViewById(R.id.lv_training_free);
            return options != null && options.getAdapter() != null && options.getAdapter().getCount() > 0;
        });
        ListView options = container.findViewById(R.id.lv_training_free);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            titles.add(((TrainingFree) options.getAdapter().getItem(i)).getTitle());
        }
        // Titles are compared with the app's string resources, not with fixed text, and in this
        // order.
        assertEquals("[" + container.getString(R.string.txt_workout) + ", " + container.getString(R.string.txt_directed_activity) + ", "
                + container.getString(R.string.txt_run) + ", " + container.getString(R.string.txt_sports) + "]", titles.toString());
    }
}
