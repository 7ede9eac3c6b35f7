/*
 * Coordinates a member selection screen between a MemberSelectionView and a MemberSelector, which
 * it builds here as a MemberSearchPresenter. multiSelect decides what happens to a chosen member:
 * in single mode it goes straight into the model, and in multi mode its setup interview opens.
 * Most handlers branch on that flag and on whether the view's picker or chips are visible. When
 * the model is not yet loading, onDone sets pending, and the picker opens later from onResume.
 * Listener and fetch callbacks run asynchronously, so they check view for null, because destroy
 * clears both view and model.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberSelectionPresenter implements MemberSelectionContract {
	private MemberSelectionView view;
	private MemberSelector model;

	/**
	 * pending records a picker opening that onDone deferred until the next onResume. loaded makes
	 * the first-run routing in init happen only once for each presenter.
	 */
	private boolean multiSelect;
	private boolean pending;
	private boolean loaded;

	public MemberSelectionPresenter(MemberSelectionView view, Activity activity) {
		this.view = view;
		model = new MemberSearchPresenter(activity);

		multiSelect = false;
		pending = false;
		loaded = false;
	}

	@Override public void init(boolean isMultiSelection) {
		this.multiSelect = isMultiSelection;
		// clearSelection runs before the view is configured from hasSelection and isEmpty.
		model.clearSelection();

		view.setSearchButtonEnabled(model.hasSelection());
		view.setCardButtonVisible(model.isEmpty());
		view.refreshCounter();
		view.showMembers(model.getMembers());

		// On the first init only, an empty model goes to onDone and a model with a selection goes
		// to onBack. Any other model gets the add button and the search panel.
		if(!loaded) {
			loaded = true;
			if(model.isEmpty()) {
				onDone();
			} else {
				// If a member has already been selected.
				if(model.hasSelection()) {
					onBack();

				} else {
					view.showAddButton();
					view.showSearchPanel();
				}
			}
		}
	}

	@Override public void onResume() {
		// This acts only when onDone deferred the picker. The flag is cleared first, so a second
		// resume does nothing.
		if(pending) {
			pending = false;
			if(model.isLoading()) {
				openPicker();

			} else if(model.hasSelection()){
				onBack();

			} else {
				view.showAddButton();
				view.showSearchPanel();
			}
		}
	}

	@Override public void destroy() {
		// destroy may already have run, so refreshMembers is called only on a live model.
		if(model != null){
			model.refreshMembers();
		}

		model = null;
		view = null;
	}

	@Override public void onAdd() {
		// In single mode, a visible picker is closed through onSelectionMode and visible chips
		// reset the selection. Multi mode always falls through to the search panel.
		if(!multiSelect && view.isPickerVisible()) {
			onSelectionMode();

		} else if(!multiSelect && view.isChipsVisible()) {
			resetSelection();

		} else {
			view.showSearchPanel();
		}
	}

	@Override
	public void showMembers() {
		ArrayList<Member> members = model.getMembers();
		if(members.isEmpty()) {
			view.showEmptyState();

		} else {
			view.showMembers(members);
		}
	}

	@Override public void onDone() {
		// When chips are visible, the method returns here without touching the picker; in single
		// mode it resets the selection first.
		if(view.isChipsVisible()) {
			if(!multiSelect) {
				resetSelection();
			}
			return;

		} else if(view.isPickerVisible()) {
			if(multiSelect) {
				view.hideLoading();
				view.clearSelectionView();
				view.showSearchResults(Collections.<Member>emptyList());

			} else {
				onSelectionMode();
			}
		}

		// If the model is loading, the picker opens now. Otherwise pending is set so that onResume
		// opens it, and the view shows a busy picker in the meantime.
		if(model.isLoading()) {
			openPicker();

		} else {
			// Opened later from onResume.
			pending = true;
			view.hideAddButton();
			view.showPickerBusy();
		}
	}

	@Override public void onBack() {
		// With the picker visible, only single mode reacts. Otherwise visible chips are reset and
		// the picker is shown with its search hint.
		if(view.isPickerVisible()) {
			if(!multiSelect) {
				onSelectionMode();
			}

		} else {
			if(view.isChipsVisible()) {
				resetSelection();
			}
			view.showSearchHint();
			view.showPicker();
		}
	}

	@Override public void onSelectionMode() {
		// Multi mode returns to the search panel. Single mode clears the selection view and
		// empties the search results.
		if(multiSelect) {
			view.showSearchPanel();

		} else {
			view.hideLoading();

			view.clearSelectionView();
			view.refreshCounter();
			view.showSearchResults(Collections.<Member>emptyList());
		}
	}

	private void openPicker() {
		view.showPickerStatus();
		// This replaces the model's listener. Each callback checks view because it can fire after
		// destroy. onMemberAdded also checks model, since it calls into it.
		model.setListener(new MemberSelector.MemberSelectorListener() {
			@Override public void onSelectionCleared() {
				if (view != null) {
					view.hideEmptyMessage();
					view.showProgress();
				}
			}

			@Override public void onMemberAdded(Member member) {
				if (view != null && model != null) {
					if (multiSelect) {
						view.hideLoading();
						view.openSetupInterview(member);

					} else {
						// In single mode the member goes straight into the model and the list is
						// redrawn; in multi mode its setup interview is opened.
						model.addMember(member);
						view.showMembers(model.getMembers());
						resetSelection();
					}
				}
			}

			@Override public void onMemberRemoved() {
				if(view != null) {
					view.hideLoading();
					view.showCardError();
				}
			}

			@Override public void onLoadStarted() {
				if(view != null) {
					view.hideLoading();
					view.showLoading();
				}
			}

			@Override public void onLoadFinished() {
				if(view != null) {
					if (multiSelect) {
						// In multi mode, a finished load with a selection routes through onBack,
						// and one without a selection returns to the search panel. Single mode
						// resets the selection and hides the results.
						if (model.hasSelection()) {
							onBack();

						} else {
							view.hideResults();
							view.showSearchPanel();
						}
					} else {
						resetSelection();
						view.hideResults();
					}
				}
			}
		});
	}

	/**
	 * Several handlers share this: it tells the model to notify, hides loading and redraws the
	 * counter.
	 */
	private void resetSelection() {
		model.notifyChanged();
		view.hideLoading();
		view.refreshCounter();
	}

	@Override public void search(String query) {
		view.showProgress();
		// Results arrive through the callback. On failure it shows an empty list plus an error.
		// Both paths end the loading indicator.
		model.fetchMembers(query, new MemberSelector.MemberFetchCallback() {
			@Override public void onMembersFetched(@NonNull List<Member> members) {
				if(view != null) {
					view.showSearchResults(members);
					view.hideLoading();
				}
			}

			@Override public void onFetchFailed() {
				if(view != null) {
					view.showSearchResults(Collections.<Member>emptyList());
					view.hideLoading();
					view.showFetchError();
				}
			}
		});
	}

	@Override public void selectMember(Member member) {
		// Multi mode leaves the adding to the setup interview. Single mode adds the member at
		// once, then clears the selection view and empties the search results.
		if(multiSelect) {
			view.openSetupInterview(member);
		} else {
			model.addMember(member);

			view.clearSelectionView();
			view.refreshCounter();
			view.showMembers(model.getMembers());
			view.showSearchResults(Collections.<Member>emptyList());
		}
	}

	@Override public void removeMember(Member member) {
		model.removeMember(member);
		view.refreshCounter();
		view.showMembers(model.getMembers());
	}
}
