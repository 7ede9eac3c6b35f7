/*
 * Maps a menu option id to a title and a view section, taking titles, login type and booking
 * details from DefaultMenuOptionsRepository. Selecting the current option again is skipped.
 * onCancel detaches the view and the repository, and onMessage clears a points cache on login
 * messages.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class MenuOptionPresenter implements MenuOptionListener {
	private MenuOptionsScreen view;
	private DialogView repository;
	/**
	 * Starts at -1, so the first real selection is never taken for a repeat.
	 */
	private int currentOption = -1;

	public MenuOptionPresenter(MenuOptionsScreen view) {
		this.view = view;
		this.repository = new DefaultMenuOptionsRepository();
	}

	@Override
	public void onOptionSelected(int optionId) {
		// Example: 7 then 7 opens the calendar once, while 7, 6, 7 opens it twice. The id is
		// stored even when the view is gone or the id has no branch.
		if (optionId == currentOption) return;
		currentOption = optionId;
		if (view != null) {
			if (optionId == 5) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showCards();
			} else if (optionId == 15) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showTrainingFreeFragment();
			} else if (optionId == 4) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showTable();
			} else if (optionId == 8) {
				view.setTitle(repository.getOptionTitle(optionId));
				if (repository != null) {
					view.setHeader(repository.getLoginType());
				}
			} else if (optionId == 16) {
				// Option 16 changes only the title.
				view.setTitle(repository.getOptionTitle(optionId));
			} else if (optionId == 6) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showHistory();
			} else if (optionId == 7) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showCalendar();
			} else if (optionId == 9) {
				// Booking version 1 uses the repository title; any other version uses the
				// uppercased activities string.
				if (MenuPrefs.getBookingVersion() == 1) {
					view.setTitle(repository.getOptionTitle(optionId));
				} else {
					view.setTitle(ClassApplication.getAppContext()
						.getString(R.string.txt_activities_option).toUpperCase());
				}
				// Runs for option 9 whatever the booking version.
				view.showSubtitleAndDescription(repository.getBookingType(),
					repository.getBookingUrl());
			} else if (optionId == 3) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showExercisesRoutine();
			} else if (optionId == 10) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showChart();
			} else if (optionId == 11) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showQueriesFragment();
			} else if (optionId == 12) {
				view.setTitle(repository.getOptionTitle(optionId));
				view.showDetails();
			}
		}
	}

	@Override
	public void onCancel() {
		// Afterwards onOptionSelected still records the id but shows nothing, and onMessage does
		// nothing.
		if (view != null) {
			view = null;
		}
		if (repository != null) {
			repository = null;
		}
	}

	@Override
	public void onMessage(String description) {
		if (repository != null) {
			// "getLoginUser" clears the member points cache and "getLoginStaff" the staff one; any other message is ignored.
			if (description.equals(
				"getLoginUser")) {
				repository.clearMemberPointsCache();
			} else if (description.equals(
				"getLoginStaff")) {
				repository.clearStaffPointsCache();
			}
		}
	}
}
