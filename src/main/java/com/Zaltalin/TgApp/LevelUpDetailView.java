/*
 * The points and days arrive from LevelUpDetailPresenterImpl as ready-made strings, so the view
 * only places them.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;

/**
 * Screen contract for the member's level detail: current and next level, points and days left.
 */
public interface LevelUpDetailView {
    void setupToolbar();

    void applyFonts();

    void showDetails(Details details);

    void showHeaderPoints(String headerPoints);

    void showTimeLeft(String daysLeft);
}
