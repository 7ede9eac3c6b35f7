/*
 * Forwards success to member selection and failure to the main screen on a LoadCallback. onStart
 * does nothing, and detach clears the view reference.
 */
package com.Zaltalin.TgApp;

public class ResultCallbackAdapter implements ResultCallback {
	private LoadCallback view;

	public ResultCallbackAdapter(LoadCallback view) {
		this.view = view;
	}
	@Override public void detach() {
		view = null;
	}

	@Override public void onStart() { }

	@Override public void onSuccess() {
		view.openMemberSelection();
	}

	@Override public void onFailure() {
		view.openMainScreen();
	}
}
