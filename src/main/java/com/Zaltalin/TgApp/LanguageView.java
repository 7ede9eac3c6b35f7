/*
 * Contract only: setup calls, showLanguages with the list, showChangeLanguageDialog,
 * onLanguageChanged or onLanguageUnchanged for the outcome, and progress and error display.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;

import java.util.ArrayList;

/**
 * The language screen as LanguagePresenterImpl drives it.
 */
public interface LanguageView {
    void initToolbar();
    void initViews();
    void initListeners();
    void showLanguages(ArrayList<Language> languages);
    void showChangeLanguageDialog();
    void onLanguageChanged();
    void onLanguageUnchanged();
    void showProgress();
    void hideProgress();
    void showError(String message);
}
