/*
 * View contract for loading a room machine's details, offering string options, or showing an
 * error.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.InfoDetailsRoomMachine;

public interface RoomMachineView {
    void showLoading();

    void showMachine(InfoDetailsRoomMachine obj);

    void showOptions(String[] options);

    void hideLoading();

    void showError();
}
