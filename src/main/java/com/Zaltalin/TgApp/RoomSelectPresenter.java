/*
 * Room selection screen contract that also receives room load results.
 */
package com.Zaltalin.TgApp;

public interface RoomSelectPresenter extends RoomListPresenter.RoomListCallback {
    void loadRooms();

    void setSelectedRoomId(int selectedRoomId);

    void destroy();

    void showSelectedRoom();
}
