/*
 * Shows the member's Health Score forms in one list whose adapter switches between a status menu
 * and the answered or pending forms. onCreate builds the adapter before it creates and starts
 * EvaluationListPresenter, because the presenter's FormsListView callbacks write straight into
 * that adapter. The adapter reports status taps and form taps through
 * QuestionnaireSelectionListener, and the activity forwards both to the presenter. Back and the
 * toolbar home button also go to the presenter, which answers with showMenu or closeScreen. The
 * presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EvaluationListPresenter;
import com.Zaltalin.TgApp.FormsListView;
import com.Zaltalin.TgApp.HealthScoreConstants;
import com.Zaltalin.TgApp.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.TabsView2;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Adapter.MyQuestionnairesAdapter;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * The member's Health Score forms: a header with his name and photo, then either the choice
 * between answered and pending forms or the forms of the chosen status, read from Realm through
 * EvaluationListPresenter. Tapping a form opens it in QuestionnaireActivity.
 */
public class MyQuestionnairesActivity extends TgBaseActivity implements FormsListView,
        MyQuestionnairesAdapter.QuestionnaireSelectionListener {

    /**
     * Key of the boolean extra that startPending sets; when it is absent, onCreate reads false.
     */
    private static final String EXTRA_PENDING = "show_pending";

    /**
     * Declared as TabsView2 although it holds an EvaluationListPresenter, so every call in this
     * class goes through that interface.
     */
    private TabsView2 presenter;
    private MyQuestionnairesAdapter adapter;

    /**
     * Opens the screen on the member's pending forms.
     */
    public static void startPending(Context context) {
        Intent intent = new Intent(context, MyQuestionnairesActivity.class);
        intent.putExtra(EXTRA_PENDING, true);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_my_questionnaires);
        setupToolbar();
        RecyclerView rv_questionnaires = (RecyclerView) findViewById(R.id.rv_questionnaires);
        rv_questionnaires.setLayoutManager(new LinearLayoutManager(this));
        // The activity is both the adapter's context and its listener; it must exist before
        // presenter.start, whose callbacks use it.
        adapter = new MyQuestionnairesAdapter(this, this);
        rv_questionnaires.setAdapter(adapter);

        presenter = new EvaluationListPresenter(this, this);
        // The second argument is true only when the screen came from startPending.
        presenter.start(false, getIntent().getBooleanExtra(EXTRA_PENDING, false));
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(HealthScoreConstants.HEALTH_TITLE.toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showPending(List<HealthScoreQuestionnaire> forms, boolean showError) {
        adapter.setPendingForms(forms, showError);
        // Across the three callbacks, the first flag marks answered forms as shown and the second
        // marks pending ones; (false, false) in showMenu shows the menu instead.
        adapter.setFormStatus(false, true);
    }

    @Override
    public void showAnswered(List<HealthScoreQuestionnaire> forms, boolean showError) {
        adapter.setAnsweredForms(forms, showError);
        adapter.setFormStatus(true, false);
    }

    @Override
    public void showMenu() {
        adapter.setFormStatus(false, false);
    }

    /**
     * The member's name and photo for the header.
     */
    @Override
    public void showUserInfo(String title, String name) {
        adapter.setUserInfo(title, name);
    }

    @Override
    public void openQuestionnaire(int code) {
        QuestionnaireActivity.start(this, code);
        // Slides the new screen in from the side, matching the right-side transition used in
        // closeScreen.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void showDataError() {
        Toast.makeText(this, R.string.health_score_get_data_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeScreen() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void onStatusChanged(boolean hasAnswered, boolean hasPending) {
        // The adapter's status choice goes to the presenter, which decides what to show next.
        presenter.updateButtons(hasAnswered, hasPending);
    }

    @Override
    public void onFormSelected(int id) {
        presenter.openQuestionnaire(id);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only when the presenter calls
        // closeScreen; otherwise back can return to the menu through showMenu.
        presenter.onBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is routed exactly like back so both follow the same menu-or-close rule.
            presenter.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, so nothing of it stays tied to a
        // finished activity.
        presenter.release();
        super.onDestroy();
    }
}
