/*
 * Language selection contract that also receives load and save results through its two parent
 * callbacks.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Language;

public interface LanguagePresenter extends LanguageCallback, SaveLanguageCallback {
    void initView();
    void release();
    void loadLanguages();
    void onLanguageSelected(Language language);
    void saveLanguage();
}
