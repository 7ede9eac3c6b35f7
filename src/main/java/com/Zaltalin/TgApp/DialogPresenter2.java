/*
 * Presenter contract for a dialog: start, detach and dismissal handling.
 */
package com.Zaltalin.TgApp;

public interface DialogPresenter2
{
    void start();

    void detachView();

    void onDismiss();
}
