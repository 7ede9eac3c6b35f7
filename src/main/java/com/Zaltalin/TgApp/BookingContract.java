/*
 * Declares the booking screen's contract. The presenter side holds session values, the selected
 * date and schedule detail, seat loading, booking, cancelling and an access check, and pairs each
 * network call with a method that cancels its pending requests. The nested View2 receives seat
 * lists, completion signals and titled messages.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;

import java.util.ArrayList;
import java.util.Date;

public interface BookingContract {
    /**
     * Callbacks the presenter invokes on the screen; every message method takes a title and a
     * text.
     */
    interface View2 {
        void showSeats(ArrayList<SeatInfo> items);

        void onBookingDone();

        void onCancelDone();

        void showError(String title, String message);

        void showInfo(String title, String message);

        void showWarning(String title, String message);

        void onSessionExpired();

        void handleError(String title, String message);
    }

    String getAccessToken();

    int getCenterId();

    void setDate(Date date);

    Date getDate();

    void setDetail(CalendarDetailsDbo detailDbo);

    SendCalendarData buildSendData();

    CalendarDetailsDbo getDetail();

    void loadBookingPlaces(int seatId);

    void cancelBookingPlacesRequests();

    boolean hasReservedSeat();

    void submitBooking(boolean shouldShowLoading, int idMember, String jsonRequest, boolean isBooking, int seatId);

    void cancelBookActivityRequests();

    void cancelBooking(int idSchedule, String jsonRequest);

    void cancelDeleteBookingRequests();

    ArrayList<SeatInfo> getSeats();

    boolean isLoggedIn();

    void checkMemberAccess();

    void cancelAccessCheckRequests();
}
