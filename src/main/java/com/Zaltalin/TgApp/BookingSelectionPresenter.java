/*
 * Inputs of the check-in screen: loading the lesson, back and release, action and search events,
 * picking a booking, booking a found member by hand, and camera permission results.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

/**
 * Actions the staff check-in screen of one lesson forwards to its presenter.
 */
public interface BookingSelectionPresenter {

    void loadLesson(LessonV2 lesson, String date, int year, int month, int day);

    void reloadLesson();

    void onBackPressed();

    void release();

    void onActionButtonClicked(int viewId);

    void onSearchQueryChanged(String query);

    void onBookingsReset();

    void onBookingSelected(BookingItem item);

    void bookMember(MemberSummary member);

    void onPermissionGranted();

    void onPermissionDenied();
}
