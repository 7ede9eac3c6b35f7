/*
 * Actions a menu screen sends to its presenter: load options, handle a selection and tear down.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data.MenuOptions;

public interface MenuOptionsActions {
	void loadOptions();
    void onOptionSelected(MenuOptions option);
    void onDestroy();
}
