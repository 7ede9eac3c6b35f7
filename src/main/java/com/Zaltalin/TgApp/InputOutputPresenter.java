/*
 * Contract the QR entry/exit screen calls into for room choice, scans, button clicks, startup,
 * teardown and result-dialog dismissals.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.InputOutputResultDialog;

public interface InputOutputPresenter extends InputOutputResultDialog.DismissListener {
    void onRoomSelected(int roomId);

    void onQrScanned(String qrContent);

    void showInitialState();

    void destroy();

    void onButtonClicked(int buttonId);
}
