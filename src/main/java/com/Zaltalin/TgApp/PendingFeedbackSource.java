package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * PendingFeedbackSource interface
 * <br>Esta interfaz representa el servicio o repositorio que cargará los datos de los feedbacks pendientes
 */

public interface PendingFeedbackSource {

    /**
     * La interfaz define el callback de respuesta
     */
    interface PendingFeedbackCallback {

        /**
         * Método que es llamado cuando los feedbacks pendientes han sido cargados
         *
         * @param items           El listado de feedbacks pendientes
         * @param pendingQuantity Total de feedbacks pendientes
         */
        void onPendingLoaded(List<PendingFeedback> items, int pendingQuantity);
    }

    /**
     * Método que carga los feedbacks pendientes
     *
     * @param callback - feedback pendiente callback que procesará la respuesta
     */
    void loadPending(PendingFeedbackCallback callback, List<PendingFeedback> feedbacks, int feedbackCount);
}
