/*
 * Connects the menu view to a MenuOptionsModelImpl. loadOptions asks the model for options, and
 * onMenuOptionsLoaded shows them. A selected option of type 1 opens invitations and type 2 opens
 * rewards; any other type does nothing. onDestroy cancels requests before it drops the references,
 * and after that every call does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;

import java.util.List;

public class MenuOptionsPresenter implements MenuOptionsModel.MenuOptionsListener,
		MenuOptionsActions {
		private MenuOptionsView view;
		private MenuOptionsModel model;

		public MenuOptionsPresenter(MenuOptionsView view) {
			this.view = view;
			model = new MenuOptionsModelImpl();
		}

		@Override
		public void loadOptions() {
			if (model != null) {
				model.loadMenuOptions(this);
			}
		}

		@Override
		public void onDestroy() {
			if (model != null) {
				model.cancelRequests();
			}
			if (view != null) {
				view = null;
			}
			if (model != null) {
				model = null;
			}
		}

		@Override
		public void onOptionSelected(MenuOptions option) {
			if (view != null) {
				switch (option.getType()) {
					case 1: {
						view.openInvitations();
						break;
					}
					case 2: {
						view.openRewards();
						break;
					}
				}
			}
		}

		@Override
		public void onMenuOptionsLoaded(List<MenuOptions> menuOptions) {
			if (view != null) {
				view.showMenuOptions(menuOptions);
			}
		}
}
