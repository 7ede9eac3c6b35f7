/*
 * Declares one capability: whether an implementing item can be selected.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

public interface Item {
    boolean isSelectable();
}
