/*
 * Receives generic-list selections and lets the receiver drop its target view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

public interface ListadoItemListener {

    void onItemSelected(InfoListadoGenerico infoListadoGenerico);

    void detachView();

}
