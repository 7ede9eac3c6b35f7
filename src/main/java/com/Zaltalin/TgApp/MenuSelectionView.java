/*
 * View that takes a selected list item, applies fonts, shows errors and reports staff login.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface MenuSelectionView {

    void onMenuSelected(InfoListadoGenerico item);

    void applyFonts();

    void showError(String title);

    String isStaffLogin();

}
