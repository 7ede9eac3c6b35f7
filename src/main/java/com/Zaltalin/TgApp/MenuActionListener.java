package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

/**
 * Receives menu selections and owns the release and refresh of whatever backs the menu screen.
 */
public interface MenuActionListener {
	void onMenuItemSelected(MenuV2 menuItem);

	void release();

	void refresh();
}
