/*
 * Holds three counters exactly as given; nothing checks that percentageTasks matches
 * totalCompletedTasks over totalTasks. For example, (4, 1, 25) and (4, 1, 90) are both stored
 * unchanged.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

/**
 * Progress of the member's induction tasks shown on the user section.
 */
public class InductionInformation {

    private int totalTasks;
    private int totalCompletedTasks;
    private int percentageTasks;

    /**
     * Leaves all three counters at zero.
     */
    public InductionInformation() {
    }

    public InductionInformation(int totalTasks, int totalCompletedTasks, int percentageTasks) {
        this.totalTasks = totalTasks;
        this.totalCompletedTasks = totalCompletedTasks;
        this.percentageTasks = percentageTasks;
    }

    public int getTotalTasks() {
        return totalTasks;
    }

    public int getTotalCompletedTasks() {
        return totalCompletedTasks;
    }

    public int getPercentageTasks() {
        return percentageTasks;
    }
}
