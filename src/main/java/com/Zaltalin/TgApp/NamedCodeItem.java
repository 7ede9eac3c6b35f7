/*
 * Four values fixed at construction, with two getters for each one.
 */
package com.Zaltalin.TgApp;

/**
 * Data carried by a chart point for its marker: series name, date label, unit suffix and the
 * series colour.
 */
public class NamedCodeItem {
    private String name;
    private String code;
    private String note;
    private int count;

    public NamedCodeItem(String name, String code, String note, int count) {
        this.name = name;
        this.code = code;
        this.note = note;
        this.count = count;
    }

    public String getName() { return name; }

    public String getCode() { return code; }

    public String getNote() { return note; }

    public int getCount() { return count; }

    /**
     * Same value as getCode, under the chart marker's name for it.
     */
    public String getDate() { return code; }

    /**
     * Same value as getNote.
     */
    public String getSuffix() { return note; }

    /**
     * Same value as getCount, read as the series colour.
     */
    public int getColor() { return count; }
}
