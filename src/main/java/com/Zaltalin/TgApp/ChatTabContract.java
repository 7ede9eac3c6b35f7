/*
 * Presenter side of the chat tabs: detach from the view and select the default tab.
 */
package com.Zaltalin.TgApp;

public interface ChatTabContract {

    void detach();
    void selectDefaultTab();
}
