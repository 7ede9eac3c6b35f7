/*
 * Screen side of the generic list: loading indicator, showing items, opening an item's detail,
 * click wiring.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

import java.util.ArrayList;

public interface ListadoScreen {

    void showLoading();

    void openNewsDetail(InfoListadoGenerico infoListadoGenerico);

    void showItems(ArrayList<InfoListadoGenerico> items);

    void hideLoading();

    void setItemClickListener();

}
