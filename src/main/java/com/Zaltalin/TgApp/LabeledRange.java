/*
 * An immutable holder of a name, a description and an int min/max pair; the constructor stores the
 * values as given, without checking their order.
 */
package com.Zaltalin.TgApp;

/**
 * A PAR-Q row: question, answer text, question number and answer kind (0 = yes/no switch).
 */
public class LabeledRange {
    private String name;
    private String description;
    private int minValue;
    private int maxValue;

    public LabeledRange(String name, String description, int minValue, int maxValue) {
        this.name = name;
        this.description = description;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public int getMinValue() { return minValue; }

    public int getMaxValue() { return maxValue; }
}
