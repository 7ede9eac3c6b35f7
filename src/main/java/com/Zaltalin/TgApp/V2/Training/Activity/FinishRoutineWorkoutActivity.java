/*
 * Shows the end-of-workout summary and hands clicks on its three buttons to a
 * RoutineSummaryPresenter2, which drives the screen back through the SummaryWorkoutView callbacks.
 * onCreate locks portrait, removes the title bar, inflates and binds the layout, and only then
 * creates the presenter. Each onResume re-reads the routine items string and the
 * SummaryWorkoutRoutine from the launching intent and asks the presenter to show them. The
 * callbacks either close the screen or start SurveyFinishWorkoutActivity with those extras plus a
 * validate-all flag.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.RoutineSummaryPresenter2;
import com.Zaltalin.TgApp.RoutineSummaryView;
import com.Zaltalin.TgApp.SummaryWorkoutView;
import com.proyecto.mygofit.R;

public class FinishRoutineWorkoutActivity extends TgBaseActivity implements View.OnClickListener, SummaryWorkoutView {

    /**
     * Static, so a value set through setFinishing on any instance is shared by every instance and
     * outlives this activity.
     */
    public static boolean finishing;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.btn_finishValidatedExercises)
    Button btn_finishValidatedExercises;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    private RoutineSummaryView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView, because the platform throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_finish_routine_workout_v2);
        ButterKnife.bind(this, this);
        applyFonts();
        setClickListeners();
        // Created after binding, so the view fields are already set if the presenter's constructor
        // calls back into this activity.
        presenter = new RoutineSummaryPresenter2(this);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, btn_finish);
        AppUtils.applyTradeGothic(this, btn_finishValidatedExercises);
        AppUtils.applyTradeGothic(this, btn_continue);
    }

    @Override
    public void setClickListeners() {
        btn_finish.setOnClickListener(this);
        btn_finishValidatedExercises.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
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
    public void openSurvey(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine, boolean validateAllExercises) {
        try {
            // Uses the same two extra keys that onResume reads, plus VALIDATE_ALL_EXERCISES; the
            // summary travels as a Parcelable extra.
            Intent intent = new Intent(this, SurveyFinishWorkoutActivity.class);
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", itemsExercisesRoutine);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            intent.putExtra("VALIDATE_ALL_EXERCISES", validateAllExercises);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    @Override
    public void onClick(View view) {
        // All three buttons share this listener, so the presenter tells them apart by view id
        // alone.
        presenter.onSummaryClick(view.getId());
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
            // Runs on every resume, not only after onCreate, so returning to this screen shows the
            // summary again; a missing extra arrives as null, and any exception is logged instead
            // of crashing before super.onResume runs.
            presenter.showSummary(getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE"), (SummaryWorkoutRoutine) getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE"));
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
        // Detaches the presenter before the superclass teardown.
        presenter.onDetach();
        super.onDestroy();
    }
}
