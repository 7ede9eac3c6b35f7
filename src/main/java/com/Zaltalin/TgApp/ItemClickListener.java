/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int pos);
}
