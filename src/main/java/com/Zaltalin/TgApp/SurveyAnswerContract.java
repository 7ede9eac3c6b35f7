package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

// Interface del repositorio para envío de respuestas de encuesta
public interface SurveyAnswerContract {

    // Enviar respuesta a servidor
    void submitAnswer(SurveyQuestionAnswer answer, AnswerSubmitListener listener);

    // Cancelar respuesta pendiente
    void cancelPendingAnswer();

    // Mostrar pregunta específica con opción de navegación hacia adelante
    void showQuestion(int position, boolean isNext, ArrayList<SurveyQuestion> questionList);

    // Obtener índice de la pregunta actual
    int getCurrentQuestionIndex();

    // Establecer listener de eventos de flujo de encuesta
    void setFlowListener(SurveyFlowListener listener);

    /**
     * onAnswerSaved receives the id of the question that was stored.
     */
    interface AnswerSubmitListener {
        void onAnswerSaved(int idQuestion);

        void onAnswerFailure();
    }

    /**
     * Notified when the survey moves forward or back.
     */
    interface SurveyFlowListener {
        void onFlowNext();

        void onFlowBack();
    }
}
