/*
 * Holds twenty-four on/off flags for the navigation items of the menu, one per item, each read by
 * an is... method and written by a set... method. There are no default values that callers ever
 * see, because the only constructor assigns every field. The flag for one item, SAttendanceStaff,
 * can be read through two methods.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

/**
 * Esta clase contiene los permisos de los items de navegacion del menu
 */

public class PermissionsMenuOptions {
    /**
     * Fields start false by Java default, but the only constructor overwrites each one.
     */
    private boolean getHome;
    private boolean getHealth;
    private boolean getChatNotification;
    private boolean getDailyTraining;
    private boolean getCalendar;
    private boolean getExit;
    private boolean getAchievements;
    private boolean getDiets;
    private boolean getPointsLoyaltyUser;
    private boolean getReservations;
    /**
     * The field name is spelled as it stands, and its accessors isPoinsLoayltyStaff and
     * setPoinsLoayltyStaff use the same spelling.
     */
    private boolean getPoinsLoayltyStaff;
    private boolean getTaskStaff;
    private boolean getCapacityStaff;
    private boolean getSAttendanceStaff;
    private boolean getCheckinStaff;
    private boolean getTrainingStaff;
    private boolean getSecundaryReservations;
    private boolean getMyQuestionnaries;
    private boolean getMindfulness;
    private boolean getSchedule;
    private boolean getNewMeVideos;
    private boolean getGofitplus;
    /**
     * Gym capacity and room capacity are separate flags, independent of each other and of
     * getCapacityStaff.
     */
    private boolean getInputOutputCapacityGym;
    private boolean getInputOutputCapacityRooms;

    /**
     * All twenty-four parameters are plain booleans passed by position, and the order here matches
     * the field order. Swapping two arguments compiles without error but enables the wrong menu
     * items, so callers must follow this list exactly.
     */
    public PermissionsMenuOptions(
            boolean getHome,
            boolean getHealth,
            boolean getChatNotification,
            boolean getDailyTraining,
            boolean getCalendar,
            boolean getExit,
            boolean getAchievements,
            boolean getDiets,
            boolean getPointsLoyaltyUser,
            boolean getReservations,
            boolean getPoinsLoayltyStaff,
            boolean getTaskStaff,
            boolean getCapacityStaff,
            boolean getSAttendanceStaff,
            boolean getCheckinStaff,
            boolean getTrainingStaff,
            boolean getSecundaryReservations,
            boolean getMyQuestionnaries,
            boolean getMindfulness,
            boolean getSchedule,
            boolean getNewMeVideos,
            boolean getGofitplus,
            boolean getInputOutputCapacityGym,
            boolean getInputOutputCapacityRooms) {
        this.getHome = getHome;
        this.getHealth = getHealth;
        this.getChatNotification = getChatNotification;
        this.getDailyTraining = getDailyTraining;
        this.getCalendar = getCalendar;
        this.getExit = getExit;
        this.getAchievements = getAchievements;
        this.getDiets = getDiets;
        this.getPointsLoyaltyUser = getPointsLoyaltyUser;
        this.getReservations = getReservations;
        this.getPoinsLoayltyStaff = getPoinsLoayltyStaff;
        this.getTaskStaff = getTaskStaff;
        this.getCapacityStaff = getCapacityStaff;
        this.getSAttendanceStaff = getSAttendanceStaff;
        this.getCheckinStaff = getCheckinStaff;
        this.getTrainingStaff = getTrainingStaff;
        this.getSecundaryReservations = getSecundaryReservations;
        this.getMyQuestionnaries = getMyQuestionnaries;
        this.getMindfulness = getMindfulness;
        this.getSchedule = getSchedule;
        this.getNewMeVideos = getNewMeVideos;
        this.getGofitplus = getGofitplus;
        this.getInputOutputCapacityGym = getInputOutputCapacityGym;
        this.getInputOutputCapacityRooms = getInputOutputCapacityRooms;
    }

    /**
     * Every getter returns its field unchanged, and no flag depends on another.
     */
    public boolean isHome() {
        return getHome;
    }

    public void setHome(boolean getHome) {
        this.getHome = getHome;
    }

    public boolean isHealth() {
        return getHealth;
    }

    public void setHealth(boolean getHealth) {
        this.getHealth = getHealth;
    }

    public boolean isChatNotification() {
        return getChatNotification;
    }

    public void setChatNotification(boolean getChatNotification) {
        this.getChatNotification = getChatNotification;
    }

    public boolean isDailyTraining() {
        return getDailyTraining;
    }

    public void setDailyTraining(boolean getDailyTraining) {
        this.getDailyTraining = getDailyTraining;
    }

    public boolean isCalendar() {
        return getCalendar;
    }

    public void setCalendar(boolean getCalendar) {
        this.getCalendar = getCalendar;
    }

    public boolean isExit() {
        return getExit;
    }

    public void setExit(boolean getExit) {
        this.getExit = getExit;
    }

    public boolean isAchievements() {
        return getAchievements;
    }

    public void setAchievements(boolean getAchievements) {
        this.getAchievements = getAchievements;
    }

    public boolean isDiets() {
        return getDiets;
    }

    public void setDiets(boolean getDiets) {
        this.getDiets = getDiets;
    }

    public boolean isPointsLoyaltyUser() {
        return getPointsLoyaltyUser;
    }

    public void setPointsLoyaltyUser(boolean getPointsLoyaltyUser) {
        this.getPointsLoyaltyUser = getPointsLoyaltyUser;
    }

    public boolean isReservations() {
        return getReservations;
    }

    public void setReservations(boolean getReservations) {
        this.getReservations = getReservations;
    }

    public boolean isPoinsLoayltyStaff() {
        return getPoinsLoayltyStaff;
    }

    public void setPoinsLoayltyStaff(boolean getPoinsLoayltyStaff) {
        this.getPoinsLoayltyStaff = getPoinsLoayltyStaff;
    }

    public boolean isTaskStaff() {
        return getTaskStaff;
    }

    public void setTaskStaff(boolean getTaskStaff) {
        this.getTaskStaff = getTaskStaff;
    }

    public boolean isCapacityStaff() {
        return getCapacityStaff;
    }

    public void setCapacityStaff(boolean getCapacityStaff) {
        this.getCapacityStaff = getCapacityStaff;
    }

    public boolean isSAttendanceStaff() {
        return getSAttendanceStaff;
    }

    /**
     * The parameter name differs from the field's, but it is assigned to getSAttendanceStaff as
     * normal.
     */
    public void setSAttendanceStaff(boolean getSAttendanceSteaff) {
        this.getSAttendanceStaff = getSAttendanceSteaff;
    }

    public boolean isCheckinStaff() {
        return getCheckinStaff;
    }

    /**
     * Returns the same field as isSAttendanceStaff, so the two methods always agree.
     */
    public boolean hasSAttendanceStaff() {
        return getSAttendanceStaff;
    }


    public void setCheckinStaff(boolean getCheckinStaff) {
        this.getCheckinStaff = getCheckinStaff;
    }

    /**
     * The setter for this flag, setTrainingStaff, appears further down after the questionnaire
     * accessors.
     */
    public boolean isTrainingStaff() {
        return getTrainingStaff;
    }

    public boolean isSecundaryReservations() {
        return getSecundaryReservations;
    }

    public void setSecundaryReservations(boolean getSecundaryReservations) {
        this.getSecundaryReservations = getSecundaryReservations;
    }

    public boolean isMyQuestionnaries() {
        return getMyQuestionnaries;
    }

    public void setMyQuestionnaries(boolean getMyQuestionnaries) {
        this.getMyQuestionnaries = getMyQuestionnaries;
    }

    public void setTrainingStaff(boolean getTrainingStaff) {
        this.getTrainingStaff = getTrainingStaff;
    }

    public boolean isMindfulness() {
        return getMindfulness;
    }

    public void setMindfulness(boolean getMindfulness) {
        this.getMindfulness = getMindfulness;
    }

    public boolean isSchedule() {
        return getSchedule;
    }

    public void setSchedule(boolean getSchedule) {
        this.getSchedule = getSchedule;
    }

    public boolean isNewMeVideos() {
        return getNewMeVideos;
    }

    public void setNewMeVideos(boolean getNewMeVideos) {
        this.getNewMeVideos = getNewMeVideos;
    }

    /**
     * This getGofitplus flag belongs to this object only and is separate from the flag of the same
     * name in PermissionMenuCustomOptions.
     */
    public boolean isGofitplus() {
        return getGofitplus;
    }

    public void setGofitplus(boolean getGofitplus) {
        this.getGofitplus = getGofitplus;
    }

    public boolean isInputOutputCapacityGym() {
        return getInputOutputCapacityGym;
    }

    public void setInputOutputCapacityGym(boolean getInputOutputCapacityGym) {
        this.getInputOutputCapacityGym = getInputOutputCapacityGym;
    }

    /**
     * The last of the twenty-four flags, and the last constructor parameter.
     */
    public boolean isInputOutputCapacityRooms() {
        return getInputOutputCapacityRooms;
    }

    public void setInputOutputCapacityRooms(boolean getInputOutputCapacityRooms) {
        this.getInputOutputCapacityRooms = getInputOutputCapacityRooms;
    }
}
