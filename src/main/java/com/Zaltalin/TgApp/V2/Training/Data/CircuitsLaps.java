/*
 * Holds lap counts for the main, warm-up and calm phases of a circuit, plus three phase codes.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

public class CircuitsLaps {

    private int circuitMainPhaseLaps;
    private int circuitWarmUpPhaseLaps;
    private int circuitCalmPhaseLaps;

    /**
     * The codes are main 1, warm-up 2 and calm 3; nothing in this class maps a code to its lap
     * field.
     */
    public static int CIRCUIT_MAIN_PHASE = 1;
    public static int CIRCUIT_WARM_UP_PHASE = 2;
    public static int CIRCUIT_CALM_PHASE = 3;

    /**
     * Leaves all three counts at 0.
     */
    public CircuitsLaps() {
    }

    /**
     * Stores the counts as given, with no range check, so negative values are kept.
     */
    public CircuitsLaps(int circuitMainPhaseLaps, int circuitWarmUpPhaseLaps, int circuitCalmPhaseLaps) {
        this.circuitMainPhaseLaps = circuitMainPhaseLaps;
        this.circuitWarmUpPhaseLaps = circuitWarmUpPhaseLaps;
        this.circuitCalmPhaseLaps = circuitCalmPhaseLaps;
    }

    public int getCircuitMainPhaseLaps() {
        return circuitMainPhaseLaps;
    }

    public void setCircuitMainPhaseLaps(int circuitMainPhaseLaps) {
        this.circuitMainPhaseLaps = circuitMainPhaseLaps;
    }

    public int getCircuitWarmUpPhaseLaps() {
        return circuitWarmUpPhaseLaps;
    }

    public void setCircuitWarmUpPhaseLaps(int circuitWarmUpPhaseLaps) {
        this.circuitWarmUpPhaseLaps = circuitWarmUpPhaseLaps;
    }

    public int getCircuitCalmPhaseLaps() {
        return circuitCalmPhaseLaps;
    }

    public void setCircuitCalmPhaseLaps(int circuitCalmPhaseLaps) {
        this.circuitCalmPhaseLaps = circuitCalmPhaseLaps;
    }


}
