/*
 * Connects a ListadoScreen to a ListadoGenericoModel. start shows the loading state and asks the
 * model to load. The model answers through onItemsLoaded or onError. release detaches the screen
 * and cancels the model's request. Every screen call is skipped once release has nulled the
 * screen, so late callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

import java.util.ArrayList;

public class ListadoPresenter implements GenericListModel.GenericListCallback, ListadoView {

    private ListadoScreen screen;
    private GenericListModel loader;

    public ListadoPresenter(ListadoScreen listadoScreen) {
        screen = listadoScreen;
        loader = new ListadoGenericoModel();
    }

    @Override
    public void start() {
        if ((screen != null) && (loader != null)) {
            screen.showLoading();
            loader.loadItems(this);
        }
    }

    @Override
    public void release() {
        if (screen != null) {
            screen = null;
        }

        if (loader != null) {
            // cancelRequest must run before the reference is nulled; it relies on loadItems having run.
            loader.cancelRequest();
            loader = null;
        }
    }

    @Override
    public void showItem(InfoListadoGenerico infoListadoGenerico) {
        if (screen != null) {
            screen.openNewsDetail(infoListadoGenerico);
        }
    }

    /**
     * Errors only hide the loading indicator; result and message are not shown.
     */
    @Override
    public void onError(String result, String message) {
        if (screen != null) {
            screen.hideLoading();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<InfoListadoGenerico> items) {
        if (screen != null) {
            screen.hideLoading();
            screen.showItems(items);
        }
    }
}
