package com.Zaltalin.TgApp;

import org.json.JSONObject;

// ==================== Interfaces y callbacks ====================

public interface AccessQrCallback {
    // Llamado cuando el QR es procesado exitosamente
    void onAccessResponse(JSONObject response);

    // Llamado cuando hay error al procesar el QR
    void onAccessError(String errorCode, String errorMessage);
}
