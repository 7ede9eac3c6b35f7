/*
 * Shows the post-workout rating screen with three faces and a continue button. onResume passes the
 * exercises text, the SummaryWorkoutRoutine and the all-exercises-validated flag from the intent
 * to the presenter. Every click is forwarded together with the three selection flags, so the
 * presenter always sees the current choice. onSurveyFaceClicked keeps at most one face selected,
 * drawing it white and the others grey, and the happy face starts selected. openSummary starts
 * SummaryWorkoutActivity with the extras that screen reads, while showLoading and hideLoading work
 * through the shared LoadingDialogs dialog.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.SurveyFinishView;
import com.Zaltalin.TgApp.SurveyPresenter;
import com.Zaltalin.TgApp.SurveyView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

public class SurveyFinishWorkoutActivity extends TgBaseActivity implements View.OnClickListener, SurveyFinishView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_rateSession)
    TextView tv_rateSession;

    @BindView(R.id.iv_imgSurveyUnhappy)
    ImageView iv_imgSurveyUnhappy;
    @BindView(R.id.iv_imgSurveyNormal)
    ImageView iv_imgSurveyNormal;
    @BindView(R.id.iv_imgSurveyHappy)
    ImageView iv_imgSurveyHappy;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    /**
     * These flags mirror which face is drawn white; onSurveyFaceClicked keeps at most one of them
     * true, and onClick sends all three to the presenter.
     */
    private boolean unhappySelected = false;
    private boolean normalSelected = false;
    private boolean happySelected  = false;

    private SurveyView presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_survey_finish_workout_v2);
        ButterKnife.bind(this, SurveyFinishWorkoutActivity.this);

        applyFonts();
        setClickListeners();

        // The presenter exists before selectHappy runs and before any click can arrive.
        presenter = new SurveyPresenter(this);

        // Por defecto pone al valor feliz
        selectHappy();
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
        AppUtils.applyTradeGothic(this, tv_rateSession);
        AppUtils.applyTradeGothic(this, btn_continue);
    }

    @Override
    public void setClickListeners() {
        iv_imgSurveyUnhappy.setOnClickListener(this);
        iv_imgSurveyNormal.setOnClickListener(this);
        iv_imgSurveyHappy.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
    }

    @Override
    public void selectUnhappy(){
        // Each select and deselect method sets its flag and its tint together, so the flag and the
        // colour stay in step.
        unhappySelected = true;
        iv_imgSurveyUnhappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void deselectUnhappy(){
        unhappySelected = false;
        iv_imgSurveyUnhappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    @Override
    public void selectNormal(){
        normalSelected = true;
        iv_imgSurveyNormal.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void deselectNormal(){
        normalSelected = false;
        iv_imgSurveyNormal.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    @Override
    public void selectHappy(){
        happySelected = true;
        iv_imgSurveyHappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_white));
    }

    @Override
    public void deselectHappy(){
        happySelected = false;
        iv_imgSurveyHappy.setColorFilter(ContextCompat.getColor(this, R.color.bg_gray_type_6));
    }

    /**
     * Tapping the selected face clears all three, and tapping any other face selects it and greys
     * the rest. Starting from the default, tapping happy leaves nothing selected, and tapping
     * normal after that leaves only normal set.
     */
    @Override
    public void onSurveyFaceClicked(int resId) {
        // Al seleccionar cada iv debe poner blanco el seleccionado y los demás en grises
        if (resId == R.id.iv_imgSurveyUnhappy) {
            if (unhappySelected) {
                deselectUnhappy();
                deselectNormal();
                deselectHappy();
            } else {
                selectUnhappy();
                deselectNormal();
                deselectHappy();
            }
        }

        if (resId == R.id.iv_imgSurveyNormal) {
            if (normalSelected) {
                deselectNormal();
                deselectUnhappy();
                deselectHappy();
            } else {
                selectNormal();
                deselectUnhappy();
                deselectHappy();
            }
        }

        if (resId == R.id.iv_imgSurveyHappy) {
            if (happySelected) {
                deselectHappy();
                deselectNormal();
                deselectUnhappy();
            } else {
                selectHappy();
                deselectNormal();
                deselectUnhappy();
            }
        }
    }

    @Override
    public void openSummary(SummaryWorkoutRoutine sessionResult, int numValExercises) {
        try {
            // The analytics event is logged with no parameters before the summary screen opens.
            ClassApplication.getInstance().logEvent("entreno_finaliza_el_entrenamiento", null);
            Intent intent = new Intent(this, SummaryWorkoutActivity.class);
            // These keys must match the ones SummaryWorkoutActivity.onResume reads, and
            // sessionResult travels as a Parcelable.
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", sessionResult);
            intent.putExtra("NUMBER_VALIDATED_EXERCISES", numValExercises);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showToast(String message) {
        try {
            // An empty message shows nothing; a null message throws here and is only logged.
            if (!message.isEmpty()) {
                Toast.makeText(SurveyFinishWorkoutActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogs.showActivityDialog(this);
    }

    @Override
    public void hideLoading() {
        try {
            // Dismisses the static dialog held by LoadingDialogs; if that field is null, the
            // NullPointerException is logged and ignored.
            LoadingDialogs.dialog.dismiss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setContinueEnabled(boolean enable) {
        btn_continue.setEnabled(enable);
    }

    @Override
    public void onClick(View view) {
        // The current selection is read at click time, so a continue click carries whatever face
        // the user last left selected.
        presenter.onSurveyAction(view.getId(), unhappySelected, normalSelected, happySelected);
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
            // The extras are re-read and re-sent on every resume.
            String htmlOfExercisesSession = getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE");
            SummaryWorkoutRoutine sessionResult = getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
            // A missing flag counts as not all exercises validated.
            boolean finishAllExercises = getIntent().getBooleanExtra("VALIDATE_ALL_EXERCISES", false);

            presenter.setSession(htmlOfExercisesSession, sessionResult, finishAllExercises);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        try {
            // Checking that the dialog exists and is showing keeps hideLoading from running on a
            // null or closed dialog when the activity stops.
            if(LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing() ) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Same check as in onStop, and the presenter is detached only after the dialog is
            // handled.
            if(LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing() ) {
                hideLoading();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        presenter.onDetach();
        super.onDestroy();
    }
}
