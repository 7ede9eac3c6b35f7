/*
 * Three values set once in the constructor and never changed: a name, the int value and the unit
 * text.
 */
package com.Zaltalin.TgApp;

/**
 * A row of the health test list: its title, the code the click handler switches on and a
 * subtitle.
 */
public class NamedValue {
    private String name;
    private int value;
    private String unit;

    public NamedValue(String name, int value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    public String getName() { return name; }

    public int getValue() { return value; }

    public String getUnit() { return unit; }
}
