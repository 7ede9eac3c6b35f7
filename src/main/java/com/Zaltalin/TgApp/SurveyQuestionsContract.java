package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

// Interface principal del repositorio de preguntas de encuesta
public interface SurveyQuestionsContract {

    // Cargar datos completos de la encuesta
    void loadSurveyData(SurveyDataListener listener);

    // Cargar preguntas de la encuesta
    void loadQuestions(int centralId, SurveyQuestionsListener listener);

    // Cancelar las peticiones de encuesta, baja y alta
    void cancelRequests();

    // Leer los datos de login y precargar la encuesta sin listener
    void readLoginAndPreload();

    // Enviar la acción del botón de baja (baja o alta)
    void sendSubscriptionAction(SurveyNavigationListener listener);

    /**
     * Reports the outcome of loadSurveyData.
     */
    interface SurveyDataListener {
        void onSurveyDataLoaded(SurveyData surveyData);

        void onSurveyDataFailure();
    }

    /**
     * answered says whether the survey already has answers, alongside the question list.
     */
    interface SurveyQuestionsListener {
        void onQuestionsLoaded(boolean answered, ArrayList<SurveyQuestion> questions);

        void onQuestionsFailure();
    }

    /**
     * Notified when the user finishes or leaves the survey.
     */
    interface SurveyNavigationListener {
        void onSurveyFinished();

        void onSurveyExited();
    }
}
