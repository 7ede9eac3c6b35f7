/*
 * Maps the restart button to member selection and the leave button to the main screen on an
 * ActionCallback. onStart does nothing, and detach drops the view reference.
 */
package com.Zaltalin.TgApp;

public class SecondaryResultCallbackAdapter implements SecondaryResultCallback {
	private ActionCallback view;

	public SecondaryResultCallbackAdapter(ActionCallback view) {
		this.view = view;
	}

	@Override
	public void detach() {
		view = null;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onRestartClick() {
		view.openMemberSelection();
	}

	@Override
	public void onLeaveClick() {
		view.openMainScreen();
	}
}
