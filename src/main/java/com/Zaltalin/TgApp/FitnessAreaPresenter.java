/*
 * Holds three on/off flags for upper body, lower body and trunk, and mirrors them to a
 * FilterTagView after every change. setSelections seeds the flags and shows the three tag labels
 * read from string resources. Each toggle flips one flag and redraws. onConfirm finishes with the
 * flags only when at least one is set, and otherwise shows an error. release drops the view
 * reference.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class FitnessAreaPresenter implements FitnessAreaContract {
	private FilterTagView view;

	private boolean hasUpperBody;
	private boolean hasLowerBody;
	private boolean hasTrunk;

	public FitnessAreaPresenter(FilterTagView view) {
		this.view = view;
		hasUpperBody = false;
		hasLowerBody = false;
		hasTrunk = false;
	}

	@Override
	public void setSelections(boolean initUpperBody, boolean initLowerBody, boolean initTrunk) {
		hasUpperBody = initUpperBody;
		hasLowerBody = initLowerBody;
		hasTrunk = initTrunk;

		// The labels are pushed first, then updateView sends the current flags; for example (true,
		// false, false) marks only the upper-body tag.
		view.showTags(ClassApplication.getAppContext().getResources().getString(R.string.training_select_fitness_upper_body),
				ClassApplication.getAppContext().getResources().getString(R.string.training_select_fitness_lower_body),
				ClassApplication.getAppContext().getResources().getString(R.string.training_select_fitness_trunk));
		updateView();
	}

	@Override public void release() {
		view = null;
	}

	@Override public void onBack() {
		view.finishUnchanged();
	}

	@Override public void toggleUpperBody() {
		hasUpperBody = !hasUpperBody;
		updateView();
	}

	@Override public void toggleLowerBody() {
		hasLowerBody = !hasLowerBody;
		updateView();
	}

	@Override public void toggleTrunk() {
		hasTrunk = !hasTrunk;
		updateView();
	}

	/**
	 * All three flags are sent together, so the view always gets the full state rather than only
	 * the flag that changed.
	 */
	private void updateView() {
		view.showToggles(hasUpperBody, hasLowerBody, hasTrunk);
	}

	@Override public void onConfirm() {
		// When no area is selected an error is shown and no update is sent.
		if (!hasUpperBody && !hasLowerBody && !hasTrunk) {
			view.showNoSelectionError();
		} else {
			view.finishWithSelection(hasUpperBody, hasLowerBody, hasTrunk);
		}
	}
}
