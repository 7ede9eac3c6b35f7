/*
 * Operations the input/output presenter drives on the screen: the camera, the entry and exit check
 * buttons, loading, and result or error messages.
 */
package com.Zaltalin.TgApp;

import android.widget.CompoundButton;

public interface InputOutputView {

    void openCamera();
    CompoundButton getInputCheckButton();
    CompoundButton getOutputCheckButton();
    void setInputChecked(boolean checked);
    void setOutputChecked(boolean checked);
    void hideResultDialog();
    void closeView();
    void showLoading();
    void hideLoading();
    void showAccessGranted(String message);
    void showAccessDenied(String message);
    void showErrorMessage(String message);
    void resetView();

}
