/*
 * Menu screen operations: show a Menu, open QR screen, isStaffLogin.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public interface MenuView {
    void openQrScreen();

    void showMenu(Menu menu);

    void isStaffLogin();
}
