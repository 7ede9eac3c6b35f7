/*
 * Hosts the routine fragment under a toolbar whose up arrow closes the screen. The fragment is
 * added only on first creation, and on recreation the fragment manager restores it.
 */
package com.Zaltalin.TgApp.V2.Calendar.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.proyecto.mygofit.R;

/**
 * The routine of one session of the plan or of the calendar: hosts the routine screen
 * (ExercisesRoutineActivity), which reads the session
 * from this activity's "SESSIONS_TRAINING", "INFO_GENERAL_SESSION" and "ORIGIN_CUSTOM" extras.
 */
public class ViewContainerRoutineWorkoutActivity extends TgBaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.frameLayout) FrameLayout frameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_routine_workout);
        ButterKnife.bind(this);

        // The empty title keeps the app name off the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager brings the fragment back by itself; adding it
        // again would put a second copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, new ExercisesRoutineActivity())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up simply finishes, which returns to whichever screen opened the routine.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
