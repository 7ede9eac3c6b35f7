/*
 * Contract for a generic list source: loadItems delivers parsed items or an error code and message
 * through GenericListCallback, getItems parses a JSON string, and cancelRequest stops a pending
 * load.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

import java.util.ArrayList;

public interface GenericListModel {
    interface GenericListCallback {
        void onItemsLoaded(ArrayList<InfoListadoGenerico> items);
        void onError(String errorCode, String errorMessage);
    }

    void loadItems(GenericListCallback callback);
    ArrayList<InfoListadoGenerico> getItems(String json);
    void cancelRequest();
    int getCenterId();
}
