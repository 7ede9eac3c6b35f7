package com.Zaltalin.TgApp;

// Interface del repositorio para envío de código QR de survey
public interface SurveyQrContract {

    // Enviar código QR de encuesta
    void submitQrCode(String qrCode);

    // Limpiar caché de puntos
    void clearPointsCache();

    // Cancelar envío de código QR
    void cancelSubmit();

    /**
     * Receives the result of submitQrCode, as relayed from SurveySaveRepository.
     */
    interface SurveyQrListener {
        void onSuccess();

        void onError(String message);
    }
}
