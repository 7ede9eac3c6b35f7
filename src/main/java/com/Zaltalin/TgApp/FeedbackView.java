package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * FeedbackView interface
 */

public interface FeedbackView {
    /**
     * Método que pone el texto del botón de detalle
     */
    void setDetailButtonText();

    /**
     * Método que publica que existe un error
     */
    void showError();

    /**
     * Muestra la información del feedback a partir del mensaje enviado desde el servicio web
     */
    void showFeedback(List<Feedback> item);

    /**
     * Muestra los feedbacks pendientes
     */
    void showPending(List<PendingFeedback> items, int quantity);

    /**
     * Método que publica que el progreso de carga ha comenzado
     */
    void showLoading();

    /**
     * Método que publica que el progreso de carga ha terminado
     */
    void hideLoading();

    /**
     * No presenter shown calls this.
     */
    void setupToolbar();

    void setDetailButtonListener();

    /**
     * No presenter shown calls this. showFeedback is the method used on load.
     */
    void setFeedbackItems(List<Feedback> feedbackItems);

    void applyFonts();
}
