/*
 * Two hooks a view implements for being shown and for being hidden.
 */
package com.Zaltalin.TgApp;

public interface LoadableView {

    void onShow();

    void onHide();

}
