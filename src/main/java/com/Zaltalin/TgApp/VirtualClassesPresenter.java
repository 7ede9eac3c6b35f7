/*
 * Forwards view creation, category clicks and release to the virtual-classes logic.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface VirtualClassesPresenter {
    void onViewCreated(View view);
    void release();
    void onClassClicked(int position);
}
