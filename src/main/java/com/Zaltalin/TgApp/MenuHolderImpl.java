/*
 * Keeps one Menu in memory. setMenu stores the menu and then calls the listener, which must be
 * non-null. getMenu returns a new empty Menu, without storing it, when none is set.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public class MenuHolderImpl implements MenuHolder {
    private Menu menu;
    private MenuHolderListener listener;

    public MenuHolderImpl(MenuHolderListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMenu(Menu menu) {
        this.menu = menu;
        this.listener.onMenuChanged(this.menu);
    }

    @Override
    public Menu getMenu() {
        if (this.menu != null) {
            return this.menu;
        } else {
            return new Menu();
        }
    }
}
