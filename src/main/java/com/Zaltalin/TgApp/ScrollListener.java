/*
 * Scroll callbacks: a position update, reaching top or bottom, and going idle.
 */
package com.Zaltalin.TgApp;

public interface ScrollListener {

    void onPosition(int position);
    void onTop();
    void onBottom();
    void onIdle();
}
