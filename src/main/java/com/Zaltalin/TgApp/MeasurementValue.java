/*
 * Plain holder for a measurement, shown either as a title with an optional note or as an amount
 * with a unit label and an optional note.
 */
package com.Zaltalin.TgApp;

public class MeasurementValue {

    private String title, unitLabel, note;
    private double amount;

    public MeasurementValue(String title) {
        this.title = title;
    }

    /**
     * label is stored as the note; the unit label stays null and the amount stays 0.0.
     */
    public MeasurementValue(String title, String label) {
        this.title = title;
        this.note = label;
    }

    /**
     * title stays null with both amount constructors.
     */
    public MeasurementValue(double amount, String unitLabel) {
        this.amount = amount;
        this.unitLabel = unitLabel;
    }

    public MeasurementValue(double amount, String unitLabel, String note) {
        this.amount = amount;
        this.unitLabel = unitLabel;
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUnitLabel() {
        return unitLabel;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
