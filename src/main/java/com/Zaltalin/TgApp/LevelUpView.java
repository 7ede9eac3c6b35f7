/*
 * LevelUpPresenterImpl wraps each load in showProgress and hideProgress, then calls showLevels or
 * showError. openDetail receives the Details from the last good answer.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;

import java.util.List;

/**
 * Screen contract for the member's loyalty levels and the way to his level's detail.
 */
public interface LevelUpView {
    void setupToolbar();

    void applyFonts();

    void bindListeners();

    void setButtonText();

    void openDetail(Details details);

    void showLevels(List<Level> listLevel);

    void showProgress();

    void hideProgress();

    void showError();
}
