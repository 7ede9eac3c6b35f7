/*
 * Holds the two or three column titles of a header row and always reports itself selectable.
 */
package com.Zaltalin.TgApp;

/**
 * Header row of a legend or test table, with two or three column titles.
 */
public class SelectableItem implements Selectable2 {
    private String label;
    private String description;
    private String extra;

    public SelectableItem(String label, String description) {
        // The two-column form sets the third title to an empty string, so getExtra never returns
        // null for rows built this way.
        this(label, description, "");
    }

    public SelectableItem(String label, String description, String extra) {
        this.label = label;
        this.description = description;
        this.extra = extra;
    }

    public String getLabel() { return label; }

    public String getDescription() { return description; }

    public String getExtra() { return extra; }

    @Override
    public boolean isSelectable() { return true; }
}
