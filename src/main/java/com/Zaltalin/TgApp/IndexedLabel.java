/*
 * An immutable pair of an int index and its display label, set once in the constructor and only
 * read back.
 */
package com.Zaltalin.TgApp;

/**
 * A label with the index it stands for (muscle group spinners).
 */
public class IndexedLabel {
    private int index;
    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() { return index; }

    public String getLabel() { return label; }
}
