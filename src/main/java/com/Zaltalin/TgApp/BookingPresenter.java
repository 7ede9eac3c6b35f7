/*
 * Drives the booking screen. It reads the login token, center id and member id from shared
 * preferences once, when it is built, and holds the chosen date and schedule detail. It forwards
 * requests to four API objects, passing itself as the callback, and its callback methods turn
 * responses into View2 calls. Seat responses are flattened into the shared seats list that
 * hasReservedSeat and getSeats read. Callers must set the date and detail before buildSendData,
 * and the detail before checkMemberAccess.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingPresenter implements BookingContract, AccessMemberCallback, DeleteBookingCallback, BookingPlacesCallback, BookActivityCallback2 {

    /**
     * Compared with the title of an access-check error; a match sends the view onCancelDone
     * instead of handleError.
     */
    private final String sessionErrorCode = "7008";

    private BookingContract.View2 view;

    private Date date;
    private CalendarDetailsDbo detail;
    private BookingPlacesApi seatRouter;
    private BookActivityApi2 bookingRouter;
    private DeleteBookingApi cancelRouter;
    private AccessMemberApi detailRouter;
    /**
     * Filled only by onBookingPlacesLoaded; getSeats hands out this same list, so a later load
     * clears and refills what callers already hold.
     */
    private ArrayList<SeatInfo> seats;

    private String accessToken = "";
    private String memberId;
    private int centerId = 0;

    public BookingPresenter(View2 view) {
        this.view = view;
        seatRouter = new BookingPlacesApi();
        bookingRouter = new BookActivityApi2();
        cancelRouter = new DeleteBookingApi();
        detailRouter = new AccessMemberApi();
        seats = new ArrayList<SeatInfo>();
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        // Missing preferences give an empty token and member id and a center id of -1, which
        // replaces the field's initial 0.
        centerId = preferences.getInt("idCentro", -1);
        memberId = preferences.getString("idSocio", "");
    }

    @Override
    public int getCenterId() {
        return centerId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public void setDetail(CalendarDetailsDbo detail) {
        this.detail = detail;
    }

    @Override
    public CalendarDetailsDbo getDetail() {
        // Returns a blank detail when none is set, but buildSendData and checkMemberAccess read the
        // field directly.
        return (detail != null) ? detail : new CalendarDetailsDbo();
    }

    @Override
    public SendCalendarData buildSendData() {

        // Times must look like "HH:MM": "18:30" yields 18 and 30. A value without a colon makes
        // nextToken throw NoSuchElementException, and a non-numeric part makes parseInt throw
        // NumberFormatException. Both detail and date must be set before this call.
        StringTokenizer stringTokenizer = new StringTokenizer(detail.getTimeStart(), ":");
        String startHour = stringTokenizer.nextToken();
        String startMinute = stringTokenizer.nextToken();
        stringTokenizer = new StringTokenizer(detail.getTimeEnd(), ":");
        String endHour = stringTokenizer.nextToken();
        String endMinute = stringTokenizer.nextToken();

        // MONTH counts from zero, hence the +1; for example, March gives 2 + 1 = 3.
        SendCalendarData sendCalendarData = new SendCalendarData(
                detail.getActivity().getName().toUpperCase(),
                AppUtils.toCalendar(date).get(Calendar.YEAR),
                AppUtils.toCalendar(date).get(Calendar.MONTH) + 1,
                AppUtils.toCalendar(date).get(Calendar.DAY_OF_MONTH),
                Integer.parseInt(startHour),
                Integer.parseInt(startMinute),
                Integer.parseInt(endHour),
                Integer.parseInt(endMinute)
        );

        return sendCalendarData;
    }

    @Override
    public void loadBookingPlaces(int idMember) {
        if (seatRouter != null)
            seatRouter.getBookingPlaces(this, idMember);
    }

    @Override
    public void cancelBookingPlacesRequests() {
        if (seatRouter != null)
            seatRouter.cancelRequests();
    }

    @Override
    public boolean hasReservedSeat() {
        // Returns true at the first seat whose state is 2; an empty or null list gives false.
        if (seats != null && seats.size() > 0) {
            for (SeatInfo seatInfo : seats) {
                if (seatInfo.getState() == 2)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onBookingPlacesLoaded(JSONObject response) {
        try {
            // Clearing first makes each response replace the previous seats rather than append to
            // them.
            seats.clear();
            // The array holds rows, each itself an array of seat objects, flattened row by row;
            // two rows of three seats give six entries in order.
            JSONArray jsonArray = response.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray seatRow = (JSONArray) jsonArray.get(i);
                for (int j = 0; j < seatRow.length(); j++) {
                    JSONObject seatJson = (JSONObject) seatRow.get(j);
                    seats.add(new SeatInfo(seatJson));
                }
            }
            if (view != null)
                view.showSeats(seats);
        } catch(JSONException jsonException) {
            // Only JSONException is caught here: the view is then not updated, and seats keeps
            // whatever was added before the failure.
            Log.e("tg-android", "Generic exception", jsonException);
        }
    }

    @Override
    public void onBookingPlacesError(String title, String message) {
        if (view != null)
            view.showError(title, message);
    }

    @Override
    public void submitBooking(boolean shouldShowLoading, int idSchedule, String schedule, boolean isBooking, int seatId) {
        if(bookingRouter != null)
            bookingRouter.bookActivity(this, shouldShowLoading, idSchedule, schedule, isBooking, seatId);
    }

    @Override
    public void cancelBookActivityRequests() {
        if (bookingRouter != null)
            bookingRouter.cancelRequests();
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (view != null)
            view.onSessionExpired();
    }

    @Override
    public void onError(String title, String message) {
        if (view != null)
            view.showWarning(title, message);
    }

    @Override
    public void cancelBooking(int idSchedule, String schedule) {
        if (cancelRouter != null)
            cancelRouter.deleteBooking(this, idSchedule, schedule);
    }

    @Override
    public void cancelDeleteBookingRequests() {
        if (cancelRouter != null)
            cancelRouter.cancelRequests();
    }

    @Override
    public void onBookingDeleted(JSONObject response) {
        if (view != null)
            view.onBookingDone();
    }

    @Override
    public void onDeleteBookingError(String title, String message) {
        if (view != null)
            view.showInfo(title, message);
    }

    @Override
    public void checkMemberAccess() {
        // Sends the detail's getId2 value as the key for the access check.
        if(detailRouter != null)
            detailRouter.checkAccess(this, detail.getId2());
    }

    @Override
    public void cancelAccessCheckRequests() {
        if (detailRouter != null)
            detailRouter.cancelRequests();
    }

    @Override
    public void onAccessCheckError(String title, String message) {
        if (view != null) {
            if (sessionErrorCode.equals(title))
                view.onCancelDone();
            else
                view.handleError(title, message);
        }
    }

    @Override
    public void onSuccess() {
        if (view != null)
            view.onCancelDone();
    }

    @Override
    public ArrayList<SeatInfo> getSeats() {
        return seats;
    }

    @Override
    public boolean isLoggedIn() {
        // Reads preferences again on each call, so it reflects a login or logout after
        // construction, unlike the cached accessToken field.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return !preferences.getString("accessToken", "").isEmpty();
    }
}
