/*
 * Fetches rooms through a RoomListSenderImpl, gets the reply as its RoomListListener, and turns
 * the JSON array into Room2 objects for its RoomListCallback.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomListPresenterImpl implements RoomListPresenter {
    private RoomListCallback callback;
    private RoomListSender roomsRepository;

    public RoomListPresenterImpl(RoomListCallback callback) {
        this.callback = callback;
        roomsRepository = new RoomListSenderImpl();
    }

    @Override
    public void cancelRoomsRequest() {
        roomsRepository.cancelRequests();
    }

    @Override
    public void fetchRooms() {
        roomsRepository.fetchRooms(this);
    }

    @Override
    public void onSuccess(JSONObject response) {
        ArrayList<Room2> currentRooms = new ArrayList<>();
        // Any failure while reading the array or a room is only logged; rooms parsed before it are
        // kept and the callback still runs, possibly with an empty list.
        try {
            JSONArray jsonArray = response.getJSONArray("[]");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                currentRooms.add(new Room2(jsonObject));
            }
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }

        // onRoomsLoaded runs on every success, so the receiver must handle an empty list.
        callback.onRoomsLoaded(currentRooms);
    }

    /**
     * Only the message is passed on; the error code is dropped here.
     */
    @Override
    public void onError(String errorCode, String errorMessage) {
        callback.onRoomsLoadError(errorMessage);
    }
}
