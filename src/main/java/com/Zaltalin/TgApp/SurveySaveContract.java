package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;

import java.util.ArrayList;

// Interface principal del repositorio de guardado de puntos de encuesta
public interface SurveySaveContract {

    // Guardar puntos de encuesta con lista de staff o código QR
    void saveSurveyPoints(SurveySaveListener listener, ArrayList<StaffListSurveyDownloadPoints> staffList, String qrCode);

    // Cancelar guardado de puntos
    void cancelSave();

    /**
     * onError may be given an empty string, either when a request fails before sending or on an
     * HTTP 500 reply.
     */
    interface SurveySaveListener {
        void onSuccess();

        void onError(String message);
    }
}
