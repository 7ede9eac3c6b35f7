/*
 * Starts and cancels the room list load; results come back through RoomListCallback.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface RoomListPresenter extends RoomListListener {
    void cancelRoomsRequest();
    void fetchRooms();

    interface RoomListCallback {
        void onRoomsLoaded(ArrayList<Room2> rooms);

        void onRoomsLoadError(String message);
    }

}
