/*
 * Lists the exercises that match a filter for a training session and lets the user add one through
 * a single action button. onResume reads an ExercisesFilter and a Session from the launching
 * intent into fields and passes them to ExerciseListPresenter.applyFilter. The presenter answers
 * through the ListExercisesView callbacks, which toggle the progress bar, enable the button, fill
 * the list or close the screen. A button click sends the same stored filter and session back to
 * the presenter's onSelectAction.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesFilterAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ExerciseSelectorView;
import com.Zaltalin.TgApp.ExerciseListPresenter;
import com.Zaltalin.TgApp.ListExercisesView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ListExercisesActivity extends TgBaseActivity implements View.OnClickListener, ListExercisesView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_generic)
    ListView lv_generic;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_action)
    Button btn_action;
    /**
     * Typed by its interface; created in onCreate and released in onDestroy.
     */
    private ExerciseSelectorView presenter;
    /**
     * filter and session are reassigned from intent extras on every onResume and stay null until
     * the first one; onClick passes whatever they hold at click time.
     */
    private ExercisesFilter filter;
    private ExercisesFilterAdapter adapter;
    private Session session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_exercises_v2);
        ButterKnife.bind(this, this);
        setupToolbar();
        setButtonText();
        applyFonts();
        setClickListeners();
        presenter = new ExerciseListPresenter(this);
    }

    @Override
    public void setupToolbar() {
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.btn_add_exercise).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Blanked before setSupportActionBar so the bar shows only the custom toolbar_title text
        // set above, not the default title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when a bar exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, btn_action);
    }

    @Override
    public void setClickListeners() {
        btn_action.setOnClickListener(this);
    }

    @Override
    public void setButtonText() {
        btn_action.setText(R.string.btn_add_exercise);
    }

    @Override
    public void showExercises(ArrayList<ModelAdapterFilterExercises> arrayList) {
        // Each call builds a new adapter over the given list and replaces whatever list was shown
        // before.
        adapter = new ExercisesFilterAdapter(this, arrayList);
        lv_generic.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift when it
        // hides.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        btn_action.setEnabled(enabled);
    }

    @Override
    public void onClick(View view) {
        presenter.onSelectAction(view.getId(), session, filter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            // Read inside the try so a failing extra or presenter call is logged instead of
            // crashing the resume; applyFilter runs before super.onResume.
            filter = getIntent().getParcelableExtra("ITEM_FILTER_EXERCISES");
            session = (Session) getIntent().getParcelableExtra("ITEM_ROUTINE_SESSION");
            presenter.applyFilter(filter, session);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is called with release while the activity is being destroyed.
        presenter.release();
        super.onDestroy();
    }
}
