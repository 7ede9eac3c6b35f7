/*
 * Declares three callbacks: an int option, a String message, and cancel.
 */
package com.Zaltalin.TgApp;

public interface DialogListener {
    void onOptionSelected(int option);

    void onMessage(String message);

    void onCancel();
}
