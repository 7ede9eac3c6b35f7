package com.Zaltalin.TgApp;

/**
 * Interface que define el contrato para manejar solicitudes de entrada y salida
 * Esta capa hace de intermediaria entre el InputOutputPresenter y los Qr Senders
 * <p>
 * InputOutputPresenter --> AccessController --> AccessQrRequestSender / ExitQrSenderImpl
 * << Interface >>
 */

public interface AccessController {

    /**
     * selectedRoomId -1 means the general center. No room is sent then.
     */
    void requestEntry(String qrCode, int selectedRoomId);

    /**
     * Cancel before releasing the controller so no result reaches a destroyed view.
     */
    void cancelEntryRequests();

    void requestExit(String qrCode, int selectedRoomId);

    void cancelExitRequests();

    /**
     * Interface para comunicar los resultados del acceso
     */
    interface AccessResultListener {

        void onEntryGranted();

        void onEntryError(String errorCode, String errorMessage);

        void onExitGranted();

        void onExitError(String errorCode, String errorMessage);
    }
}
