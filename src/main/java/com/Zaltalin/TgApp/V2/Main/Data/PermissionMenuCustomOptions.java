/*
 * Holds twelve on/off flags for the customisable menu, each read by an is... method and written by
 * a set... method.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

/**
 * Clase que contiene los permisos de el menú personalizable.
 */

public class PermissionMenuCustomOptions {
    /**
     * The only constructor overwrites all twelve fields, so these initial values (the first eight
     * true, the last four false) are never what a caller sees.
     */
    private boolean getInitCustom = true;
    private boolean getKnowUsCustom = true;
    private boolean getActivitiesCustom = true;
    private boolean getTrainingCustom = true;
    private boolean getNewsCustom = true;
    private boolean getPromotionsCustom = true;
    private boolean getClubCustom = true;
    private boolean getContactCustom = true;
    private boolean getNotificationsCustom = false;
    private boolean getReservationsCustom = false;
    private boolean getVirtualOfficeCustom = false;
    private boolean getGofitplus = false;

    /**
     * All twelve parameters are plain booleans passed by position, so two swapped arguments still
     * compile but set the wrong options. The order must match the field order above.
     */
    public PermissionMenuCustomOptions(boolean getInitCustom,
                                       boolean getKnowUsCustom,
                                       boolean getActivitiesCustom,
                                       boolean getTrainingCustom,
                                       boolean getNewsCustom,
                                       boolean getPromotionsCustom,
                                       boolean getClubCustom,
                                       boolean getContactCustom,
                                       boolean getNotificationsCustom,
                                       boolean getReservationsCustom,
                                       boolean getVirtualOfficeCustom,
                                       boolean getGofitplus) {
        this.getInitCustom = getInitCustom;
        this.getKnowUsCustom = getKnowUsCustom;
        this.getActivitiesCustom = getActivitiesCustom;
        this.getTrainingCustom = getTrainingCustom;
        this.getNewsCustom = getNewsCustom;
        this.getPromotionsCustom = getPromotionsCustom;
        this.getClubCustom = getClubCustom;
        this.getContactCustom = getContactCustom;
        this.getNotificationsCustom = getNotificationsCustom;
        this.getReservationsCustom = getReservationsCustom;
        this.getVirtualOfficeCustom = getVirtualOfficeCustom;
        this.getGofitplus = getGofitplus;
    }

    /**
     * Accessors drop the "get" prefix that the field names carry: isInitCustom reads
     * getInitCustom.
     */
    public boolean isInitCustom() {
        return getInitCustom;
    }

    public void setInitCustom(boolean getInitCustom) {
        this.getInitCustom = getInitCustom;
    }

    public boolean isKnowUsCustom() {
        return getKnowUsCustom;
    }

    public void setKnowUsCustom(boolean getKnowUsCustom) {
        this.getKnowUsCustom = getKnowUsCustom;
    }

    public boolean isActivitiesCustom() {
        return getActivitiesCustom;
    }

    public void setActivitiesCustom(boolean getActivitiesCustom) {
        this.getActivitiesCustom = getActivitiesCustom;
    }

    public boolean isTrainingCustom() {
        return getTrainingCustom;
    }

    public void setTrainingCustom(boolean getTrainingCustom) {
        this.getTrainingCustom = getTrainingCustom;
    }

    public boolean isNewsCustom() {
        return getNewsCustom;
    }

    public void setNewsCustom(boolean getNewsCustom) {
        this.getNewsCustom = getNewsCustom;
    }

    public boolean isPromotionsCustom() {
        return getPromotionsCustom;
    }

    public void setPromotionsCustom(boolean getPromotionsCustom) {
        this.getPromotionsCustom = getPromotionsCustom;
    }

    public boolean isClubCustom() {
        return getClubCustom;
    }

    public void setClubCustom(boolean getClubCustom) {
        this.getClubCustom = getClubCustom;
    }

    public boolean isContactCustom() {
        return getContactCustom;
    }

    public void setContactCustom(boolean getContactCustom) {
        this.getContactCustom = getContactCustom;
    }

    public boolean isNotificationsCustom() {
        return getNotificationsCustom;
    }

    public void setNotificationsCustom(boolean getNotificationsCustom) {
        this.getNotificationsCustom = getNotificationsCustom;
    }

    public boolean isReservationsCustom() {
        return getReservationsCustom;
    }

    public void setReservationsCustom(boolean getReservationsCustom) {
        this.getReservationsCustom = getReservationsCustom;
    }

    public boolean isVirtualOfficeCustom() {
        return getVirtualOfficeCustom;
    }

    public void setVirtualOfficeCustom(boolean getVirtualOfficeCustom) {
        this.getVirtualOfficeCustom = getVirtualOfficeCustom;
    }

    /**
     * Unlike the other accessors, this pair has no "Custom" suffix and reads and writes the
     * getGofitplus field.
     */
    public boolean isGofitplus() {
        return getGofitplus;
    }

    public void setGofitplus(boolean getGofitplus) {
        this.getGofitplus = getGofitplus;
    }
}
