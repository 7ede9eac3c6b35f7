/*
 * Plain mutable holder pairing an activity name with an integer id; the no-argument constructor
 * leaves activity null and id zero, and each field has a getter and a setter.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Data;

public class ActivityGroup {
    private String activity;
    private int id;

    public ActivityGroup() {
    }

    public ActivityGroup(String name, int id) {
        this.activity = name;
        this.id = id;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
