/*
 * Turns a selected menu item into a screen change. Each handled id sets the item's title and then
 * opens one section, taking booking URLs from DefaultMenuTextProvider and the capacity URL from
 * MenuPrefs. Ids without a case, such as 13, do nothing. After release both references are null
 * and selections are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

public class MenuItemDispatcher implements MenuActionListener {
	/**
	 * Null after release; onMenuItemSelected checks it before doing anything.
	 */
	private MenuOptionsView2 view;
	private ListItemView textProvider;

	public MenuItemDispatcher(MenuOptionsView2 view) {
		this.view = view;
		this.textProvider = new DefaultMenuTextProvider();
	}

	@Override
	public void onMenuItemSelected(MenuV2 menuItem) {
		if (view != null && textProvider != null) {
			// Id 1000 is the daily training item that MainMenuPresenter builds.
			int option = menuItem.getIdOption();
			switch (option) {
				case 1  : {
					view.setTitle(menuItem.getTitle());
					view.showTrainingFragment();
					break;
				}
				case 2  : {
					view.setTitle(menuItem.getTitle());
					view.showActivitiesFragment();
					break;
				}
				case 3  : {
					view.setTitle(menuItem.getTitle());
					view.showHealthFragment();
					break;
				}
				case 4  : {
					view.setTitle(menuItem.getTitle());
					// Besides the title, option 4 only clears the subtitle; no section opens.
					view.setSubtitle("");
					break;
				}
				case 5  : {
					view.setTitle(menuItem.getTitle());
					view.showChatFragment();
					break;
				}
				case 6  : {
					view.setTitle(menuItem.getTitle());
					view.showNutritionFragment();
					break;
				}
				case 7  : {
					view.setTitle(menuItem.getTitle());
					view.showNewsFragment();
					break;
				}
				case 8  : {
					view.setTitle(menuItem.getTitle());
					view.showQuestionnairesFragment();
					break;
				}
				case 9  : {
					view.setTitle(menuItem.getTitle());
					view.showMindfulnessFragment();
					break;
				}
				case 10  : {
					view.setTitle(menuItem.getTitle());
					view.showVideosFragment();
					break;
				}
				case 11  : {
					view.setTitle(menuItem.getTitle());
					view.showMemberPointsFragment();
					break;
				}
				case 12  : {
					view.setTitle(menuItem.getTitle());
					// Ids 12 and 14 read their URLs from the text provider at the moment of
					// selection.
					view.openSecondaryBookingUrl(textProvider.getSecondaryBookingUrl());
					break;
				}
				case 14  : {
					view.setTitle(menuItem.getTitle());
					view.showBookingWebFragment(textProvider.getBookingUrl());
					break;
				}
				case 15  : {
					view.setTitle(menuItem.getTitle());
					view.openCapacityUrl(MenuPrefs.getUrlControlCapacity());
					break;
				}
				case 1000  : {
					view.setTitle(menuItem.getTitle());
					view.showExercisesRoutine();
					break;
				}
			}
		}
	}

	@Override
	public void release() {
		// A second call finds both fields already null and changes nothing.
		if (view != null) {
			view = null;
		}
		if (textProvider != null) {
			textProvider = null;
		}
	}

	@Override
	public void clearCachedRewards() {
		// Ignored once release has run.
		if (textProvider != null ) {
			textProvider.clearCachedRewards();
		}
	}
}
