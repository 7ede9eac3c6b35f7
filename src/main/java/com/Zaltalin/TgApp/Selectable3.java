/*
 * Contract for list items that report an id and whether they are selectable.
 */
package com.Zaltalin.TgApp;

public interface Selectable3 {
    boolean isSelectable();
    int getId();
}
