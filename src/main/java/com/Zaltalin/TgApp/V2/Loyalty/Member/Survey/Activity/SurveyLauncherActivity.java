/*
 * Drives the first step of the experience survey as the view of a SurveyScorePresenter. onCreate
 * sets up the toolbar and views, hooks the five score checkboxes and asks the presenter to load
 * the survey. The presenter answers through the SurveyScoreScreen methods: it fills the texts,
 * toggles the progress bar and, once a score is chosen, either opens the questions screen or
 * closes. Checkbox changes and the unsubscribe button go to the presenter, skip and the up arrow
 * only close the screen, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.SurveyScorePresenter;
import com.Zaltalin.TgApp.SurveyScoreScreen;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * First screen of the experience survey: the visit it asks about and the five scores. Choosing a
 * score loads its questions (or sends the score alone when it has none); the member can also
 * subscribe to or unsubscribe from the surveys, or skip this one.
 */
public class SurveyLauncherActivity extends TgBaseActivity implements SurveyScoreScreen, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Index i holds the checkbox for score i + 1, so the first box is score 1 and the last is
     * score 5.
     */
    private static final int[] SCORE_CHECKS = {R.id.check_encuesta_fatal, R.id.check_encuesta_mal,
            R.id.check_encuesta_satisfecho, R.id.check_encuesta_bien, R.id.check_encuesta_genial};

    private ProgressBar pb_sync;
    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_points;
    private Button btn_unsubscribe;
    private Button btn_skip;

    private SurveyScorePresenter presenter;

    public static void start(Context context) {
        // A failed start, such as one from a non-activity context without the new-task flag, is
        // only logged.
        try {
            context.startActivity(new Intent(context, SurveyLauncherActivity.class));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_launcher);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.txt_cabecera_encuestas);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        pb_sync = (ProgressBar) findViewById(R.id.pb_sync);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        tv_points = (TextView) findViewById(R.id.tv_points);
        btn_unsubscribe = (Button) findViewById(R.id.btn_unsubscribe);
        btn_skip = (Button) findViewById(R.id.btn_skip);
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, tv_points);
        // All five boxes share one listener, which onCheckedChanged tells apart by id.
        for (int id : SCORE_CHECKS) {
            ((CheckBox) findViewById(id)).setOnCheckedChangeListener(this);
        }
        btn_unsubscribe.setOnClickListener(this);
        btn_skip.setOnClickListener(this);

        presenter = new SurveyScorePresenter(this);
        presenter.loadSurvey();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checks and unchecks go on to the presenter, including those made by setChecked in
        // onScoreSelected, which fire this listener too.
        presenter.onScoreChanged(buttonView.getId(), isChecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unsubscribe) {
            presenter.onUnsubscribeClick();
        } else if (v.getId() == R.id.btn_skip) {
            // Closes without calling the presenter.
            finish();
        }
    }

    /**
     * Loading the survey, or subscribing / unsubscribing.
     */
    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSurveyData(SurveyData surveyData) {
        tv_title.setText(surveyData.title);
        // The parts are joined with single spaces; a null field shows as the word null.
        tv_subtitle.setText(surveyData.center + " " + surveyData.date + " " + surveyData.hour);
        tv_points.setText(surveyData.pointsFeedbackTitleText + " " + surveyData.pointsFeedbackValueText);
        btn_unsubscribe.setText(surveyData.unsubscribeButtonText);
        btn_skip.setText(surveyData.skipButtonText);
    }

    /**
     * Only the chosen score stays checked.
     */
    @Override
    public void onScoreSelected(int score) {
        for (int i = 0; i < SCORE_CHECKS.length; i++) {
            CheckBox check = (CheckBox) findViewById(SCORE_CHECKS[i]);
            // Only boxes whose state differs are set, so the listener fires just for them.
            // Example: score 3 leaves index 2 checked and unchecks the rest; score 0 matches no
            // index.
            if (check.isChecked() != (i == score - 1)) {
                check.setChecked(i == score - 1);
            }
        }
    }

    @Override
    public void showQuestions(int score, boolean isNegative, ArrayList<SurveyQuestion> questions) {
        SurveyQuestionsActivity.start(this, score, isNegative, questions);
        // Closing as the questions open keeps this screen out of the back stack.
        finish();
    }

    /**
     * The choice can be made again.
     */
    @Override
    public void clearScore() {
        // Score 0 matches no box, so every box is unchecked, and each change also reaches the
        // presenter.
        onScoreSelected(0);
    }

    /**
     * The survey could not be loaded, sent or (un)subscribed.
     */
    @Override
    public void showGenericError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    /**
     * The survey is over, answered or not: the screen closes.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, like skip.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        try {
            // A failure is only logged so super.onDestroy still runs.
            presenter.release();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onDestroy();
    }
}
