/*
 * Screen operations of the lesson check-in view: show the lesson, counters and bookings, switch
 * between the booking list and the member search, control the floating action menu, progress and
 * errors, and start the QR scanner.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Passive view of the staff check-in screen of one lesson.
 */
public interface BookingSelectionView {

    /**
     * Takes the button to style from the caller rather than owning it.
     */
    void styleFab(FloatingActionButton button);

    void showLesson(LessonV2 lesson);

    void showCounters(BookingCounters bookingCounters);

    void showBookings(List<BookingItem> members);

    void showMembers(List<MemberSummary> members);

    /**
     * Empties the member search results.
     */
    void clearMembers();

    /**
     * Whether the member search results are shown.
     */
    boolean isMemberListShown();

    boolean isSearchToolbarShown();

    void showLessonInfo();

    void hideLessonInfo();

    void showBookingList();

    void hideBookingList();

    void showMemberList();

    void hideMemberList();

    void showFabMenu();

    void hideFabMenu();

    void collapseFabMenu();

    void showProgress();

    void hideProgress();

    void showError();

    void hideError();

    void disableSearchAction();

    void enableSearchAction();

    void applyFonts();

    void bindClickListeners();

    boolean isBookingListShown();

    void closeScreen();

    void openSearch();

    void closeSearch();

    /**
     * Shows the given message text, unlike showError, which takes no text.
     */
    void showErrorMessage(String errorMessage);

    void startQrScan();

    void openQrScanner();

    void showQrPermissionMessage();
}
