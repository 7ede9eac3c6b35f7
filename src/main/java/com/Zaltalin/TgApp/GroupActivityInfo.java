/*
 * Holds one activity group record for a center together with its translated label, built either
 * from values or from two JSON objects; the other members are plain getters and setters.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupActivityInfo {
    private int id;
    private int idGroupActivity;
    private int idCenter;
    private String groupActivity;
    private String translate;

    /**
     * Values are stored as given, with no checks.
     */
    public GroupActivityInfo(int id, int idGroupActivity, int idCenter, String groupActivity, String translate) {
        this.id = id;
        this.idGroupActivity = idGroupActivity;
        this.idCenter = idCenter;
        this.groupActivity = groupActivity;
        this.translate = translate;
    }

    /**
     * The four record fields come from json, and the label comes only from the "translate" key of
     * translation. A missing or unconvertible key makes org.json throw JSONException, so no partly
     * built object is returned.
     */
    public GroupActivityInfo(JSONObject json, JSONObject translation) throws JSONException {
        this.id = json.getInt("id");
        this.idGroupActivity = json.getInt("idGroupActivity");
        this.idCenter = json.getInt("idCenter");
        this.groupActivity = json.getString("groupActivity");
        this.translate = translation.getString("translate");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    public int getIdCenter() {
        return idCenter;
    }

    public void setIdCenter(int idCenter) {
        this.idCenter = idCenter;
    }

    public String getGroupActivity() {
        return groupActivity;
    }

    public void setGroupActivity(String groupActivity) {
        this.groupActivity = groupActivity;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
