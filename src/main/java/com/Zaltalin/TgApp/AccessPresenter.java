package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Presenter que implementa el AccessController
 * Esta capa hace de intermediaria entre el InputOutputPresenter y los Qr Senders.
 * Recibe las solicitudes del Presenter, las delega a los senders correspondientes,
 * y comunica los resultados de vuelta al Presenter.
 * <p>
 * InputOutputPresenter --> AccessController --> AccessQrRequestSender / ExitQrSenderImpl
 */
public class AccessPresenter implements AccessController,
        AccessQrCallback, ExitQrListener {

    // Dependencia principal: Senders que conocen las URL de Qrserver
    private AccessQrRequestSender entryRequester;
    private ExitQrSenderImpl exitRequester;

    // Dependencia secundaria: Callback para comunicar resultados al Presenter
    private AccessResultListener callback;

    /**
     * Each presenter owns its own sender pair, so cancelling only drops this presenter's tagged
     * requests.
     */
    public AccessPresenter(AccessResultListener callback) {
        this.callback = callback;

        // Se crean aquí las instancias concretas de los senders
        this.entryRequester = new AccessQrRequestSender();
        this.exitRequester = new ExitQrSenderImpl();
    }

    //ENTRADA/SALIDA REQUERIMIENTO DE ENTRADA (CAN_ACCESS)

    @Override
    public void requestEntry(String qrCode, int selectedRoomId) {
        if (entryRequester != null) {
            // Delegar la hacia la implementación concreta
            entryRequester.sendAccessRequest(this, qrCode, selectedRoomId);
        }
    }

    @Override
    public void cancelEntryRequests() {
        if (entryRequester != null) {
            entryRequester.cancelPendingRequests();
        }
    }

    // Implementación - Recibe el resultado del sender
    @Override
    public void onAccessResponse(JSONObject response) {
        // The callback is null-checked because results can arrive after the owner has finished.
        if (callback != null) {
            callback.onEntryGranted();
        }
    }

    @Override
    public void onAccessError(String errorCode, String errorMessage) {
        if (callback != null) {
            callback.onEntryError(errorCode, errorMessage);
        }
    }

    //SALIDA REQUERIMIENTO DE SALIDA (EXIT)

    @Override
    public void requestExit(String qrCode, int selectedRoomId) {
        if (exitRequester != null) {
            // Delegar la hacia la implementación concreta
            exitRequester.postExitQr(this, qrCode, selectedRoomId);
        }
    }

    @Override
    public void cancelExitRequests() {
        if (exitRequester != null) {
            exitRequester.cancelRequests();
        }
    }

    // Implementación - Recibe el resultado del sender
    @Override
    public void onSuccess(JSONObject response) {
        if (callback != null) {
            callback.onExitGranted();
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (callback != null) {
            callback.onExitError(errorCode, errorMessage);
        }
    }
}
