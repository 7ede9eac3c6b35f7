package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

// Interface principal del repositorio de descarga de puntos de encuesta
public interface SurveyPointsDownloadContract {

    // Descargar puntos de encuesta
    void downloadSurveyPoints(SurveyPointsDownloadCallback callback);

    // Cancelar descarga de puntos
    void cancelDownload();

    // Obtener lista de staff descargada
    ArrayList<StaffListSurveyDownloadPoints> getDownloadedStaffList();

    // Obtener datos de puntos de encuesta
    SurveyPointsDownloadApp getDownloadedSurveyPoints();

    // Guardar/enviar puntos de encuesta
    void saveSurveyPoints();

    // Limpiar caché de puntos
    void clearPointsCache();

    // Cancelar guardado de puntos
    void cancelSave();

    /**
     * Notified when a save started through saveSurveyPoints finishes.
     */
    interface SurveyPointsDownloadView {
        void onSuccess();

        void onError(String message);
    }

    /**
     * Notified when a download finishes. onFailure carries no reason.
     */
    interface SurveyPointsDownloadCallback {
        void onSuccess(SurveyPointsDownloadApp surveyPoints);

        void onFailure();
    }
}
