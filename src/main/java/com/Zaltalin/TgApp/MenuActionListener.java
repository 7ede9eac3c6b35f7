package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

/**
 * Receives menu selections and owns the release of whatever backs the menu screen and the
 * clearing of its cached rewards.
 */
public interface MenuActionListener {
	void onMenuItemSelected(MenuV2 menuItem);

	void release();

	void clearCachedRewards();
}
