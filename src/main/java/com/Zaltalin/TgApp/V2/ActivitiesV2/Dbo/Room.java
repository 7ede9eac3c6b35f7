/*
 * Pairs an int id with a room string and passes the pair between components through a Parcel. An
 * instance starts from defaults, from values, or from a JSON object with required "id" and "room"
 * keys.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Room implements Parcelable {
    /**
     * Both overrides delegate to helpers that call the protected Parcel constructor or allocate a
     * typed array.
     */
    public static final Parcelable.Creator<Room> CREATOR =
            new Parcelable.Creator<Room>() {
                public Room createRoom(Parcel source) {
                    return new Room(source);
                }

                public Room[] createRoomArray(int size) {
                    return new Room[size];
                }

                @Override
                public Room createFromParcel(Parcel in) {
                    return createRoom(in);
                }

                @Override
                public Room[] newArray(int size) {
                    return createRoomArray(size);
                }
            };
    private int id;
    private String room;

    /**
     * Starts with id 0 and an empty string rather than null.
     */
    public Room() {
        this.id = 0;
        this.room = "";
    }

    public Room(int id, String room) {
        this.id = id;
        this.room = room;
    }

    public Room(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getInt("id");
        this.room = jsonObject.getString("room");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * Must read the int before the string, the same order writeToParcel uses.
     */
    protected Room(Parcel in) {
        this.id = in.readInt();
        this.room = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.room);
    }
}
