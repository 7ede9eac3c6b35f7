/*
 * Four calls from the detail screen; after onDestroy the implementation's other calls do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

/**
 * Actions the level detail screen sends to its presenter.
 */
public interface LevelUpDetailPresenter {
    void loadDetails(Details details);
    void loadPoints();
    void calculateTimeLeft(String nextLevelDate);
    void onDestroy();
}
