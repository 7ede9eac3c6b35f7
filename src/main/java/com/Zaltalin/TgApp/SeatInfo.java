/*
 * Holds one seat's state number, seat number and tag, either given directly or read from a JSON
 * seat object.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatInfo {
    private int state;
    private int seat;
    private String tag;

    public SeatInfo(int state, int seat, String tag) {
        this.state = state;
        this.seat = seat;
        this.tag = tag;
    }

    /**
     * Reads the "state", "seat" and "tag" keys; a missing key throws JSONException before the
     * object is returned.
     */
    public SeatInfo(JSONObject json) throws JSONException {
        this.state = json.getInt("state");
        this.seat = json.getInt("seat");
        this.tag = json.getString("tag");
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
