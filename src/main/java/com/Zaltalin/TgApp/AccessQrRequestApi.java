package com.Zaltalin.TgApp;

/**
 * Implementations must honour cancelPendingRequests so a destroyed screen gets no callbacks.
 */
public interface AccessQrRequestApi {

    /**
     * Envía request de acceso al servidor
     *
     * @param callback Callback para notificar el resultado (AccessQrCallback)
     * @param jsonString Token scaneado del QR
     * @param roomId ID del sala/room seleccionada
     */
    void sendAccessRequest(AccessQrCallback callback, String jsonString, int roomId);

    /**
     * Cancela todas las peticiones pendientes
     */
    void cancelPendingRequests();
}
