/*
 * Holds one member's answers to a physical-activity questionnaire. There is an Aweek and an Aday
 * int answer for each of vigorous, moderate and walk, plus a sit Aday answer, and each answer is
 * paired with a boolean unknown flag. Instances come from a default constructor, a positional
 * constructor or a JSONObject. They are then read and changed through getters and setters that
 * pass values through without checks.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class PhysicalActivityQuestionnaire {

    private int idMember;// id del socio
    /**
     * Each int answer sits next to its unknown flag. Setting a flag true neither changes nor
     * clears the paired int, so readers must check the flag before trusting the number.
     */
    private int vigorousAweekQuestion;
    private boolean unknownVigorousAweek;
    private int vigorousAdayQuestion;
    private boolean unknownVigorousAday;
    private int moderateAweekQuestion;
    private boolean unknownModerateAweek;
    private int moderateAdayQuestion;
    private boolean unknownModerateAday;
    private int walkAweekQuestion;
    private boolean unknownWalkAweek;
    private int walkAdayQuestion;
    private boolean unknownWalkAday;
    private int sitAdayQuestion;
    private boolean unknownSitAday;

    /**
     * Blank form: each Aweek answer starts at 1 and each Aday answer at 0, idMember is 0, and
     * every unknown flag is false.
     */
    public PhysicalActivityQuestionnaire() {
        this.idMember = 0;
        this.vigorousAweekQuestion = 1;
        this.unknownVigorousAweek = false;
        this.vigorousAdayQuestion = 0;
        this.unknownVigorousAday = false;
        this.moderateAweekQuestion = 1;
        this.unknownModerateAweek = false;
        this.moderateAdayQuestion = 0;
        this.unknownModerateAday = false;
        this.walkAweekQuestion = 1;
        this.unknownWalkAweek = false;
        this.walkAdayQuestion = 0;
        this.unknownWalkAday = false;
        this.sitAdayQuestion = 0;
        this.unknownSitAday = false;
    }

    /**
     * Arguments follow the field order exactly: idMember, then each int answer followed by its
     * unknown flag. Many neighbouring parameters share a type, so swapping two of them still
     * compiles and silently stores an answer under the wrong question.
     */
    public PhysicalActivityQuestionnaire(int idMember, int vigorousAweekQuestion, boolean unknownVigorousAweek, int vigorousAdayQuestion, boolean unknownVigorousAday, int moderateAweekQuestion, boolean unknownModerateAweek, int moderateAdayQuestion, boolean unknownModerateAday, int walkAweekQuestion, boolean unknownWalkAweek, int walkAdayQuestion, boolean unknownWalkAday, int sitAdayQuestion, boolean unknownSitAday) {
        this.idMember = idMember;
        this.vigorousAweekQuestion = vigorousAweekQuestion;
        this.unknownVigorousAweek = unknownVigorousAweek;
        this.vigorousAdayQuestion = vigorousAdayQuestion;
        this.unknownVigorousAday = unknownVigorousAday;
        this.moderateAweekQuestion = moderateAweekQuestion;
        this.unknownModerateAweek = unknownModerateAweek;
        this.moderateAdayQuestion = moderateAdayQuestion;
        this.unknownModerateAday = unknownModerateAday;
        this.walkAweekQuestion = walkAweekQuestion;
        this.unknownWalkAweek = unknownWalkAweek;
        this.walkAdayQuestion = walkAdayQuestion;
        this.unknownWalkAday = unknownWalkAday;
        this.sitAdayQuestion = sitAdayQuestion;
        this.unknownSitAday = unknownSitAday;
    }

    /**
     * Reads twelve keys named after the fields: idMember, the seven int answers and the four Aday
     * unknown flags. The three Aweek unknown flags are not read and always start false. org.json
     * throws JSONException if any key is missing or cannot be coerced, so a half-filled object
     * builds nothing. getInt accepts numeric strings such as "3", and getBoolean accepts "true" or
     * "false" strings.
     */
    public PhysicalActivityQuestionnaire(JSONObject jsonObject) throws JSONException {
        this.idMember = jsonObject.getInt("idMember");
        this.vigorousAweekQuestion = jsonObject.getInt("vigorousAweekQuestion");
        this.unknownVigorousAweek = false;
        this.vigorousAdayQuestion = jsonObject.getInt("vigorousAdayQuestion");
        this.unknownVigorousAday = jsonObject.getBoolean("unknownVigorousAday");
        this.moderateAweekQuestion = jsonObject.getInt("moderateAweekQuestion");
        this.unknownModerateAweek = false;
        this.moderateAdayQuestion = jsonObject.getInt("moderateAdayQuestion");
        this.unknownModerateAday = jsonObject.getBoolean("unknownModerateAday");
        this.walkAweekQuestion = jsonObject.getInt("walkAweekQuestion");
        this.unknownWalkAweek = false;
        this.walkAdayQuestion = jsonObject.getInt("walkAdayQuestion");
        this.unknownWalkAday = jsonObject.getBoolean("unknownWalkAday");
        this.sitAdayQuestion = jsonObject.getInt("sitAdayQuestion");
        this.unknownSitAday = jsonObject.getBoolean("unknownSitAday");
    }

    /**
     * The getters and setters below only copy values: there is no range check, and setting an int
     * answer leaves its unknown flag as it was.
     */
    public int getIdMember() {
        return idMember;
    }

    public void setIdMember(int idMember) {
        this.idMember = idMember;
    }

    public int getVigorousAweekQuestion() {
        return vigorousAweekQuestion;
    }

    public void setUnknownModerateAday(boolean unknownModerateAday) {
        this.unknownModerateAday = unknownModerateAday;
    }

    public void setVigorousAweekQuestion(int vigorousAweekQuestion) {
        this.vigorousAweekQuestion = vigorousAweekQuestion;
    }

    public int getVigorousAdayQuestion() {
        return vigorousAdayQuestion;
    }

    public void setUnknownWalkAday(boolean unknownWalkAday) {
        this.unknownWalkAday = unknownWalkAday;
    }

    public void setVigorousAdayQuestion(int vigorousAdayQuestion) {
        this.vigorousAdayQuestion = vigorousAdayQuestion;
    }

    public boolean isUnknownVigorousAday() {
        return unknownVigorousAday;
    }

    public void setUnknownVigorousAday(boolean unknownVigorousAday) {
        this.unknownVigorousAday = unknownVigorousAday;
    }

    public int getModerateAweekQuestion() {
        return moderateAweekQuestion;
    }

    public void setModerateAweekQuestion(int moderateAweekQuestion) {
        this.moderateAweekQuestion = moderateAweekQuestion;
    }

    public int getModerateAdayQuestion() {
        return moderateAdayQuestion;
    }

    public void setModerateAdayQuestion(int moderateAdayQuestion) {
        this.moderateAdayQuestion = moderateAdayQuestion;
    }

    public boolean isUnknownModerateAday() {
        return unknownModerateAday;
    }

    public void setWalkAweekQuestion(int walkAweekQuestion) {
        this.walkAweekQuestion = walkAweekQuestion;
    }

    public int getWalkAweekQuestion() {
        return walkAweekQuestion;
    }

    public void setWalkAdayQuestion(int walkAdayQuestion) {
        this.walkAdayQuestion = walkAdayQuestion;
    }

    public int getWalkAdayQuestion() {
        return walkAdayQuestion;
    }

    public boolean isUnknownWalkAday() {
        return unknownWalkAday;
    }

    public int getSitAdayQuestion() {
        return sitAdayQuestion;
    }

    public void setSitAdayQuestion(int sitAdayQuestion) {
        this.sitAdayQuestion = sitAdayQuestion;
    }

    public boolean isUnknownSitAday() {
        return unknownSitAday;
    }

    public void setUnknownSitAday(boolean unknownSitAday) {
        this.unknownSitAday = unknownSitAday;
    }

    public boolean isUnknownVigorousAweek() {
        return unknownVigorousAweek;
    }

    public void setUnknownVigorousAweek(boolean unknownVigorousAweek) {
        this.unknownVigorousAweek = unknownVigorousAweek;
    }

    public boolean isUnknownModerateAweek() {
        return unknownModerateAweek;
    }

    public void setUnknownModerateAweek(boolean unknownModerateAweek) {
        this.unknownModerateAweek = unknownModerateAweek;
    }

    public boolean isUnknownWalkAweek() {
        return unknownWalkAweek;
    }

    public void setUnknownWalkAweek(boolean unknownWalkAweek) {
        this.unknownWalkAweek = unknownWalkAweek;
    }
}
