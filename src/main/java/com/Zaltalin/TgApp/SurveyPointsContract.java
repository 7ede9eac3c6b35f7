package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

// Interface principal del repositorio de survey points
public interface SurveyPointsContract {

    // Obtener la lista de staff
    ArrayList<StaffListSurveyDownloadPoints> getStaffList();

    // Actualizar la lista de staff
    void setStaffList(ArrayList<StaffListSurveyDownloadPoints> staffList);

    // Obtener datos de survey points
    SurveyPointsDownloadApp getSurveyPoints();

    // Actualizar datos de survey points
    void setSurveyPoints(SurveyPointsDownloadApp surveyPoints);

    // Enviar puntos de encuesta con lista de staff
    void submitSurveyPoints(ArrayList<StaffListSurveyDownloadPoints> staffList);

    // Limpiar caché de puntos
    void clearPointsCache();

    // Cancelar envío de puntos
    void cancelSubmit();

    /**
     * Receives the result of submitSurveyPoints. onError may get an empty message.
     */
    interface SurveyPointsListener {
        void onSuccess();

        void onError(String message);
    }
}
