/*
 * Shows an IPAQ questionnaire as a list and saves it. onCreate reads an optional questionnaire id
 * from the intent and asks a FormEditPresenter to load the form. The presenter reports back
 * through this IpaqView, and showQuestionnaire stores the loaded ListPair and fills the list
 * through an IPAQQuestionnaireAdapter. That stored ListPair is the shared state that the save
 * button, the up arrow and the back key all hand to the presenter. The remaining view methods
 * toggle the sync spinner, the save button and the sending dialog, and show errors as toasts.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.Zaltalin.TgApp.V2.HealthScore.Adapter.IPAQQuestionnaireAdapter;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ListPair;
import com.Zaltalin.TgApp.FormEditView;
import com.Zaltalin.TgApp.FormEditPresenter;
import com.Zaltalin.TgApp.IpaqView;
import com.proyecto.mygofit.R;

public class QuestionnaireIPAQActivity extends TgBaseActivity implements View.OnClickListener, IpaqView {
    // --------------------------------------------------------------------------
    //  region ---------------------------- CONFIG ------------------------------
    // --------------------------------------------------------------------------
    public static final String EXTRA_QUESTIONNAIRE_ID = "questionnaire_id";
    // --------------------------------------------------------------------------
    //  endregion *******************************************************************


    // --------------------------------------------------------------------------
    //  region ----------------------------- BIND -------------------------------
    // --------------------------------------------------------------------------
    @BindView(R.id.pb_sync) ProgressBar pb_sync;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.lv_questions) ListView lv_questions;
    @BindView(R.id.btn_save) Button btn_save;
    // --------------------------------------------------------------------------
    //  endregion *******************************************************************


    // --------------------------------------------------------------------------
    //  region --------------------------- LOCAL DATA ---------------------------
    // --------------------------------------------------------------------------
    private FormEditView presenter;
    /**
     * Null until showQuestionnaire runs; until then, save, up and back pass null to the presenter.
     */
    private ListPair questionnaire;
    /**
     * Non-null exactly while the sending dialog is open, and used as the guard against opening a
     * second one.
     */
    private ProgressDialog loadingDialog = null;
    // --------------------------------------------------------------------------
    //  endregion *******************************************************************


    // --------------------------------------------------------------------------
    //  region ----------------------- ACTIVITY LIFECYCLE -----------------------
    // --------------------------------------------------------------------------

    public static void start(Context context, int questionnaireId) {
        // The id travels as an int extra under EXTRA_QUESTIONNAIRE_ID, which onCreate reads back.
        Intent intent = new Intent(context, QuestionnaireIPAQActivity.class);
        intent.putExtra(EXTRA_QUESTIONNAIRE_ID, questionnaireId);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_ipaq);
        // Binding comes before setupToolbar, applyFonts and setupListeners, because all three use
        // bound views.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setupListeners();

        final Bundle extras = getIntent().getExtras();
        // Null when the intent has no extras; the presenter is still created and loadForm receives
        // that null.
        Integer extraQuestionnaireId = extras != null ? extras.getInt(EXTRA_QUESTIONNAIRE_ID) : null;

        presenter = new FormEditPresenter(this, this);
        presenter.loadForm(extraQuestionnaireId);
    }

    @Override public void setupToolbar() {
        // The title is a TextView inside the toolbar layout and shows an upper-cased string; the
        // toolbar's own title is blanked so only this one appears.
        final TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void applyFonts() {
        AppUtils.applyTradeGothic(this, btn_save);
    }

    @Override public void setupListeners() {
        // In this code the save button is the only view given this listener, so onClick sees only
        // btn_save's id.
        btn_save.setOnClickListener(this);
    }

    // --------------------------------------------------------------------------
    //  endregion *******************************************************************


    // --------------------------------------------------------------------------
    //  region ------------------------- PRESENTER-VIEW -------------------------
    // --------------------------------------------------------------------------
    @Override public void showQuestionnaire(ListPair questionnaire) {
        this.questionnaire = questionnaire;
        // A new adapter is built on each call, so a reload replaces the whole list.
        lv_questions.setAdapter(new IPAQQuestionnaireAdapter(this, questionnaire));
    }

    @Override public void closeScreen() {
        finish();
    }

    @Override public void onClick(View v) {
        // Passes the clicked view's id and the current ListPair, which is null if nothing has
        // loaded yet.
        presenter.onViewClick(v.getId(), questionnaire);
    }

    @Override public void showGetDataError() {
        Toast.makeText(this, R.string.health_score_get_data_error, Toast.LENGTH_LONG).show();
    }

    @Override public void showSendError() {
        Toast.makeText(this, R.string.health_score_send_questionnaire_error, Toast.LENGTH_LONG).show();
    }

    @Override public void showSendingDialog() {
        // Repeated calls while a dialog is open do nothing.
        if (loadingDialog == null) {
            loadingDialog = createProgressDialog();
        }
    }

    private ProgressDialog createProgressDialog() {
        // setContentView follows show() so the custom layout is not replaced when the dialog
        // installs its own content on first show; the message is then copied into textView1, since
        // the custom layout hides the standard one.
        ProgressDialog dialog = new ProgressDialog(this);
        String message = getString(R.string.health_score_sending_form_msg);
        dialog.setMessage(message);
        dialog.closeOptionsMenu();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);
        final View view = dialog.findViewById(R.id.textView1);
        if (view instanceof TextView) ((TextView) view).setText(message);
        return dialog;
    }

    @Override public void hideSendingDialog() {
        // Clearing the field lets the next showSendingDialog build a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    @Override public void showSync() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override public void hideSync() {
        // GONE hides the spinner without leaving a gap in the layout.
        pb_sync.setVisibility(View.GONE);
    }

    @Override public void showSave() {
        btn_save.setVisibility(View.VISIBLE);
    }

    @Override public void hideSave() {
        btn_save.setVisibility(View.GONE);
    }
    // --------------------------------------------------------------------------
    //  endregion *******************************************************************


    // --------------------------------------------------------------------------
    //  region ------------------------- Activity-Events ------------------------
    // --------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow saves and closes at once, without waiting for the presenter to
                // report back.
                presenter.saveForm(questionnaire);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // If saveForm throws, the exception is only logged and finish is skipped, so the screen
        // stays open.
        try {
            presenter.saveForm(questionnaire);
            finish();
        } catch (Exception e) {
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
        // onCreate assigns presenter unconditionally, so it is released here without a null check.
        presenter.release();
        super.onDestroy();
    }

    // --------------------------------------------------------------------------
    //  endregion *******************************************************************
}
