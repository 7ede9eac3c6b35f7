/*
 * A single boolean query per row; each implementation decides its own answer.
 */
package com.Zaltalin.TgApp;

/**
 * A list row that tells whether it can be picked.
 */
public interface Selectable {
    boolean isSelectable();
}
