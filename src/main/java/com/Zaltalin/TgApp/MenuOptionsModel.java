/*
 * Model contract for menu options. A load reports the parsed list to a MenuOptionsListener; the
 * model also offers request cancellation, a permission flag and state clearing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;

import java.util.List;

import org.json.JSONObject;

public interface MenuOptionsModel {
	interface MenuOptionsListener {
		void onMenuOptionsLoaded(List<MenuOptions> options);
	}

	void loadMenuOptions(MenuOptionsListener listener);

	void parseMenuOptions(JSONObject response);

	void cancelRequests();

	int getPermission();

	void clearState();
}
