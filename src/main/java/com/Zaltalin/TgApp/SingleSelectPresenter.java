package com.Zaltalin.TgApp;

import java.util.List;

public class SingleSelectPresenter implements SingleSelectContract {
	private FilterView2 view;

	/**
	 * A value of -1 means nothing is selected.
	 */
	private int selectedIndex;

	public SingleSelectPresenter(FilterView2 view) {
		this.view = view;
		selectedIndex = -1;
	}

	@Override public void release() {
		view = null;
	}
	@Override public void setItems(List<Integer> items, List<String> visibleItems) {
		view.showOptions(items, visibleItems);
		// The id passed is the selected one, or -1 when nothing is selected.
		view.showSelection(selectedIndex);
	}

	@Override public void onBack() {
		view.finishUnchanged();
	}

	@Override public void toggleItem(int index) {
		// Tapping the selected item again clears it.
		selectedIndex = (selectedIndex == index) ? -1 : index;
		view.showSelection(selectedIndex);
	}

	@Override public void confirm() {
		// Confirming with no selection shows an error instead of finishing with the selection.
		if (selectedIndex != -1) {
			view.finishWithSelection(selectedIndex);
		} else {
			view.showNoSelectionError();
		}
	}
}
