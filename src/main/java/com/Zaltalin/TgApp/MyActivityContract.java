/*
 * Declares the operations of the activity screen. It inherits refresh and date listeners from the
 * swipe layout and two date selectors, and adds setters for steps, sleep, calories, distance,
 * active minutes, weight and heart rate. It also covers progress, the sync frame, the last-sync
 * hour and Fit access.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface MyActivityContract extends SwipeRefreshLayout.OnRefreshListener,
        CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener {

    void showStepCount(int steps);

    void showToast(String message);

    /**
     * Sleep arrives here as ready text, and as minutes in showSleepMinutes.
     */
    void showSleepTime(String sleepTime);

    void showCalories(float calories);

    void showDistanceUnits(String distanceUnit);

    void showActiveMinutes(int activeMinutes);

    void showWeight(float weight);

    void showHeartRate(float heartRate);

    void showSleepMinutes(int sleepMinutes);

    void showReconnectPrompt();

    void clearFigures();

    void refreshIfToday();

    void stopRefreshing();

    void enableSwipeRefresh();

    void disableSwipeRefresh();

    void showLastSyncHour(String lastSyncHour);

    void revokeFitAccess();
    void loadCurrentDay();
    void hideLastSyncHour();

    void hideProgress();

    void hideSyncFrame();

    void showProgress();

    void showSyncFrame();

    void onResume();

    void onGoogleAccountReady(GoogleSignInAccount account);

    void restoreState(Bundle savedInstanceState);
}
