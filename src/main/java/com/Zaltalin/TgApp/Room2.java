/*
 * A room id and name, built from plain values or from a JSON object with "idRoom" and "nameRoom"
 * keys.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class Room2 {

    private int roomId;

    private String roomName;

    public Room2(int roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    /**
     * Throws JSONException when either key is missing or has the wrong type.
     */
    public Room2(JSONObject objet) throws JSONException {
        this.roomId = objet.getInt("idRoom");
        this.roomName = objet.getString("nameRoom");
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
