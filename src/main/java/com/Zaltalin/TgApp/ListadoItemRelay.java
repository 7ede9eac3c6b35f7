package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

/**
 * Forwards selections to a MenuSelectionView until detachView drops the reference.
 */
public class ListadoItemRelay implements ListadoItemListener {

    private MenuSelectionView view;

    public ListadoItemRelay(MenuSelectionView menuSelectionAct) {
        view = menuSelectionAct;
    }

    @Override
    public void onItemSelected(InfoListadoGenerico infoListadoGenerico) {
        // After detachView the view is null and selections are silently ignored.
        if (view != null) {
            view.onMenuSelected(infoListadoGenerico);
        }
    }

    @Override
    public void detachView() {
        if (view != null) {
            // Dropping the view reference lets it be collected; this cannot be undone.
            view = null;
        }
    }

}
