/*
 * Drives the detail screen of one scheduled class slot. It fills CalendarView2 from a
 * CalendarDetailsDbo, lets the user pick a numbered seat, and sends booking, cancellation or
 * access-check requests through a BookingPresenter model. bindSlot must run first, because it
 * stores the date and detail that later steps read from the model. The model answers through the
 * View2 callbacks here; onBookingDone and onSessionExpired start a 20-second CountDownTimer that
 * runs until onBooked, onCanceled or onBookingError stops it. In authorization mode the
 * SignalRConnectionManager must report CONNECTED before any action is sent. onDestroy cancels
 * model requests and drops view and model, after which callbacks leave the screen untouched.
 */
package com.Zaltalin.TgApp;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class BookingPresenter2 implements BookingContract.View2, BookingContract2, ConnectionManager.ConnectionListener {
    private CalendarView2 view;
    private BookingContract model;
    /**
     * slotSelected and pendingSlot are set together in onSlotSelected and read when a
     * numbered-seat booking is submitted. pendingSlot holds the 1-based seat number.
     */
    private boolean slotSelected = false;
    private int selectedSlot = 0;
    private int pendingSlot = 0;
    /**
     * A per-call scratch flag, reset to false at the end of each onSlotSelected.
     */
    private boolean reserved = false;
    private SignalRConnectionManager connection;
    private CountDownTimer waitTimer;
    /**
     * The timer length in milliseconds; the onTick windows in startWaitTimer count down from it.
     */
    private int timeoutMs = 20000;
    private String mode;
    /**
     * The position passed to bindSlot, handed back to the view by closeAfterCancel.
     */
    private int bookingSlot;

    public BookingPresenter2(CalendarView2 view, String mode) {
        this.view = view;
        // The model gets this object as its View2, so its results come back through the callbacks
        // below.
        model = new BookingPresenter(this);
        this.mode = mode;
        // connection is created only in authorization mode; in any other mode onActionClick
        // shows the connection error message.
        if (mode.equals(HeaderKeys.headerAuthorization)) {
            // The hub URL joins the base bookings address with the connect path formatted with the
            // model's center id, and the model's access token goes with it. The listener is set to
            // this object so connection events reach it.
            connection = SignalRConnectionManager
                    .getInstance(ClassApplication.getAppContext()
                            .getString(R.string.url_base_reservas) + ClassApplication.getAppContext()
                            .getString(R.string.url_signalr_connect, model.getCenterId()), model.getAccessToken());
            connection.setListener(this);
        }
    }

    @Override
    public void bindSlot(CalendarDetailsDbo details, Date date, Permission permission, int position) {
        if (view != null) {
            // Views are bound, set up and reset before filling. The model's date and detail are
            // stored before fillSlotView, which reads model.getDate() for its today checks.
            this.bookingSlot = position;
            view.bindViews();
            view.setupToolbar();
            view.resetViews();
            model.setDate(date);
            model.setDetail(details);
            fillSlotView(details, permission);
            // Numbered-seat classes load their seat map by the detail's id2, which
            // Integer.parseInt requires to be numeric. The result arrives in showSeats, which
            // hides this progress.
            if (details.getBookingInfo().isNumberedSeat()) {
                view.showProgress();
                model.loadBookingPlaces(Integer.parseInt(details.getId2()));
            }
        }
    }

    private void fillSlotView(CalendarDetailsDbo details, Permission permission) {
        view.setTitle(details.getActivity().getName());
        view.loadImage(details.getActivity().getUrlPhoto());
        view.setStatusColor(details.getActivity().getColorScheduler());
        view.setTimeText(details.getTimeStart() + "-" + details.getTimeEnd());
        view.setDurationText(String.valueOf(details.getDuration()) + " Min");
        view.setPlacesText(String.valueOf(details.getCapacityAssistant()));
        view.setDifficultyText(details.getScaleDifficulty().getName());
        view.setRoomText(details.getRoom().getRoom());
        view.setStaffText(details.getStaff().getName() + " " + details.getStaff().getLastName());
        view.setDescriptionText(details.getActivity().getDecription());
        // The reserved-place row starts hidden; showSeats or onSlotSelected shows it again.
        view.hideReservedPlace();
        // Restricted permission and states 4, 6, 12 and 13 all hide the places and call
        // setDurationMargins(0, 0, 25, 0).
        if (permission.getIsHideCapacityAndAvailability()) {
            view.hidePlaces();
            view.setDurationMargins(0, 0, 25, 0);
        } else if (details.getBookingState() == 4) {
            view.hidePlaces();
            view.setDurationMargins(0, 0, 25, 0);
        } else if (details.getBookingState() == 6) {
            view.hidePlaces();
            view.setDurationMargins(0, 0, 25, 0);
        } else if (details.getBookingState() == 13 || details.getBookingState() == 12) {
            view.hidePlaces();
            view.setDurationMargins(0, 0, 25, 0);
        }
        // Staff stay visible only when the permission says they must be shown on the schedule.
        if (!permission.getMustShowStaffOnSchedule()) {
            view.hideStaff();
        }
        // The action button follows bookingState, and onActionClick uses the same states to decide
        // what to send. State 0 hides the button and state 1 offers booking. States 3 and 12 show
        // the state text with an enabled button. Any other state shows the state text in
        // bg_state_2, and this method does not enable it.
        if (details.getBookingState() == 0) {
            view.hideActionButton();
        } else if (details.getBookingState() == 1) {
            // With numbered seats the button first asks for a place, in bg_state_2. onSlotSelected
            // later switches it to the booking text and the header colour.
            if (details.getBookingInfo().isNumberedSeat()) {
                view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.bg_state_2));
                view.setActionButtonText(ClassApplication.getAppContext().getResources().getString(R.string.txt_select_my_place));
            } else {
                view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.f_Cabecera_tg));
                view.setActionButtonText(ClassApplication.getAppContext().getResources().getString(R.string.txt_booking_my_place));
            }
            view.hideAccessHour();
            view.enableActionButton();
        } else if (details.getBookingState() == 3) {
            view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.f_Cabecera_tg));
            view.setActionButtonText(details.getBookingStateText());
            // For state 3 showAccessHour runs only if today-actions are enabled and the date is
            // today; state 12 needs only today.
            if (details.getBookingInfo().isMustStartByStaff() && (DateUtils.isToday(model.getDate().getTime()))) {
                view.showAccessHour();
            }
            view.enableActionButton();
        } else if (details.getBookingState() == 12) {
            view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.f_Cabecera_tg));
            view.setActionButtonText(details.getBookingStateText());
            if (DateUtils.isToday(model.getDate().getTime())) {
                view.showAccessHour();
            }
            view.enableActionButton();
        } else {
            // State 11 also raises a not-available dialog. State 13 shows the access hour under
            // the same staff-start and today conditions as state 3.
            if (details.getBookingState() == 11) {
                view.showDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_state_not_available));
            }
            if (details.getBookingInfo().isMustStartByStaff() && (details.getBookingState() == 13) && DateUtils.isToday(model.getDate().getTime())) {
                view.showAccessHour();
            }
            view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.bg_state_2));
            view.setActionButtonText(details.getBookingStateText());
        }
    }

    @Override
    public void onDestroy() {
        if (connection != null) {
            connection = null;
        }
        if (view != null) {
            view = null;
        }
        // Seat, booking, cancellation and access requests are cancelled before the model is
        // dropped.
        if (model != null) {
            model.cancelBookingPlacesRequests();
            model.cancelBookActivityRequests();
            model.cancelDeleteBookingRequests();
            model.cancelAccessCheckRequests();
            model = null;
        }
    }

    @Override
    public void onSlotSelected(int position) {
        if (view != null) {
            view.showReservedPlace();
            // Adapter positions are 0-based and seat numbers 1-based, so position 4 means seat 5.
            // If any seat with that number has state 1, the tap changes nothing. Otherwise it
            // becomes the pending seat and the button switches to the booking text.
            selectedSlot = position + 1;
            for (SeatInfo seat : model.getSeats()) {
                if (selectedSlot == seat.getSeat() && seat.getState() == 1) {
                    reserved = true;
                }
            }
            if (!reserved) {
                pendingSlot = selectedSlot;
                slotSelected = true;
                view.selectSeat(position);
                view.setActionButtonColor(ContextCompat.getColor(ClassApplication.getAppContext(), R.color.f_Cabecera_tg));
                view.setActionButtonText(ClassApplication.getAppContext().getResources().getString(R.string.txt_booking_my_place));
            }
            // Reset so that the next tap is checked from scratch.
            reserved = false;
        }
    }


    @Override
    public void onActionClick(int id) {
        if (id == R.id.btn_action && view != null && model != null) {
            // Nothing is sent unless the connection reports CONNECTED, and every request below
            // carries SignalRConnectionManager.connectionId.
            if (connection != null && connection.getState().equals("CONNECTED")) {
                if (model.getDetail().getBookingState() == 1) {
                    // In state 1, numbered-seat classes need a seat picked through onSlotSelected
                    // and send it as the last argument; other classes send false and 0 there. Both
                    // calls pass false first.
                    if (model.getDetail().getBookingInfo().isNumberedSeat()) {
                        if (slotSelected) {
                            view.showProgressDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_cargando_generico));
                            model.submitBooking(false, Integer.parseInt(model.getDetail().getId2()), SignalRConnectionManager.connectionId, true, pendingSlot);
                        } else {
                            view.showSelectPlaceMessage();
                        }
                    } else {
                        view.showProgressDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_cargando_generico));
                        model.submitBooking(false, Integer.parseInt(model.getDetail().getId2()), SignalRConnectionManager.connectionId, false, 0);
                    }
                } else if (model.getDetail().getBookingState() == 3) {
                    // State 3 cancels the booking by id2. State 12 asks the model to check member
                    // access under an empty progress message. Any other state sends nothing.
                    view.showProgressDialog(ClassApplication.getAppContext().getResources().getString(R.string.txt_modal_cargando_generico));
                    model.cancelBooking(Integer.parseInt(model.getDetail().getId2()), SignalRConnectionManager.connectionId);
                } else if (model.getDetail().getBookingState() == 12) {
                    view.showProgressDialog("");
                    model.checkMemberAccess();
                }
            } else {
                view.showMessage(ClassApplication.getAppContext().getResources().getString(R.string.msg_error_signalr));
            }
        }
    }

    /**
     * Returns the model's isLoggedIn answer, or false once onDestroy has dropped the model.
     */
    @Override
    public boolean isBusy() {
        if (model != null) {
            return model.isLoggedIn();
        } else {
            return false;
        }
    }

    @Override
    public void showSeats(ArrayList<SeatInfo> seats) {
        // The grid width comes from the detail's seats per row. The reserved-place row is shown or
        // hidden depending on whether the model holds a reserved seat.
        if (view != null && model != null) {
            view.hideProgress();
            view.showPlacesContainer();
            view.showLegend();
            view.setSeatColumns(model.getDetail().getBookingInfo().getSeatByRow());
            view.showItems(seats);
            if (model.hasReservedSeat()) {
                view.showReservedPlace();
            } else {
                view.hideReservedPlace();
            }
        }
    }

    @Override
    public void showError(String code, String message) {
        if (view != null) {
            view.hideProgress();
            view.showMessage(message);
        }
    }

    @Override
    public void onConnected(String clientId) {

    }

    @Override
    public void onSessionExpired() {
        // A session expiry is handled the same way as a sent booking: the wait timer starts.
        if (view != null && model != null) {
            startWaitTimer();
        }
    }

    @Override
    public void showWarning(String code, String message) {
        // This callback, showInfo and handleError close the progress dialog and show the message,
        // but they leave any running wait timer alone.
        if (view != null) {
            view.hideProgressDialogOnUiThread();
            view.showMessage(message);
        }
    }

    @Override
    public void onBookingDone() {
        if (view != null && model != null) {
            startWaitTimer();
        }
    }

    @Override
    public void showInfo(String code, String message) {
        if (view != null) {
            view.hideProgressDialogOnUiThread();
            view.showMessage(message);
        }
    }

    @Override
    public void onCancelDone() {
        // A completed cancel closes the screen through closeAfterAccessCheck. onCanceled instead
        // closes it with bookingSlot.
        if (view != null) {
            view.hideProgressDialogOnUiThread();
            view.closeAfterAccessCheck();
        }
    }

    @Override
    public void handleError(String code, String message) {
        if (view != null) {
            view.hideProgressDialogOnUiThread();
            view.showMessage(message);
        }
    }

    // Shows countdown messages while waiting for the server answer
    private void startWaitTimer() {
        // Ticks come every 1000 ms over timeoutMs, and each window spans 1000 ms. A tick with
        // 14,600 ms left sets the first message, one with 9,400 ms left sets the second, and other
        // ticks change nothing.
        waitTimer = new CountDownTimer(timeoutMs, 1000) {
            @Override
            public void onTick(long millisRemaining) {
                if (millisRemaining >= 14000 && millisRemaining <= 15000) {
                    if (view != null) {
                        view.setProgressMessage(ClassApplication.getAppContext().getResources().getString(R.string.message_wait_10_seconds));
                    }
                } else if (millisRemaining >= 9000 && millisRemaining <= 10000) {
                    if (view != null) {
                        view.setProgressMessage(ClassApplication.getAppContext().getResources().getString(R.string.message_wait_5_seconds));
                    }
                }
            }

            @Override
            public void onFinish() {
                // If the full time passes without a result callback stopping the timer, both
                // dialog-hiding calls run.
                if (view != null) {
                    view.hideProgressDialogOnUiThread();
                    view.hideProgressDialog();
                }
            }
        };
        waitTimer.start();
    }

    /**
     * Cancelling also clears the reference, so a second stop does nothing.
     */
    private void stopWaitTimer() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    @Override
    public void onBooked() {
        stopWaitTimer();
        // In state 12, the state whose action runs the access check, nothing is shown here; the
        // timer is still stopped first.
        if (model != null && model.getDetail().getBookingState() != 12) {
            if (view != null) {
                view.hideProgressDialogOnUiThread();
                view.showCalendarData(model.buildSendData());
            }
        }
    }

    @Override
    public void onCanceled() {
        stopWaitTimer();
        if (model != null && model.getDetail().getBookingState() != 12) {
            if (view != null) {
                view.hideProgressDialogOnUiThread();
                // Hands back the position saved in bindSlot.
                view.closeAfterCancel(bookingSlot);
            }
        }
    }

    @Override
    public void onBookingError(BookingException exception) {
        stopWaitTimer();
        if (model != null && model.getDetail().getBookingState() != 12) {
            if (view != null) {
                view.hideProgressDialogOnUiThread();
                // The dialog shows the message carried by the BookingException.
                view.showDialog(exception.getMsg());
            }
        }
    }
}
