/*
 * Screen operations for choosing a room: list setup and display, progress, errors and the next
 * button.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface RoomListView { void styleScreen();

    void showRooms(ArrayList<Room2> rooms);

    void showError(String message);

    void showSelectedRoom(int roomId);

    void setupRoomList();

    void showNextButton();

    void hideProgress();

    void showProgress();
}
