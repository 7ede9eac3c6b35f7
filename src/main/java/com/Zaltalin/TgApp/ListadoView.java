/*
 * Presenter operations for the generic list: start loading, open an item, release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface ListadoView {

    void start();

    void showItem(InfoListadoGenerico infoListadoGenerico);

    void release();

}
