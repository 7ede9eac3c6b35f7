/*
 * Carries the three figures of a weighing through getters only. The two TAB_ strings are values
 * passed on to choose which tab of the weighings screen opens first.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * The member's last weighing as the weighings service answers it; a weight of 0 means none was
 * recorded. The TAB_ constants tell the weighings screen which tab to open.
 */
public class LastWeight {
    public static final String TAB_MY_WEIGHING = "TAB_MY_WEIGHING";
    public static final String TAB_WEIGHING_HISTORY = "TAB_WEIGHING_HISTORY";

    private double weight;
    private double massFat;
    private double massMuscle;

    public double getWeight() { return weight; }

    public double getMassFat() { return massFat; }

    public double getMassMuscle() { return massMuscle; }
}
