/*
 * Holds one row of synced fitness figures for one day and device as plain fields with getters and
 * setters, plus isEmpty to tell whether the row carries any measured data.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Data;

/**
 * Representa una fila del listado de datos sincronizados desde FIT
 */

public class SyncDataFit {
    private String day;
    private String deviceId;
    private int minutes;
    private int steps;
    private double distance;
    private int lpm;
    private int timeSleep;
    private double calories;

    /**
     * steps is not assigned here and keeps Java's default of 0, so every figure starts at zero and
     * both strings start empty rather than null.
     */
    public SyncDataFit() {
        day = "";
        deviceId = "";
        minutes = 0;
        distance = 0;
        lpm = 0;
        timeSleep = 0;
        calories = 0;
    }

    /**
     * Values are stored as given, with no range checks and no null tests on the strings.
     */
    public SyncDataFit(String day, String deviceId, int minutes, int steps, double distance, int lpm, int timeSleep, double calories) {
        this.day = day;
        this.deviceId = deviceId;
        this.minutes = minutes;
        this.steps = steps;
        this.distance = distance;
        this.lpm = lpm;
        this.timeSleep = timeSleep;
        this.calories = calories;
    }

    /**
     * steps, day and deviceId are not checked, so a row with 500 steps and every other figure zero
     * still counts as empty. Doubles are compared exactly, so a distance of 0.0001 makes the row
     * non-empty.
     */
    public boolean isEmpty() {
        return (minutes == 0 && distance == 0 && lpm == 0 && timeSleep == 0 && calories == 0);
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getLpm() {
        return lpm;
    }

    public void setLpm(int lpm) {
        this.lpm = lpm;
    }

    public int getTimeSleep() {
        return timeSleep;
    }

    public void setTimeSleep(int timeSleep) {
        this.timeSleep = timeSleep;
    }

    public double getCalories() {
        return calories;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }
}
