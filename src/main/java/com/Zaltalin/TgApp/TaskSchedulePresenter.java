/*
 * start sends one cancellation request with this presenter as its listener, and stop asks the
 * request object to drop pending requests. The response body is not read, and an error's title and
 * text pass through unchanged. A null callback makes both responses do nothing.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Requests the induction assistant cancellation and notifies the callback
 * of the server response.
 */
public class TaskSchedulePresenter implements TaskContract, CancelInductionAssistantListener {
	private TaskContract.Callback listener;
	private CancelInductionAssistantRequest model;

	public TaskSchedulePresenter(final TaskContract.Callback callback) {
		listener = callback;
		model = new CancelInductionAssistantRequest();
	}

	@Override
	public void start() {
		if (model != null) {
			model.cancelInductionAssistant(this);
		}
	}

	@Override
	public void stop() {
		if (model != null) {
			model.cancelRequests();
		}
	}

	@Override
	public void onSuccess(final JSONObject object) {
		if (listener != null) {
			listener.onDone();
		}
	}

	@Override
	public void onError(final String title, final String text) {
		if (listener != null) {
			listener.onError(title, text);
		}
	}

}
