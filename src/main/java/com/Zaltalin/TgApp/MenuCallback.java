/*
 * Selection input for a menu presenter, plus release to drop references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public interface MenuCallback {

    void onMenuSelected(Menu menu);

    void release();
}
