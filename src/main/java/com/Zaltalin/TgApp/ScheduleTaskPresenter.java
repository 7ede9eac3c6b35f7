/*
 * Links a booking-cancel screen to a CancelTaskBookingRequest. onScheduleTask sends the cancel
 * request with this presenter as the callback, and onLoaded cancels pending requests. The outcome
 * maps onto the screen callback: success calls onConfirm and error calls onCancel.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import org.json.JSONObject;

/**
 * Presenter used to handle task booking cancel requests.
 */
public class ScheduleTaskPresenter implements ScheduleListener, CancelTaskBookingCallback {
	private ScheduleListener.Callback listener;
	private CancelTaskBookingRequest presenter;

	public ScheduleTaskPresenter(final ScheduleListener.Callback callback) {
		listener = callback;
		presenter = new CancelTaskBookingRequest();
	}

	@Override
	public void onScheduleTask(final ScheduleTask task, final Task item) {
		if (presenter != null) {
			presenter.cancelTaskBooking(this, task, item);
		}
	}

	@Override
	public void onLoaded() {
		if (presenter != null) {
			presenter.cancelPendingRequests();
		}
	}

	@Override
	public void onSuccess(final JSONObject object) {
		if (listener != null) {
			listener.onConfirm();
		}
	}

	@Override
	public void onError(final String title, final String text) {
		if (listener != null) {
			// The error title and text are dropped, so the screen only learns that the request
			// failed.
			listener.onCancel();
		}
	}

}
