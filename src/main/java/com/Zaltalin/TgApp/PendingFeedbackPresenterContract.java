package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * openSurvey has the view open the survey. The data comes from the caller,
 * not from a request.
 */
public interface PendingFeedbackPresenterContract {
    /**
     * Método para cargar los elementos de la vista con los feedbacks pendientes
     *
     * @param items    - los feedbacks pendientes
     * @param quantity - total de feedbacks pendientes
     */
    void loadPending(List<PendingFeedback> items, int quantity);

    /**
     * Método que publica un destroy del presentador
     */
    void destroy();

    /**
     * This only has the view open the survey.
     */
    void openSurvey();
}
