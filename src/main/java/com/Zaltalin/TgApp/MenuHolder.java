/*
 * Contract for holding a current Menu, with a listener callback for menu changes.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public interface MenuHolder {
    void setMenu(Menu menu);

    Menu getMenu();

    interface MenuHolderListener {
        void onMenuChanged(Menu menu);
    }
}
