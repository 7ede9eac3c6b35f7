/*
 * Pairs a platform id with an icon id, both plain ints. The no-arg constructor sets both to 0.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

/**
 * Icon drawable of a training platform; the no-arg instance has no platform and no icon.
 */
public class SessionIcon {
    /**
     * The field name is spelled idPlaform and is used as is by its getter.
     */
    private int idPlaform;
    private int icon;

    public SessionIcon() {
        this.idPlaform = 0;
        this.icon = 0;
    }

    public SessionIcon(int idPlaform, int icon) {
        this.idPlaform = idPlaform;
        this.icon = icon;
    }

    public int getIdPlaform() {
        return idPlaform;
    }

    public int getIcon() {
        return icon;
    }
}
