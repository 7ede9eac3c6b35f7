/*
 * Supplies an item count and a view type for each index.
 */
package com.Zaltalin.TgApp;

public interface CountProvider {

    int getCount();

    int getViewType(int index);
}
