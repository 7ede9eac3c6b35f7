/*
 * View contract: show a message by id, handle back, and close.
 */
package com.Zaltalin.TgApp;

public interface ViewContract {
    void showMessage(int viewId);

    void onBack();

    void close();
}
