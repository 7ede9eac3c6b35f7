/*
 * Gson data holder for a room's id and name.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class Room {

    @SerializedName("id")
    private int id;
    /**
     * The name is read from the JSON key "room", not "name".
     */
    @SerializedName("room")
    private String name;

    public Room() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
