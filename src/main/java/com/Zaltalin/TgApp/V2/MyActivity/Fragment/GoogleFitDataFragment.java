/*
 * Shows one day's Google Fit figures with a date selector and a week strip, while
 * FitSummaryPresenterImpl decides what to load and drives this fragment through
 * MyActivityContract. Views are bound in onCreateView before presenter.onViewsBound, listeners are
 * attached in onViewCreated, and onStart resumes the presenter each time the fragment becomes
 * visible. A date pick, a swipe, a retry or a current-day request each ends in presenter.loadDay
 * with a date taken from one of the selectors. Missing fitness permissions are requested here and
 * answered in onActivityResult, and revoking access hands control to a SyncCallback so the host
 * can swap screens.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.FitSummaryPresenterImpl;
import com.Zaltalin.TgApp.FitSummaryPresenter;
import com.Zaltalin.TgApp.MyActivityContract;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.DateUtils2;
import com.Zaltalin.TgApp.FitnessPermissions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.proyecto.mygofit.R;

import java.text.DecimalFormat;
import java.util.Date;

public class GoogleFitDataFragment extends Fragment implements MyActivityContract {

    /**
     * Request code for the Google Fit consent screen. onActivityResult uses it to tell this
     * request apart and passes every other code to super.
     */
    public static final int REQUEST_GOOGLE_FIT = 9537;

    /**
     * Implemented by the host that can replace this screen once no data source remains.
     */
    public interface SyncCallback {
        void onNoDataSource();
    }

    /**
     * The callback is kept only in a field, not in the arguments Bundle, so a fragment that the
     * system recreates starts without it. revokeFitAccess then searches for a host that implements
     * SyncCallback.
     */
    public static GoogleFitDataFragment newInstance(SyncCallback callback) {
        GoogleFitDataFragment fragment = new GoogleFitDataFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    @BindView(R.id.frame_synchronize_data)
    FrameLayout frame_synchronize;
    @BindView(R.id.pb_progress_google_fit_data)
    ProgressBar progressBar;
    @BindView(R.id.tv_google_fit_minute_active_value)
    TextView tv_minute_active;
    @BindView(R.id.textView_google_fit_data_steps)
    TextView tv_steps;
    @BindView(R.id.textView_google_fit_data_distance)
    TextView tv_distance;
    @BindView(R.id.textView_distance_unit)
    TextView tv_distance_units;
    @BindView(R.id.textView_google_fit_data_kcal)
    TextView tv_kcal;
    @BindView(R.id.textView_google_fit_data_lpm)
    TextView tv_lpm;
    @BindView(R.id.textView_google_fit_data_sleep_time)
    TextView tv_sleep_time;
    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.circle_multi_progress_bars)
    CircleMultiProgressBar circleMultiProgressBar;
    @BindView(R.id.button_google_fit_data_unlink_device)
    FrameLayout frame_desyncronize;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_sync_data)
    TextView tvSyncData;
    @BindView(R.id.btn_retry_sync)
    FrameLayout btnRetrySync;
    @BindView(R.id.tv_last_sync_today_hour)
    TextView tvLastSyncTodayHour;

    private SyncCallback callback;
    private FitSummaryPresenter presenter;

    private void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_google_fit_data, container, false);
        // The presenter is created before binding but onViewsBound runs after, since it may call back
        // into bound views.
        presenter = new FitSummaryPresenterImpl(this, getContext());

        ButterKnife.bind(this, view);
        presenter.onViewsBound(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here rather than in onCreateView because the bound fields are set
        // by this point. The swipe layout reports to onRefresh below.
        circleMultiProgressBar.setProgressBarDrawable(R.drawable.shape_circle_multi_progress_small);
        circleMultiProgressBar.setBackgroundResource(R.drawable.shape_oval_big);
        frame_desyncronize.setOnClickListener(v -> showUnlinkDialog(v));
        btnRetrySync.setOnClickListener(v -> onRetryClick(v));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void showUnlinkDialog(View view) {
        Bundle arg = new Bundle();
        arg.putString("TITLE_TYPE_4", getString(R.string.txt_are_you_sure));
        arg.putString("QUESTION_TYPE_4", getString(R.string.txt_question_unlink_device));
        // The dialog is given the presenter directly, and the title and question travel in its
        // arguments under the TITLE_TYPE_4 and QUESTION_TYPE_4 keys.
        DialogFragmentQuestionType4 frag = new DialogFragmentQuestionType4(presenter);
        frag.setArguments(arg);
        // The dialog is shown through this fragment's own FragmentManager, not through its child
        // manager.
        frag.show(getFragmentManager(), "Dialog Fragment Without Titles");
    }

    private void onRetryClick(View view) {
        presenter.onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's onResume runs on every onStart, including the return from the consent
        // screen.
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGoogleAccountReady(GoogleSignInAccount account) {
        // Without the fitness scopes, the consent flow is started with this fragment as the
        // caller, so its result arrives in onActivityResult below, and the retry button is hidden
        // in the meantime. With the scopes, presenter.onPause is the continuation.
        if (!GoogleSignIn.hasPermissions(
                account,
                FitnessPermissions.fitnessOptions)) {
            tvSyncData.setText(R.string.txt_synchronize_data);
            btnRetrySync.setVisibility(View.GONE);
            GoogleSignIn.requestPermissions(
                    this,
                    REQUEST_GOOGLE_FIT,
                    account,
                    FitnessPermissions.fitnessOptions);
        } else
            presenter.onPause();
    }

    @Override
    public void revokeFitAccess() {
        // Revokes Fit access and hands control to the parent, which swaps in the no-source screen;
        // when callback was not set, the host is used if it implements SyncCallback.
        FitnessPermissions.revokeGoogleFitAccess();
        if (callback == null && getParentFragment() instanceof SyncCallback)
            callback = (SyncCallback) getParentFragment();
        else if (callback == null && getActivity() instanceof SyncCallback)
            callback = (SyncCallback) getActivity();
        // The host that is found is stored in callback, so the lookup runs only once. With no
        // callback at all, access is still revoked but no screen change is requested.
        if (callback != null)
            callback.onNoDataSource();
    }

    @Override
    public void loadCurrentDay() {
        // Reloads whatever date the week strip currently holds.
        presenter.loadDay(calendarweek.getCurrentDate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Granted consent continues through presenter.onPause, while refusal revokes access and
        // resets the view. The progress bar is hidden in both cases.
        if (requestCode == REQUEST_GOOGLE_FIT) {
            if (resultCode == Activity.RESULT_OK)
                presenter.onPause();
            else {
                FitnessPermissions.revokeGoogleFitAccess();
                presenter.resetView();
            }
            hideProgress();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSyncFrame() {
        frame_synchronize.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSyncFrame() {
        frame_synchronize.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStepCount(int steps) {
        // The steps value is written as the progress of the same bar that showProgress and
        // hideProgress toggle.
        progressBar.setProgress(steps);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReconnectPrompt() {
        tvSyncData.setText(R.string.txt_reconnection_google_fit);
        btnRetrySync.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearFigures() {
        // Dashes replace every figure, and the ring is reset at identifier 0 with no progress.
        tv_distance.setText("--");
        tv_steps.setText("--");
        tv_sleep_time.setText("--");
        tv_kcal.setText("--");
        tv_lpm.setText("--");
        tv_minute_active.setText("--");
        setCircleContent(0, 0);
    }

    @Override
    public void showSleepMinutes(int sleepMinutes) {
        // Sleep minutes are written into tv_minute_active. The ring shows them as a share of a
        // 1440-minute day, rounded up: 480 minutes gives 33.33, which is shown as 34. A value
        // above 1440 minutes yields more than 100.
        tv_minute_active.setText(String.valueOf(sleepMinutes));
        int sleepPercentage = (int) Math.ceil(sleepMinutes / 1440f * 100);
        setCircleContent(1, sleepPercentage);
    }

    private void setCircleContent(int identifier, int progress) {
        // A progress of 0 leaves the map empty instead of storing a zero entry. The single segment
        // uses key 0 and the accent color.
        SparseIntArray progressMap = new SparseIntArray();
        if (progress != 0)
            progressMap.put(0, progress);
        SparseIntArray progressColorMap = new SparseIntArray();
        progressColorMap.put(0, ContextCompat.getColor(ClassApplication.getAppContext(), R.color.colorAccent));
        circleMultiProgressBar.setContent(identifier, progressMap, null, progressColorMap, null);
    }

    @Override
    public void showActiveMinutes(int activeMinutes) {
        // Active minutes are shown in tv_steps.
        tv_steps.setText(String.valueOf(activeMinutes));
    }

    @Override
    public void showWeight(float weight) {
        // Weight goes into tv_distance with at most two fraction digits in the default locale, so
        // 72.456 shows as 72.46 and 70.0 as 70.
        DecimalFormat dec = new DecimalFormat();
        dec.setMaximumFractionDigits(2);
        tv_distance.setText(dec.format(weight));
    }

    @Override
    public void showDistanceUnits(String weightUnit) {
        // The unit label beside tv_distance receives the weight unit string.
        tv_distance_units.setText(weightUnit);
    }

    @Override
    public void showHeartRate(float heartPulse) {
        // The cast truncates, so 72.9 shows as 72.
        tv_lpm.setText(String.valueOf((int) heartPulse));
    }

    @Override
    public void showSleepTime(String sleepTime) {
        tv_sleep_time.setText(sleepTime);
    }

    @Override
    public void showCalories(float calories) {
        // Calories are truncated the same way as the heart rate, so 249.8 shows as 249.
        tv_kcal.setText(String.valueOf((int) calories));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Both selectors report to this fragment and cannot move past today. The week strip
        // restores its state from the Bundle and uses the child fragment manager.
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(true);
        calendarweek.setLimitToCurrentDate(true);
        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        calendarweek.initialize(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void refreshIfToday() {
        // Past days are left as they were loaded, and only today's data is reloaded.
        if (DateUtils2.isToday(calendarweek.getCurrentDate()))
            onRefresh();
    }

    @Override
    public void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void enableSwipeRefresh() {
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void disableSwipeRefresh() {
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showLastSyncHour(String google_fit_data) {
        tvLastSyncTodayHour.setText(google_fit_data);
        tvLastSyncTodayHour.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLastSyncHour() {
        tvLastSyncTodayHour.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDateSelected(Date selectedDate) {
        // Each selector callback first moves the other selector to the same date, which keeps the
        // two in step, and then loads that day.
        dateselector.setDate(selectedDate);
        presenter.loadDay(selectedDate);
    }

    @Override
    public void onDateSelected(FormattedDate date) {
        calendarweek.setDate(date.getDate());
        presenter.loadDay(date.getDate());
    }

    @Override
    public void onRefresh() {
        // The week strip supplies the date for both swipe and retry.
        presenter.loadDay(calendarweek.getCurrentDate());
    }
}
