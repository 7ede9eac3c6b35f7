/*
 * Lists the available languages and asks for confirmation before saving one, with the steps driven
 * by LanguagePresenterImpl, which receives this activity as its view. onCreate asks the presenter
 * to set up the view and then to load the languages. showLanguages hides the progress bar and
 * fills the list, and a tapped row goes back to the presenter. The dialog's Yes runs saveLanguage,
 * and the outcome closes the screen through onLanguageChanged or onLanguageUnchanged with the
 * matching result code.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.LanguageAdapter;
import com.Zaltalin.TgApp.LanguagePresenter;
import com.Zaltalin.TgApp.LanguagePresenterImpl;
import com.Zaltalin.TgApp.LanguageView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Lists the languages the app can use and saves the member's choice; it answers RESULT_OK when
 * the language changed, so the settings tab recreates its activity.
 */
public class ChangeLanguageActivity extends TgBaseActivity implements LanguageView, LanguageAdapter.OnLanguageSelectedListener {

    private LanguagePresenter presenter;
    private Toolbar toolbar;
    private RecyclerView rvLanguages;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        // initView comes before loadLanguages because showLanguages and showProgress use the views
        // found in initViews.
        presenter = new LanguagePresenterImpl(this);
        presenter.initView();
        presenter.loadLanguages();
    }

    @Override
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.txt_change_language_title_tab_configuration);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initViews() {
        progressBar = findViewById(R.id.progressBar_language);
        rvLanguages = findViewById(R.id.rv_languages);
        rvLanguages.setLayoutManager(new LinearLayoutManager(this));
        // The progress bar stays visible from here until showLanguages or showError hides it.
        showProgress();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void showLanguages(ArrayList<Language> languages) {
        hideProgress();
        // A new adapter is built per call, with this activity as its selection listener.
        rvLanguages.setAdapter(new LanguageAdapter(languages, this));
    }

    @Override
    public void onLanguageSelected(Language language) {
        presenter.onLanguageSelected(language);
    }

    @Override
    public void showChangeLanguageDialog() {
        // No dismisses without calling the presenter, so nothing is saved and the list stays open.
        new AlertDialog.Builder(this)
                .setTitle(R.string.txt_change_language_title_tab_configuration)
                .setMessage(R.string.txt_are_you_sure)
                .setPositiveButton(R.string.txt_si, (dialog, which) -> presenter.saveLanguage())
                .setNegativeButton(R.string.txt_no, null)
                .show();
    }

    @Override
    public void onLanguageChanged() {
        // The result code is set before finish so that the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLanguageUnchanged() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving by the up arrow sets no result, so the caller gets the default
            // RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every exit passes through here, including both result paths and the up arrow, so all of
        // them use the right_in/right_out transition. overridePendingTransition must follow finish
        // to apply to this closing.
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }
}
