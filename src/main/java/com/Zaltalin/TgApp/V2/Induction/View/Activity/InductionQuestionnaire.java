/*
 * Shows the induction survey as a list and lets the user submit it, with
 * InductionQuestionnairePresenterImpl driving the flow and this activity serving as its
 * InductionQuestionnaireView. The presenter calls back to bind views, style the window, toggle the
 * loading bar and submit button, and hand over the questionnaire to display. It reads the same
 * object back through getQuestionnaire, and button clicks reach it as view ids. finishWithResult,
 * the up arrow and back each set result code 0 with an "UPDATE" extra of 0 before finishing.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Induction.Adapter.InductionQuestionnaireAdapter;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InductionQuestionnairePresenter;
import com.Zaltalin.TgApp.InductionQuestionnairePresenterImpl;
import com.Zaltalin.TgApp.InductionQuestionnaireView;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

public class InductionQuestionnaire extends TgBaseActivity implements View.OnClickListener, InductionQuestionnaireView {

    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.btn_create_assistant)
    Button btn_create_assistant;

    private InductionQuestionnairePresenter presenter;
    /**
     * Set only by showQuestionnaire, so getQuestionnaire returns null if the presenter asks
     * earlier; the adapter gets this same reference.
     */
    private InductionQuestionnaireDbo questionnaireDbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_induction_questionnaire);

        ClassApplication.getInstance().logEvent("View_InductionSurvey", null);

        presenter = new InductionQuestionnairePresenterImpl(this);
        // The presenter begins its work here and is expected to call bindViews before any
        // method that touches bound views.
        presenter.start();
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, this);
    }

    @Override
    public void setupToolbar() {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_titulo_banner_default).toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupWindow() {
        ActivityUtils.configureWindow(this);
        ViewStyler.applyStyle(view);
    }

    @Override
    public void setClickListeners() {
        // Only the submit button is wired, so onClick sees just its id.
        btn_create_assistant.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, so content does not shift when loading
        // ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSubmitButton() {
        btn_create_assistant.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSubmitButton() {
        // Hidden with INVISIBLE, which keeps its space, so showing it again does not move the
        // list.
        btn_create_assistant.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showQuestionnaire(InductionQuestionnaireDbo questionnaireDbo, String title, String subtitle) {
        this.questionnaireDbo = questionnaireDbo;
        // Each call replaces the layout manager and adapter, along with the stored questionnaire.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(new InductionQuestionnaireAdapter(this,
                                                                   this.questionnaireDbo,
                                                                   title,
                                                                   subtitle));
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(false);
    }

    @Override
    public InductionQuestionnaireDbo getQuestionnaire() {
        return questionnaireDbo;
    }

    @Override
    public void showMessage(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openCorrectQuestionnaire() {
        CorrectInductionQuestionnaire.start(this);
        // Runs right after the next screen is started so that transition uses these animations;
        // this screen stays open beneath it.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("UPDATE", 0);
        // Result code 0 is the value of Activity.RESULT_CANCELED, so a caller checking for
        // RESULT_OK will not treat this as success.
        setResult(0, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Passes on only the clicked view's id, and the presenter decides what to do with it.
        presenter.onButtonClick(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow logs the same event and sets the same result as back.
            ClassApplication.getInstance().logEvent("Evnt_Btn_InductionSurvey_Back", null);
            Intent intent = new Intent();
            intent.putExtra("UPDATE", 0);
            setResult(0, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            ClassApplication.getInstance().logEvent("Evnt_Btn_InductionSurvey_Back", null);
            Intent intent = new Intent();
            intent.putExtra("UPDATE", 0);
            setResult(0, intent);
            finish();
        } catch (Exception e) {
            // A failure anywhere in this block is only logged, and the screen may then stay open.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

}
