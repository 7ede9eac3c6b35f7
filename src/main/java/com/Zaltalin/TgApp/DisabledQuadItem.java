/*
 * Holds a four-string table row that always reports itself disabled. getLabel and getDetail return
 * progress and weightRm, so code reading rows through those two getters sees the first two
 * columns.
 */
package com.Zaltalin.TgApp;

/**
 * Value row of a strength table: %1RM and its weight, repetitions and their weight.
 */
public class DisabledQuadItem implements Toggleable {
    private String progress;
    private String weightRm;
    private String repetitions;
    private String weightRepetitions;

    public DisabledQuadItem(String progress, String weightRm, String repetitions, String weightRepetitions) {
        this.progress = progress;
        this.weightRm = weightRm;
        this.repetitions = repetitions;
        this.weightRepetitions = weightRepetitions;
    }

    public String getLabel() { return progress; }

    public String getDetail() { return weightRm; }

    public String getRepetitions() { return repetitions; }

    public String getWeightRepetitions() { return weightRepetitions; }

    /**
     * Fixed false whatever the values, which sets these rows apart from EnabledItem.
     */
    @Override
    public boolean isEnabled() { return false; }
}
