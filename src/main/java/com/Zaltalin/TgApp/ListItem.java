/*
 * A row in a sectioned list: header and enabled flags, its header's position, and a label.
 */
package com.Zaltalin.TgApp;

public interface ListItem {
    boolean isHeader();
    boolean isEnabled();
    int getHeaderPosition();
    String getLabel();
}
