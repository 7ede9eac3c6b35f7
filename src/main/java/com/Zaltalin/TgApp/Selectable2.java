/*
 * The same single query as Selectable, declared as a separate type.
 */
package com.Zaltalin.TgApp;

/**
 * A legend/test table row: header rows are selectable, value rows are not.
 */
public interface Selectable2 {
    boolean isSelectable();
}
