/*
 * Lists workout routines and opens the detail screen for the one the user taps, with a presenter
 * in between. On each resume the presenter reloads the routines and calls showObjectives, which
 * puts a new adapter on the list. A tap reads the item from that adapter and hands it to the
 * presenter, which calls showObjective to start WorkoutDetailActivity with the item as an extra.
 * The presenter is created in onCreate and released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ObjectiveView;
import com.Zaltalin.TgApp.WorkoutObjectivesPresenter;
import com.Zaltalin.TgApp.WorkoutObjectivesView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.WorkoutTemplatesAdapter;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Desde este Activity podemos ver las rutinas (WorkoutTemplatesAdapter) y, al seleccionar una, abrir el detalle del
 * workout (WorkoutDetailActivity).
 * <p/>
 * Este Activity es basado totalmente en el patron MVP.
 */
public class WorkoutActivity extends TgBaseActivity implements AdapterView.OnItemClickListener, WorkoutObjectivesView {

    /**
     * Bound by ButterKnife in onCreate and null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_workout)
    ListView lv_workout;
    @BindView(R.id.pb_receiving_data)
    ProgressBar pb_receiving_data;
    /**
     * Receives item clicks and lifecycle calls. It is created after binding, so its callbacks can
     * use the views.
     */
    private ObjectiveView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_workout_v2);
        //logEvents
        ClassApplication.getInstance().logEvent("View_Training_Libre_Workout", null);

        // Binding must come first because setupToolbar and the listener setup below use the bound
        // views.
        ButterKnife.bind(WorkoutActivity.this, WorkoutActivity.this);
        setupToolbar();
        // The listener is set before any adapter exists, and while the list is empty no item can
        // be clicked.
        lv_workout.setOnItemClickListener(this);
        presenter = new WorkoutObjectivesPresenter(this);
    }

    /*Funciones correspondientes a la de las vistas, importantes para el uso del MVP.*/

    @Override
    public void setupToolbar() {
        TextView toolbarTv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTv);
        // Same custom-title setup as the other screens, with the workout title text.
        toolbarTv.setText(getResources().getString(R.string.txt_workout));
        toolbarTv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showObjectives(final List<ObjetivesWorkout> objectives) {
        // Every call builds a fresh adapter, so each reload replaces the whole list.
        lv_workout.setAdapter(new WorkoutTemplatesAdapter(this, objectives));
    }

    @Override
    public void showObjective(final ObjetivesWorkout objetivesWorkout) {
        try {
            Intent myIntent = new Intent(WorkoutActivity.this, WorkoutDetailActivity.class);
            // The extra key must be the one WorkoutDetailActivity reads.
            myIntent.putExtra("INTEM_OBJETIVES_WORKOUT", objetivesWorkout);
            startActivity(myIntent);
            // Must come right after startActivity to replace the default animation for this
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showProgress() {
        pb_receiving_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_receiving_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item comes from the current adapter by its position. If no adapter is set,
            // getAdapter() returns null, and the resulting exception is caught and logged.
            ObjetivesWorkout objective = (ObjetivesWorkout) lv_workout.getAdapter().getItem(position);
            presenter.showObjective(objective);
        } catch (NullPointerException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /*Funciones del Activiy, las cuales las utilizamos para romper y liberar el activity.*/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is refreshed when the user comes back from the
        // detail screen.
        presenter.reload();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.release();
        super.onDestroy();
    }

}
