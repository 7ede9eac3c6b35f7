/*
 * The screen implements two navigation callbacks: going back and closing.
 */
package com.Zaltalin.TgApp;

/**
 * View contract for a screen with two ways on: onBack and onClose.
 */
public interface NavigationView2 {
    void onBack();

    void onClose();
}
