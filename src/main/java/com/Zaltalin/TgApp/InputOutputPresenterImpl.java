/*
 * Drives the QR entry and exit screen: a scanned token goes out as an entry or exit request
 * through an AccessPresenter, and the results come back through the AccessResultListener methods,
 * which turn error codes into messages on the view. The selected room id and a processed-scan
 * counter are the shared state, and the counter blocks further scans until the result dialog is
 * dismissed. destroy drops the view and cancels both kinds of request; after it, the methods that
 * check the view no longer show anything.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class InputOutputPresenterImpl implements AccessController.AccessResultListener,
        InputOutputPresenter {

    /**
     * A scan is treated as an access token only if it starts with exactly this text; anything
     * else, such as a space after the brace, is ignored.
     */
    private final String TOKEN_JSON_PREFIX = "{\"token\":";
    private static final int CODE_UNSUBSCRIBED_USER = 10;
    private static final int CODE_ACCESS_DENIED = 1044;
    private InputOutputView view;
    private AccessController accessController;
    private int processedCount = 0;
    /**
     * -1 means no specific room; the entry sender then leaves idRoom out of the request.
     */
    private int selectedRoomId = -1;

    public InputOutputPresenterImpl(InputOutputView view) {
        this.view = view;
        this.accessController = new AccessPresenter(this);
    }

    @Override
    public void onRoomSelected(int roomId) {
        selectedRoomId = roomId;

        if (view != null) {
            view.showLoading();
            view.hideLoading();
            // Choosing a room puts the screen back into entry mode.
            view.setInputChecked(true);
        }
    }

    @Override
    public void showInitialState() {
        if (view != null) {
            view.openCamera();
            view.hideResultDialog();
        }
    }

    @Override
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (accessController != null) {
            // Cancelling both kinds stops a request that is still in flight from reporting back
            // after teardown.
            accessController.cancelEntryRequests();
            accessController.cancelExitRequests();
            accessController = null;
        }
    }

    @Override
    public void onButtonClicked(int buttonId) {
        if (view != null) {
            // The two check buttons are kept mutually exclusive here, and the input state decides
            // whether a scan is sent as an entry or an exit.
            if (buttonId == R.id.iv_closeView) {
                view.closeView();
            } else if (buttonId == R.id.check_button_input) {
                view.setInputChecked(true);
                view.setOutputChecked(false);
            } else if (buttonId == R.id.check_button_output) {
                view.setOutputChecked(true);
                view.setInputChecked(false);
            }
        }
    }

    @Override
    public void onQrScanned(String qrContent) {
        // Only the first token scan is acted on: processedCount goes from 0 to 1 and stays there
        // until onDismiss, so scans that arrive while a result is pending or shown are dropped.
        if (view != null && accessController != null && processedCount == 0) {
            if (qrContent.startsWith(TOKEN_JSON_PREFIX)) {
                // Incremented only for token-shaped content, so a stray non-token scan does not
                // lock out the next one.
                processedCount++;
                // Any state other than input checked, including neither button checked, is sent as
                // an exit.
                if (view.getInputCheckButton().isChecked()) {
                    accessController.requestEntry(qrContent, selectedRoomId);
                } else {
                    accessController.requestExit(qrContent, selectedRoomId);
                }
            }
        }
    }

    @Override
    public void onEntryGranted() {
        if (view != null) {
            String message = ClassApplication.getAppContext()
                    .getResources().getString(R.string.msg_access_granted).toUpperCase();
            view.showAccessGranted(message);
        }
    }

    @Override
    public void onEntryError(String errorCode, String errorMessage) {
        if (view != null) {
            // errorCode must hold a decimal integer. For example, "10" shows the unsubscribed
            // message, "1044" the access-denied banner, and "500" (sent by the entry sender when
            // building the request fails) the generic QR error.
            if (Integer.parseInt(errorCode) == CODE_UNSUBSCRIBED_USER) {
                view.showErrorMessage(ClassApplication.getAppContext()
                        .getResources().getString(R.string.msg_unsubscribe_user));
            } else if (Integer.parseInt(errorCode) == CODE_ACCESS_DENIED) {
                String message = ClassApplication.getAppContext()
                        .getResources().getString(R.string.msg_access_denied).toUpperCase();
                view.showAccessDenied(message);
            } else {
                view.showErrorMessage(ClassApplication.getAppContext()
                        .getResources().getString(R.string.msg_error_access_qr));
            }
        }
    }

    @Override
    public void onExitGranted() {
        if (view != null) {
            String message = ClassApplication.getAppContext()
                    .getResources().getString(R.string.msg_exit_qr_granted).toUpperCase();
            view.showAccessGranted(message);
        }
    }

    @Override
    public void onExitError(String errorCode, String errorMessage) {
        if (view != null) {
            // Exit errors have no denied case: "1044" here shows the generic QR error, like any
            // code other than "10".
            if (Integer.parseInt(errorCode) == CODE_UNSUBSCRIBED_USER) {
                view.showErrorMessage(ClassApplication.getAppContext()
                        .getResources().getString(R.string.msg_unsubscribe_user));
            } else {
                view.showErrorMessage(ClassApplication.getAppContext()
                        .getResources().getString(R.string.msg_error_access_qr));
            }
        }
    }

    @Override
    public void onDismiss() {
        // Resetting to 0 lets onQrScanned act on the next code.
        processedCount = 0;
    }
}
