/*
 * Holds a value row's two or three column texts and always reports itself as not selectable, so
 * lists treat it as plain content.
 */
package com.Zaltalin.TgApp;

/**
 * Value row of a legend or test table, with two or three columns.
 */
public class UnselectableItem implements Selectable2 {
    private String label;
    private String description;
    private String extra;

    public UnselectableItem(String label, String description) {
        // The two-column form stores an empty third column rather than null.
        this(label, description, "");
    }

    public UnselectableItem(String label, String description, String extra) {
        this.label = label;
        this.description = description;
        this.extra = extra;
    }

    public String getLabel() { return label; }

    public String getDescription() { return description; }

    public String getExtra() { return extra; }

    @Override
    public boolean isSelectable() { return false; }
}
