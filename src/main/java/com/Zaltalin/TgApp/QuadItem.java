/*
 * Holds four strings fixed at construction (name, code, description and extra) and reads them back
 * through getters. There are no setters, so an instance never changes once built.
 */
package com.Zaltalin.TgApp;

/**
 * A body-composition test: day, month, year and the analysis JSON text.
 */
public class QuadItem {
    private String name;
    private String code;
    private String description;
    private String extra;

    public QuadItem(String name, String code, String description, String extra) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.extra = extra;
    }

    public String getName() { return name; }

    public String getCode() { return code; }

    public String getDescription() { return description; }

    public String getExtra() { return extra; }
}
