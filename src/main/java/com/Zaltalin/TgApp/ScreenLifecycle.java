/*
 * Attach and detach hooks, with attach receiving the screen's container view.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface ScreenLifecycle {

    void attach(View container);
    void detach();
}
