/*
 * Backs a member list screen. It loads a schedule's bookings, filters them by name, searches
 * members, books a member and validates bookings, acting as the callback for every service it
 * calls. All replies go to the single view field, which loadBookings, fetchBookings and
 * updateBookingStatus set; bookMember does not set it, so it needs a view stored by an earlier
 * call. A successful booking is followed at once by validation of the new booking. Parsing
 * failures are only logged, and the view hears nothing.
 */
package com.Zaltalin.TgApp;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembersListPresenter implements MembersListContract,
        BookingsScheduleCallback, BookActivityCallback,
        CancelBookingCallback, BookingCallback {

    private MembersListContract.AttendanceListener view;
    private Gson gson = new Gson();
    /**
     * Bookings from the last schedule reply; parseBookings filters this list.
     */
    private List<BookingItem> items = new ArrayList<>();

    /**
     * Passed on only as the second value of BookingCounters.
     */
    private int limit;
    private BookingsScheduleService listPresenter = new BookingsScheduleService();

    private StaffUserSearch searchPresenter = new StaffUserSearch();
    /**
     * Name searches shorter than this are answered with an empty list and never sent.
     */
    private static final int MIN_QUERY_LENGTH = 3;

    private BookingValidatorImpl bookingPresenter = new BookingValidatorImpl();
    private BookActivityService cancelPresenter = new BookActivityService();

    private List<MemberSummary> members = new ArrayList<>();
    private Type responseType;

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public List<BookingItem> parseBookings(String queryText) {

        final String query = queryText == null ? "" : queryText.toLowerCase();

        List<BookingItem> foundBookings = new ArrayList<>();

        for (BookingItem b : items) {
            if (b.getFullName().toLowerCase().contains(query)) {
                foundBookings.add(b);
            }
        }

        return foundBookings;
    }

    @Override
    public boolean isCheckInMode() {
        return StaffMenuPreferences.isValidateCurrentDay();
    }

    @Override
    public void loadBookings(MembersListContract.AttendanceListener view, int schedule) {
        this.view = view;
        if (listPresenter != null) {
            listPresenter.loadBookingsSchedules(this, schedule);
        }
    }

    @Override
    public void stop() {
        if (listPresenter != null) {
            listPresenter.cancelRequests();
        }
    }

    @Override
    public void onScheduleSuccess(JSONObject response) {
        try {
            // Cleared first so repeated loads replace the list rather than add to it.
            items.clear();
            int checked = 0;
            // The bookings array is read from the key "[]".
            JSONArray array = response.getJSONArray("[]");

            for (int i = 0; i < array.length(); i++) {

                JSONObject arrayObj = (JSONObject) array.get(i);
                BookingWithMember bookingWithMember = gson.fromJson(arrayObj.toString(),
                        BookingWithMember.class);

                // Any non-null check-in value, even an empty string, counts as checked in.
                boolean checkedIn = hasValue(bookingWithMember.getBooking().getCheckIn());

                BookingItem item = new BookingItem(bookingWithMember.getBooking().getId(),
                        bookingWithMember.getMember().getPhoto(),
                        bookingWithMember.getMember().getName() + " " + bookingWithMember.getMember().getSurname(),
                        checkedIn, bookingWithMember.getBooking().getStatus());
                items.add(item);

                if (checkedIn) {
                    checked++;
                }
            }

            // Five bookings with two checked in and a limit of 20 give counters (0, 20, 5, 2).
            BookingCounters counters = new BookingCounters(0, limit, items.size(), checked);

            view.showBookings(items, counters);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onScheduleError(String className, String methodName) {
        view.showError(className);
    }

    @Override
    public void fetchBookings(MembersListContract.AttendanceListener view, String name) {
        this.view = view;

        // TextUtils.isEmpty also covers null; "ab" shows an empty list without a request, while
        // "abc" starts a search.
        if (TextUtils.isEmpty(name) || name.length() < MIN_QUERY_LENGTH) {
            List<MemberSummary> emptyList = Collections.emptyList();
            this.view.showMembers(emptyList);
        } else {
            if (searchPresenter != null) {
                searchPresenter.searchUsers(this, name);
            }
        }
    }

    @Override
    public void cancelPendingRequests() {
        if (searchPresenter != null) {
            searchPresenter.cancelRequests();
        }
    }

    /**
     * The validation reply's content is not read; only the fact that it succeeded is reported.
     */
    @Override
    public void onSuccess(JSONObject response) {
        view.onBookingValidated();
    }

    @Override
    public void onError(String className, String methodName) {
        view.showError(className);
    }

    @Override
    public void onSearchSuccess(JSONObject response) {
        try {
            members.clear();
            // The reply is nested twice: the outer "d" string parses to an object whose "d" is
            // again a string, and that string holds the "Socios" array.
            String string = response.getString("d");

            JSONObject object = new JSONObject(string);
            String resultD = object.getString("d");

            JSONObject dataObj = new JSONObject(resultD);
            JSONArray jsonArray = dataObj.getJSONArray("Socios");

            // The TypeToken carries the List element type that erasure would otherwise lose, so
            // Gson builds MemberSummary objects.
            responseType = new TypeToken<List<MemberSummary>>() {
            }.getType();

            members = gson.fromJson(jsonArray.toString(), responseType);

            view.showMembers(members);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onSearchError(String className, String methodName) {
        // A failed search is shown as an empty result, not as an error.
        view.onEmptyResult();
    }

    private boolean hasValue(String subscribe) {
        return subscribe != null;
    }

    @Override
    public void bookMember(MembersListContract.AttendanceListener view, int bookingId, int memberId) {
        if (cancelPresenter != null) {
            cancelPresenter.bookActivity(this, bookingId, memberId);
        }
    }

    @Override
    public void updateBookingStatus(MembersListContract.AttendanceListener view, int bookingId, int scheduleId) {

        this.view = view;

        if (bookingPresenter != null) {
            bookingPresenter.validateBooking(this, bookingId, scheduleId);
        }

    }

    @Override
    public void clearData() {
        if (bookingPresenter != null) {
            bookingPresenter.cancelRequests();
        }
    }

    @Override
    public void reset() {
        if (cancelPresenter != null) {
            cancelPresenter.cancelRequests();
        }

    }

    @Override
    public void onBookSuccess(JSONObject response) {
        try {
            // onRetry runs before validation; if "id" or "idSchedule" is missing, the
            // JSONException is logged and no validation starts.
            view.onRetry();
            if (bookingPresenter != null) {
                // Validates the new booking (id) of the schedule (idSchedule).
                bookingPresenter.validateBooking(this, response.getInt("id"),
                        response.getInt("idSchedule"));
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onBookError(String className, String methodName) {
        view.showError(className);
    }


}
