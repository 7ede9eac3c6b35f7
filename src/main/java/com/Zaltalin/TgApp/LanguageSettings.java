/*
 * Contract for loading, saving and reading the app language, and for cancelling pending requests.
 */
package com.Zaltalin.TgApp;

public interface LanguageSettings {

    void fetchLanguages(LanguageCallback callback);

    void saveLanguage(int languageId, SaveLanguageCallback callback);

    String getLanguage();

    void cancelRequests();

}
