/*
 * Implements LanguageSettings mostly by delegation. Fetching goes to a LanguageRequest and saving
 * goes to a LanguageTaskImpl. cancelRequests cancels on both, and the current language is read
 * directly from the PreferenciaLogin preferences.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class LanguageSettingsImpl implements LanguageSettings {

    private LanguageRequest callbackStore;
    private LanguageTaskImpl listenerRegistry;

    public LanguageSettingsImpl(){
        this.callbackStore = new LanguageRequest();
        this.listenerRegistry = new LanguageTaskImpl();
    }

    @Override
    public void fetchLanguages(LanguageCallback callback) {
        callbackStore.fetchLanguages(callback);
    }

    @Override
    public void saveLanguage(int id, SaveLanguageCallback callback2) {
        listenerRegistry.saveLanguage(id, callback2);
    }

    @Override
    public String getLanguage() {
        // Returns the stored idioma value, or an empty string when none has been saved.
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin",
                        Context.MODE_PRIVATE)
                .getString("idioma", "");
    }

    @Override
    public void cancelRequests() {
        callbackStore.cancelRequest();
        listenerRegistry.cancelRequests();
    }
}
