package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.proyecto.mygofit.R;

/**
 * Container screen of the member's section: shows under a toolbar the screen its "OPTION_MENU"
 * extra names. Option 15 is the member's routine (ExercisesRoutineActivity), sent by the routine
 * entry (AssignTrainingViewActivity) and by the routine screen itself.
 */
public class ViewContainerActivity extends TgBaseActivity {

    private static final int OPTION_ROUTINE = 15;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_container_routine_workout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Fragment fragment = null;
        if (getIntent().getIntExtra("OPTION_MENU", 0) == OPTION_ROUTINE) {
            fragment = new ExercisesRoutineActivity();
        }
        if (savedInstanceState == null && fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
