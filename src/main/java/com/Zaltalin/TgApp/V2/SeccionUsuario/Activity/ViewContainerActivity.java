/*
 * Hosts the content of one menu option. onCreate reads the option number and passes it to
 * MenuOptionPresenter, which is given this activity as its screen and whose callbacks are the
 * MenuOptionsScreen methods below. Three of those callbacks swap a fragment into frameLayout
 * through show, the title and subtitle go to the action bar, and the rest do nothing.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Zaltalin.TgApp.MenuOptionListener;
import com.Zaltalin.TgApp.MenuOptionPresenter;
import com.Zaltalin.TgApp.MenuOptionsScreen;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.Zaltalin.TgApp.V2.Queries.Fragment.QueriesFragment;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.proyecto.mygofit.R;

/**
 * Container screen of the member's section: its "OPTION_MENU" extra names a menu option, whose
 * title MenuOptionPresenter puts on the toolbar and whose content it asks for. The program sends
 * option 15, free training (from the routine entry and from the routine screen); daily training
 * (3) shows the routine, queries (11) the queries by e-mail. The other options have no sender and
 * show their title only.
 */
public class ViewContainerActivity extends TgBaseActivity implements MenuOptionsScreen {

    private Toolbar toolbar;
    private MenuOptionListener presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_routine_workout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        presenter = new MenuOptionPresenter(this);
        // The option is asked for only on a fresh start. After recreation, the fragment manager
        // restores the fragment placed earlier, so the option is not requested again.
        if (savedInstanceState == null) {
            // A missing extra gives option 0.
            presenter.onOptionSelected(getIntent().getIntExtra("OPTION_MENU", 0));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onCancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // replace leaves only the new fragment in frameLayout, so calling show twice never stacks
        // two options. Nothing is added to the back stack, so back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    /**
     * The cast selects Activity's setTitle(CharSequence) for the call.
     */
    @Override public void setTitle(String title) { super.setTitle((CharSequence) title); }
    @Override public void setHeader(String header) { }
    /**
     * Only the subtitle is put on the toolbar; description is not displayed here.
     */
    @Override public void showSubtitleAndDescription(String subtitle, String description) { toolbar.setSubtitle(subtitle); }
    @Override public void showCards() { }
    @Override public void showTrainingFreeFragment() { show(new TrainingFreeFragment()); }
    @Override public void showTable() { }
    @Override public void showHistory() { }
    @Override public void showCalendar() { }
    @Override public void showExercisesRoutine() { show(new ExercisesRoutineActivity()); }
    @Override public void showChart() { }
    @Override public void showQueriesFragment() { show(new QueriesFragment()); }
    @Override public void showDetails() { }
}
