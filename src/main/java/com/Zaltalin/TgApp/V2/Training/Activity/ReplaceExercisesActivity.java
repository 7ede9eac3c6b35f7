/*
 * Lists replacement exercises for one exercise phase. On each resume it reads the phase and
 * session from intent extras and asks PhaseDetailPresenter to load replacements, which come back
 * through showExercises into the ListView. The action button sends its id together with the phase
 * and session to onPhaseAction. Progress, button state, messages and closing are view callbacks
 * that the presenter can call, since it receives this activity.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Adapter.ExercisesFilterAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PhaseDetailView;
import com.Zaltalin.TgApp.PhaseDetailPresenter;
import com.Zaltalin.TgApp.ReplaceExercisesView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ReplaceExercisesActivity extends TgBaseActivity implements View.OnClickListener, ReplaceExercisesView {

    @BindView(R.id.lv_generic)
    ListView lv_generic;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_action)
    Button btn_action;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Given this activity in onCreate; it loads replacements, handles the action button and is
     * detached in onDestroy.
     */
    private PhaseDetailView presenter;
    /**
     * Both are read from the intent on each resume and passed back to the presenter on button
     * clicks.
     */
    private ExercisePhase exercisePhase;
    private Session session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_exercises_v2);
        // Binding comes before setupToolbar and the other setup calls, which all use bound views.
        ButterKnife.bind(this, this);

        setupToolbar();
        setButtonText();
        applyFonts();
        setClickListeners();

        presenter = new PhaseDetailPresenter(this);
    }

    @Override
    public void setupToolbar() {
        // Sets up the toolbar; it does not change orientation or window features.
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.txt_replace_exercises).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the default title so only the custom toolbar_title text shows once the toolbar
        // becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        // Here applyFonts only applies the font to the action button.
        AppUtils.applyTradeGothic(this, btn_action);
    }

    @Override
    public void setClickListeners() {
        btn_action.setOnClickListener(this);
    }

    @Override
    public void showMessage(String message) {
        // An empty message shows nothing; a null message throws on isEmpty.
        if(!message.isEmpty()){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setButtonText() {
        btn_action.setText(R.string.txt_replace_exercises);
    }

    @Override
    public void showExercises(ArrayList<ModelAdapterFilterExercises> filterExercises) {
        // Each call builds a new adapter, replacing whatever list was shown.
        ExercisesFilterAdapter adapter = new ExercisesFilterAdapter(this, filterExercises);
        lv_generic.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeActivity() {
        try {
            finish();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        btn_action.setEnabled(isEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Extras are re-read and replacements reloaded on every resume; a missing extra leaves the
        // field null, which is passed on as is.
        exercisePhase = getIntent().getParcelableExtra("ITEM_EXERCISE_PHASE");
        session = getIntent().getParcelableExtra("ITEM_ROUTINES_SESSION");
        presenter.loadReplacementExercises(exercisePhase);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Uses the values set in the last onResume.
        presenter.onPhaseAction(view.getId(), exercisePhase, session);
    }
}
