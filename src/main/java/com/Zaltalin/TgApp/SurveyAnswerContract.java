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

    // Guardar la encuesta (id, signo y preguntas) y los datos de login
    void setSurvey(int surveyId, boolean isNegative, ArrayList<SurveyQuestion> questions);

    // Obtener índice de la pregunta actual
    int getCurrentQuestionIndex();

    // Enviar las respuestas recogidas e informar del resultado al listener
    void sendAnswers(SurveyFlowListener listener);

    /**
     * onAnswerSaved receives the id of the question that was stored.
     */
    interface AnswerSubmitListener {
        void onAnswerSaved(int idQuestion);

        void onAllAnswered();
    }

    /**
     * Notified when the survey moves forward or back.
     */
    interface SurveyFlowListener {
        void onFlowNext();

        void onFlowBack();
    }
}
