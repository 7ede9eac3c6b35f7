/*
 * Holds six values fixed at construction, four strings and two ints, exposed only through getters.
 * A reader can get them but never change them.
 */
package com.Zaltalin.TgApp;

/**
 * Data of a strength chart bar for its marker: two title/value pairs and their colours.
 */
public class DetailedRecord {
    private String name;
    private String code;
    private String label;
    private String description;
    private int count;
    private int total;

    /**
     * Arguments are stored as given, with no null checks and no check of count against total.
     */
    public DetailedRecord(String name, String code, String label, String description, int count, int total) {
        this.name = name;
        this.code = code;
        this.label = label;
        this.description = description;
        this.count = count;
        this.total = total;
    }

    public String getName() { return name; }

    public String getCode() { return code; }

    public String getLabel() { return label; }

    public String getDescription() { return description; }

    public int getCount() { return count; }

    public int getTotal() { return total; }
}
