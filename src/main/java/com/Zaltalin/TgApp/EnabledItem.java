/*
 * Holds a two-string table row that always reports itself enabled, unlike the disabled value rows.
 */
package com.Zaltalin.TgApp;

/**
 * Header row of a strength table.
 */
public class EnabledItem implements Toggleable {
    private String label;
    private String detail;

    public EnabledItem(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }

    public String getLabel() { return label; }

    public String getDetail() { return detail; }

    @Override
    public boolean isEnabled() { return true; }
}
