/*
 * Holds two flags about the user, existInTg and activateMenuTrainingym, each readable and writable
 * after construction.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

/**
 * Clase que contiene las informacion relacioanda con el Trainingym y el usuario
 */

public class PermissionTG {
    private boolean existInTg;
    private boolean activateMenuTrainingym;

    /**
     * Both flags are boolean arguments passed by position, so callers must keep existInTg first.
     */
    public PermissionTG(boolean existInTg, boolean activateMenuTrainingym) {
        this.existInTg = existInTg;
        this.activateMenuTrainingym = activateMenuTrainingym;
    }

    public boolean isExistInTg() {
        return existInTg;
    }

    public void setExistInTg(boolean existInTg) {
        this.existInTg = existInTg;
    }

    public boolean isActivateMenuTrainingym() {
        return activateMenuTrainingym;
    }

    public void setActivateMenuTrainingym(boolean activateMenuTrainingym) {
        this.activateMenuTrainingym = activateMenuTrainingym;
    }
}
