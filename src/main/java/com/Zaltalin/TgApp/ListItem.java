package com.Zaltalin.TgApp;

/**
 * A row in the flattened history list.
 */
public interface ListItem {
    boolean isChecked();
    boolean isEnabled();
    int getValue();
    String getLabel();
}
