/*
 * Holds one group row, whose label, value text and range dot are set once at construction and only
 * read back through the getters.
 */
package com.Zaltalin.TgApp;

import android.graphics.drawable.Drawable;

/**
 * Group row of the analysis detail: label, value and the coloured dot of its range.
 */
public class TreeNode {
    private String name;
    private String description;
    private Drawable icon;

    public TreeNode(String name, String description, Drawable icon) {
        this.name = name;
        this.description = description;
        this.icon = icon;
    }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public Drawable getIcon() { return icon; }
}
