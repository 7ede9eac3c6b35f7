/*
 * Two strings set once in the constructor, with getLabel as the only accessor.
 */
package com.Zaltalin.TgApp;

/**
 * A legend axis label and its position.
 */
public class LegendLabel {
    private String label;
    private String position;

    public LegendLabel(String label, String position) {
        this.label = label;
        this.position = position;
    }

    public String getLabel() { return label; }
}
