/*
 * Menu screen contract: show the loaded option list and open the invitations or rewards screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;

import java.util.List;

public interface MenuOptionsView {
	void showMenuOptions(List<MenuOptions> menuOptions);
	void openInvitations();
	void openRewards();
}
