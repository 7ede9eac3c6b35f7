/*
 * Keeps one shared list of ExercisePhase objects reachable from anywhere through getInstance. One
 * screen can store a result with setData and another can read it back; getData returns null until
 * setData runs.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import java.util.ArrayList;

public class ExercisesRoutineByPartsResult {
    private static ExercisesRoutineByPartsResult instance;

    protected ExercisesRoutineByPartsResult() {
    }

    public static ExercisesRoutineByPartsResult getInstance() {
        if (instance == null)
            instance = new ExercisesRoutineByPartsResult();
        return instance;
    }

    private ArrayList<ExercisePhase> data = null;

    public ArrayList<ExercisePhase> getData() {
        return data;
    }

    public void setData(ArrayList<ExercisePhase> data) {
        this.data = data;
    }
}
