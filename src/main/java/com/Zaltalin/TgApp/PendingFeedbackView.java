package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * PendingFeedbackView interface
 */

public interface PendingFeedbackView {

    /**
     * Metódo que publica el listado de feedbacks pendientes a partir del mensaje enviado desde el servicio web.
     */
    void showPending(List<PendingFeedback> items, int quantity);

    /**
     * Método que abre la encuesta
     */
    void openSurvey();

    /**
     * Método que asigna el listener de clics de la lista
     */
    void setListClickListener();

    /**
     * No presenter shown calls this.
     */
    void setupToolbar();

    /**
     * Método que permite abrir el lector QR
     */
    void applyFonts();
}
