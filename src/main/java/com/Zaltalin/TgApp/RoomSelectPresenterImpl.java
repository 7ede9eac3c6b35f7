/*
 * Presents the room selection screen: it asks a RoomListPresenterImpl for rooms, shows progress
 * until they arrive, then puts a general-center entry with id -1 at the front before handing the
 * list to the view. It also remembers the selected room id for showSelectedRoom. destroy nulls the
 * view and cancels the load, and the delayed path checks the view again because it can run after
 * that.
 */
package com.Zaltalin.TgApp;

import android.os.Handler;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class RoomSelectPresenterImpl implements RoomSelectPresenter {

    private final int NO_ROOM = -1;
    private RoomListView view;
    private int selectedRoomId = -1;
    private RoomListPresenter roomsPresenter;

    public RoomSelectPresenterImpl(RoomListView view) {
        this.view = view;
        this.roomsPresenter = new RoomListPresenterImpl(this);
    }

    @Override
    public void loadRooms() {
        if (view != null && roomsPresenter != null) {
            view.styleScreen();
            view.setupRoomList();
            // The loading bar is shown until results arrive.
            view.showProgress();
            roomsPresenter.fetchRooms();
        }
    }

    @Override
    public void destroy() {
        view = null;
        if (roomsPresenter != null) {
            roomsPresenter.cancelRoomsRequest();
            roomsPresenter = null;
        }
    }

    @Override
    public void setSelectedRoomId(int selectedRoomId) {
        this.selectedRoomId = selectedRoomId;

        if (view != null) {
            view.showNextButton();
        }
    }

    @Override
    public void showSelectedRoom() {
        if (view != null) {
            view.showSelectedRoom(selectedRoomId);
        }
    }

    @Override
    public void onRoomsLoaded(ArrayList<Room2> rooms) {
        if (view != null) {
            // With no rooms, the current selection (-1 unless set) is shown and the next button
            // enabled at once, and the list, which then holds only the general entry, is shown
            // after 500 ms.
            if (rooms.isEmpty()) {
                view.showSelectedRoom(selectedRoomId);
                view.showNextButton();
                new Handler().postDelayed(() -> showRoomsAfterDelay(rooms), 500);
            } else {
                addGeneralRoomAndShow(rooms);
            }
        }
    }

    private void showRoomsAfterDelay(ArrayList rooms) {
        // La vista puede haberse destruido durante la espera
        if (view != null) {
            addGeneralRoomAndShow(rooms);
        }
    }

    private void addGeneralRoomAndShow(ArrayList<Room2> rooms) {
        // Inserted at index 0 of the caller's list, so the general entry comes first and three
        // loaded rooms reach the view as four items; the list passed in is changed.
        rooms.add(0, new Room2(NO_ROOM, ClassApplication.getAppContext().getString(R.string.txt_general_center)));
        view.hideProgress();
        view.showRooms(rooms);
    }

    @Override
    public void onRoomsLoadError(String errorMessage) {
        if (view != null) {
            // An empty or null message is replaced by a generic text.
            if (TextUtils.isEmpty(errorMessage)) {
                view.showError(ClassApplication.getAppContext().getString(R.string.msg_exception1_login));
            } else {
                view.showError(errorMessage);
            }
        }
    }
}
