/*
 * Each call either receives or reads one value and passes it straight to the view. Every call
 * checks the view first, so once onDestroy clears it, all calls return without effect.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.proyecto.mygofit.R;

/**
 * Shows the level details the levels screen hands over, the member's points saved by the points
 * summary (as the reward detail shows them) and the days left until the next level's date.
 */
public class LevelUpDetailPresenterImpl implements LevelUpDetailPresenter {

    private LevelUpDetailView view;

    public LevelUpDetailPresenterImpl(LevelUpDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetails(Details details) {
        if (view != null) view.showDetails(details);
    }

    @Override
    public void loadPoints() {
        // Reads the saved total, or 0 when nothing has been saved yet. For example, 120 is shown
        // as 120, a space, then the points string.
        int points = ClassApplication.getAppContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE).getInt("POINTS", 0);
        if (view != null) view.showHeaderPoints(points + " " + ClassApplication.getAppContext().getString(R.string.points));
    }

    @Override
    public void calculateTimeLeft(String nextLevelDate) {
        // The date string goes to AppUtils.daysUntil unchanged, and its result is passed to the
        // view as it is.
        if (view != null) view.showTimeLeft(AppUtils.daysUntil(nextLevelDate));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
