/*
 * Links a BookingSelectionView and a MembersListContract model, and is the model's
 * AttendanceListener. loadLesson must come first: it stores the lesson with its year, month and
 * day, sets the model's limit to the lesson's capacity and starts the bookings load, and the other
 * actions rely on that lesson. searchingMembers switches the screen between the lesson's bookings
 * and a member search, opened from the add-user action and closed by onBookingsReset.
 * isCheckInAllowed gates check-in and booking.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.proyecto.mygofit.R;

import java.util.Calendar;
import java.util.List;

/**
 * Presenter of the staff check-in screen of one lesson: shows its bookings and counters, checks a
 * booked member in, searches members to book and check in, and starts the QR check-in. Every
 * callback is ignored once released.
 */
public class LessonPresenter implements BookingSelectionPresenter, MembersListContract.AttendanceListener {

    private BookingSelectionView view;
    private MembersListContract model;
    private LessonV2 lesson;
    private int year;
    private int month;
    private int day;
    /**
     * True while the member search replaces the booking list; showBookings keeps the lesson views
     * hidden meanwhile.
     */
    private boolean searchingMembers;

    public LessonPresenter(BookingSelectionView view, MembersListContract model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadLesson(LessonV2 lesson, String date, int year, int month, int day) {
        if (view != null && lesson != null) {
            this.lesson = lesson;
            this.year = year;
            this.month = month;
            this.day = day;
            view.showLesson(lesson);
            // The limit is set before the first bookings request is made.
            model.setLimit(lesson.getCapacity());
            reloadLesson();
        }
    }

    @Override
    public void reloadLesson() {
        if (view != null && lesson != null) {
            view.hideError();
            view.showProgress();
            model.loadBookings(this, lesson.getScheduleId());
        }
    }

    @Override
    public void onBackPressed() {
        if (view != null) {
            if (view.isSearchToolbarShown()) {
                view.closeSearch();
                // Closing the search also ends member search mode and repaints the booking list.
                onBookingsReset();
            } else {
                view.closeScreen();
            }
        }
    }

    @Override
    public void release() {
        view = null;
        // The model is stopped, its requests cancelled and its data cleared and reset, but it is
        // kept, so a second release repeats these calls.
        model.stop();
        model.cancelPendingRequests();
        model.clearData();
        model.reset();
    }

    @Override
    public void onActionButtonClicked(int viewId) {
        if (view != null) {
            view.collapseFabMenu();
            if (viewId == R.id.actionButton_AddUser) {
                searchingMembers = true;
                view.hideError();
                view.hideLessonInfo();
                view.hideBookingList();
                view.hideFabMenu();
                view.clearMembers();
                view.showMemberList();
                view.openSearch();
            } else if (viewId == R.id.actionButton_ScanReaderQR) {
                view.startQrScan();
            }
        }
    }

    @Override
    public void onSearchQueryChanged(String query) {
        if (view != null) {
            // With the member list shown, the query goes to model.fetchBookings, which answers
            // later through this listener; otherwise parseBookings filters the loaded bookings at
            // once.
            if (view.isMemberListShown()) {
                model.fetchBookings(this, query);
            } else {
                view.showBookings(model.parseBookings(query));
            }
        }
    }

    @Override
    public void onBookingsReset() {
        if (view != null) {
            if (searchingMembers) {
                searchingMembers = false;
                model.cancelPendingRequests();
                view.clearMembers();
                view.hideMemberList();
                showLessonBookings();
            }
            // Runs even when no search was open, so onBackPressed and onBookingValidated always
            // repaint the booking list from the model.
            view.showBookings(model.parseBookings(null));
        }
    }

    @Override
    public void onBookingSelected(BookingItem item) {
        // Members already checked in, and lessons of other days where check-in is limited to
        // the current day, are left as they are.
        if (view != null && !item.isCheckedIn() && isCheckInAllowed()) {
            view.showProgress();
            model.updateBookingStatus(this, item.getId(), lesson.getScheduleId());
        }
    }

    @Override
    public void bookMember(MemberSummary member) {
        if (view != null && isCheckInAllowed()) {
            view.showProgress();
            model.bookMember(this, lesson.getScheduleId(), member.getId());
        }
    }

    @Override
    public void onPermissionGranted() {
        if (view != null) {
            view.openQrScanner();
        }
    }

    @Override
    public void onPermissionDenied() {
        if (view != null) {
            view.showQrPermissionMessage();
        }
    }

    @Override
    public void showBookings(List<BookingItem> bookings, BookingCounters counters) {
        if (view != null) {
            view.hideProgress();
            view.showCounters(counters);
            view.showBookings(bookings);
            // During a member search the bookings are updated, but the lesson info, the list and
            // the action menu stay hidden.
            if (!searchingMembers) {
                showLessonBookings();
            }
        }
    }

    @Override
    public void showMembers(List<MemberSummary> members) {
        if (view != null) {
            view.showMembers(members);
        }
    }

    @Override
    public void showError(String message) {
        if (view != null) {
            view.hideProgress();
            view.showErrorMessage(message);
            view.showError();
        }
    }

    @Override
    public void onEmptyResult() {
        if (view != null) {
            view.clearMembers();
        }
    }

    @Override
    public void onBookingValidated() {
        if (view != null) {
            // A booking made from the search closes it first, then reloads the lesson so that the
            // counters include the new member.
            if (searchingMembers) {
                view.closeSearch();
                onBookingsReset();
            }
            reloadLesson();
        }
    }

    @Override
    public void onRetry() {
        // The member is booked; the progress stays until his booking is validated.
    }

    private void showLessonBookings() {
        view.showLessonInfo();
        view.showBookingList();
        // For a lesson whose check-in is closed, the action menu is hidden, so neither adding a
        // member nor a QR scan is offered.
        if (isCheckInAllowed()) {
            view.showFabMenu();
        } else {
            view.hideFabMenu();
        }
    }

    /**
     * When the centre validates only the current day, check-in is open for today's lessons only.
     */
    private boolean isCheckInAllowed() {
        if (!model.isCheckInMode()) {
            return true;
        }
        Calendar today = Calendar.getInstance();
        // For example, a lesson loaded with month 0 and day 15 is open only on January 15 of its
        // year; on any other day this returns false in check-in mode.
        return today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                && today.get(Calendar.DAY_OF_MONTH) == day;
    }
}
