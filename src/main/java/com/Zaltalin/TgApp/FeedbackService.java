package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

import org.json.JSONObject;

/**
 * FeedbackService interface
 * <br/> Esta interfaz representa el servicio o repositorio que cargará los datos del feedback.
 */

public interface FeedbackService {

    /**
     * La interfaz define el callback de respuesta
     */
    interface FeedbackCallback {
        /**
         * Método que notifica que un error ha ocurrido en la operación
         */
        void onError();

        /**
         * Método que es llamado cuando un feedback ha sido cargado
         *
         * @param items Los feedbacks cargados
         */
        void onFeedbackLoaded(List<Feedback> items);

        /**
         * Método que es llamado cuando los feedbacks pendientes han sido cargados
         *
         * @param pendingQuantity Total de feedbacks pendientes
         * @param items           El listado de feedbacks pendientes
         */
        void onPendingLoaded(List<PendingFeedback> items, int pendingQuantity);
    }

    /**
     * Método que carga el feedback
     *
     * @param callback - feedback callback que procesará la respuesta
     */
    void loadFeedback(FeedbackCallback callback);

    /**
     * Método que carga los feedbacks pendientes
     *
     * @param callback - feedback callback que procesará la respuesta
     */
    void loadPending(FeedbackCallback callback);

    /**
     * Método para procesar el JSON obtenido de la petición
     *
     * @param jsonObject respuesta de la petición
     */
    void parseFeedback(JSONObject jsonObject);

    /**
     * Método para cancelar las peticiones
     */
    void cancelRequests();
}
