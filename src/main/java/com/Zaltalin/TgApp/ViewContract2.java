/*
 * View contract: show a message by id, handle back, and close.
 */
package com.Zaltalin.TgApp;

public interface ViewContract2 {
    void showMessage(int id);

    void onBack();

    void close();
}
