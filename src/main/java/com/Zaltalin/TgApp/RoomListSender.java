/*
 * Requests the center's room list, and cancels pending requests.
 */
package com.Zaltalin.TgApp;

public interface RoomListSender {

    void fetchRooms(RoomListListener listener);

    void cancelRequests();

}
