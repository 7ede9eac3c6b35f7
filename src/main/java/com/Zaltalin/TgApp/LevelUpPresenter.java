/*
 * requestDetails needs a finished loadLevels; until then, LevelUpPresenterImpl ignores it.
 */
package com.Zaltalin.TgApp;

/**
 * Actions the levels screen sends to its presenter.
 */
public interface LevelUpPresenter {
    void loadLevels();
    void requestDetails();
    void onDestroy();
}
