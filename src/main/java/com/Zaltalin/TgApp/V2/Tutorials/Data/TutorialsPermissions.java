/*
 * Holds three feature flags, reservations, diets and awards, that decide which tutorial pages
 * ContainerTutorialsLoginUser shows. Each flag has a plain getter and setter.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Data;

public class TutorialsPermissions {

    private boolean reservations;
    private boolean diets;
    private boolean awards;

    /**
     * All three flags stay false here, which produces no tutorial pages and sends the user
     * straight to the main screen.
     */
    public TutorialsPermissions() {}

    public TutorialsPermissions(boolean reservations, boolean diets, boolean awards) {
        this.reservations = reservations;
        this.diets = diets;
        this.awards = awards;
    }

    public boolean getReservations() {
        return reservations;
    }

    public void setReservations(boolean reservations) {
        this.reservations = reservations;
    }

    public boolean getDiets() {
        return diets;
    }

    public void setDiets(boolean diets) {
        this.diets = diets;
    }

    public boolean getAwards() {
        return awards;
    }

    public void setAwards(boolean awards) {
        this.awards = awards;
    }
}
