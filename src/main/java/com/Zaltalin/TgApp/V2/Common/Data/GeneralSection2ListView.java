/*
 * Holds one list row made of a title string and six int values, all set through the constructor
 * and each readable and replaceable through its own getter and setter. As a RequestStatus it
 * reports a request as pending no matter what its fields hold.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

import com.Zaltalin.TgApp.RequestStatus;

public class GeneralSection2ListView implements RequestStatus {
    private String title;
    /**
     * None of the six int fields is checked or derived; each keeps exactly the value passed to the
     * constructor or to its latest setter.
     */
    private int ic_Repetitions;
    private int ic_Dumbbell;
    private int ic_Chronometer;
    private int ic_Distance;
    private int ic_Heart;
    private int ic_Rest;

    public GeneralSection2ListView(String title, int ic_Repetitions, int ic_Dumbbell, int ic_Chronometer, int ic_Distance, int ic_Heart, int ic_Rest) {
        this.title = title;
        this.ic_Repetitions = ic_Repetitions;
        this.ic_Dumbbell = ic_Dumbbell;
        this.ic_Chronometer = ic_Chronometer;
        this.ic_Distance = ic_Distance;
        this.ic_Heart = ic_Heart;
        this.ic_Rest = ic_Rest;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIc_Repetitions() {
        return ic_Repetitions;
    }

    public void setIc_Repetitions(int ic_Repetitions) {
        this.ic_Repetitions = ic_Repetitions;
    }

    public int getIc_Dumbbell() {
        return ic_Dumbbell;
    }

    public void setIc_Dumbbell(int ic_Dumbbell) {
        this.ic_Dumbbell = ic_Dumbbell;
    }

    public int getIc_Chronometer() {
        return ic_Chronometer;
    }

    public void setIc_Chronometer(int ic_Chronometer) {
        this.ic_Chronometer = ic_Chronometer;
    }

    public int getIc_Distance() {
        return ic_Distance;
    }

    public void setIc_Distance(int ic_Distance) {
        this.ic_Distance = ic_Distance;
    }

    public int getIc_Heart() {
        return ic_Heart;
    }

    public void setIc_Heart(int ic_Heart) {
        this.ic_Heart = ic_Heart;
    }

    public int getIc_Rest() {
        return ic_Rest;
    }

    public void setIc_Rest(int ic_Rest) {
        this.ic_Rest = ic_Rest;
    }

    /**
     * Returns a constant true, so callers checking RequestStatus see every instance as pending,
     * whatever the title or int fields hold.
     */
    @Override
    public boolean isRequestPending() {
        return true;
    }
}
