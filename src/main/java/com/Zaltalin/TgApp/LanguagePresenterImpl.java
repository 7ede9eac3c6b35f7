/*
 * Loads the language list through LanguageSettingsImpl, remembers the entry the user picks, and
 * saves it once the user confirms. The expected order is loadLanguages, then onLanguagesLoaded;
 * onLanguageSelected asks the view for confirmation; saveLanguage sends the choice; and
 * onLanguageSaved stores the code under "idioma" in "PreferenciaLogin". release cancels pending
 * requests and nulls both the view and the store, so later calls that check them do nothing.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguagePresenterImpl implements LanguagePresenter {
    private LanguageView view;
    private LanguageSettings languageStore;
    /**
     * Null until a pick differs from the stored code, or until any pick when no code is stored;
     * saveLanguage does nothing while it is null.
     */
    private Language selectedLanguage;

    public LanguagePresenterImpl(LanguageView languageView) {
        this.view = languageView;
        this.languageStore = new LanguageSettingsImpl();
    }

    @Override
    public void initView() {
        if (this.view != null) {
            this.view.initToolbar();
            this.view.initViews();
            this.view.initListeners();
        }
    }

    @Override
    public void release() {
        if (this.languageStore != null)
            this.languageStore.cancelRequests();
        this.view = null;
        this.languageStore = null;
    }

    @Override
    public void loadLanguages() {
        if (this.languageStore != null)
            this.languageStore.fetchLanguages(this);
    }

    @Override
    public void onLanguageSelected(Language language) {
        if (this.view != null && this.languageStore != null) {
            String code = this.languageStore.getLanguage();
            // With no stored code, any pick counts as a change. With a stored "es", picking "es"
            // calls onLanguageUnchanged and picking "en" opens the dialog.
            if (TextUtils.isEmpty(code)) {
                selectedLanguage = language;
                view.showChangeLanguageDialog();
            } else {
                if (language.getCode().equals(code))
                    view.onLanguageUnchanged();
                else {
                    selectedLanguage = language;
                    view.showChangeLanguageDialog();
                }
            }
        }
    }

    @Override
    public void saveLanguage() {
        if (this.view != null &&
            this.languageStore != null &&
            this.selectedLanguage != null) {
            view.showProgress();
            // The id is sent to the server; the code is written locally only after success, in
            // onLanguageSaved.
            languageStore.saveLanguage(selectedLanguage.getId(), this);
        }
    }

    @Override
    public void onLanguagesLoaded(JSONObject response) {
        try {
            ArrayList<Language> languageList = new ArrayList<Language>();
            // The array is read from a key literally named "[]". A missing key or a malformed
            // entry lands in the catch and shows the generic error.
            JSONArray langArray = response.getJSONArray("[]");
            // After release, languageStore is null and this throws; the catch runs, and with view
            // also null nothing is shown.
            String code = languageStore.getLanguage();
            for (int i = 0; i < langArray.length(); i++) {
                JSONObject entry = langArray.getJSONObject(i);
                // Each entry is built with the stored code passed alongside it.
                languageList.add(new Language(entry, code));
            }
            if (this.view != null)
                this.view.showLanguages(languageList);
        } catch (Exception e) {
            if (this.view != null)
                this.view.showError(ClassApplication.getAppContext().getString(R.string.msg_exception1_login));
        }
    }

    @Override
    public void onLanguagesError(String errorMessage, String error) {
        if (this.view != null)
            this.view.showError(ClassApplication.getAppContext().getString(R.string.msg_exception1_login));
    }

    @Override
    public void onLanguageSaved(JSONObject response) {
        if (this.view != null && this.selectedLanguage != null) {
            // apply writes in the background, so the view is notified without waiting for the
            // write to finish.
            ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("idioma", this.selectedLanguage.getCode())
                .apply();
            view.hideProgress();
            view.onLanguageChanged();
        }
    }

    @Override
    public void onLanguageError(String errorMessage, String error) {
        if (this.view != null) {
            // Progress was shown by saveLanguage, so it is hidden here before the error appears.
            this.view.hideProgress();
            this.view.showError(ClassApplication.getAppContext().getString(R.string.msg_exception1_login));
        }
    }
}
