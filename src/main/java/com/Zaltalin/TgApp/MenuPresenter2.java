/*
 * Relays a selected Menu into a MenuHolder model it creates with itself as listener. When the
 * holder reports onMenuChanged, it shows the menu on the MenuView. release() nulls both
 * references, after which selections and changes are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public class MenuPresenter2 implements MenuHolder.MenuHolderListener, MenuCallback {
    private MenuView view;
    private MenuHolder model;

    public MenuPresenter2(MenuView menuView) {
        view = menuView;
        model = new MenuHolderImpl(this);
    }

    @Override
    public void onMenuChanged(Menu menu) {
        if (view != null) {
            view.showMenu(menu);
        }
    }

    @Override
    public void onMenuSelected(Menu menu) {
        if (model != null) {
            model.setMenu(menu);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }
}
