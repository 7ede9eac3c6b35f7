/*
 * Lets a screen hand over its container view on attach and let go of it on detach.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface ScreenCallbacks {
    void attach(View container);
    void detach();
}
