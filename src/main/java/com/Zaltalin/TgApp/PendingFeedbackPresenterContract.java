package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * Call start before loadPending so the view shows loading first. The data comes from the caller,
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
     * This only shows loading. Nothing here hides it again.
     */
    void start();
}
