/*
 * Declares the pair of callbacks for a confirm or cancel choice.
 */
package com.Zaltalin.TgApp;

public interface ActionListener {

    void onConfirm();
    void onCancel();
}
