package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;

import java.util.List;

import org.json.JSONObject;

/**
 * HistoryService interface
 * <br>Interfaz que representa el servicio o repositorio que cargará los datos del historial
 */

public interface HistoryService {
    /**
     * Interfaz que define el callback de respuesta
     */
    interface HistoryCallback {
        /**
         * Método que notifica que un error ha ocurrido en la operación
         */
        void onError();

        /**
         * Método que es llamado cuando el historial ha sido cargado
         *
         * @param nextItem   valor del próximo ítem a cargar en paginación
         * @param nextPage   si hay una próxima página
         * @param items      items del historial de puntos
         * @param rewardList items del historial de recompensas
         */
        void onHistoryLoaded(String nextItem, int nextPage, List<HistoryStaff> items, List<HistoryStaff> rewardList);

        /**
         * Método que es llamado cuando se muestran los puntos ya cargados
         *
         * @param nextItem valor del próximo ítem a cargar en paginación
         * @param isNextPage si hay una próxima página
         * @param items items del historial de puntos
         */
        void onPointsLoaded(String nextItem, int isNextPage, List<HistoryStaff> items);

        /**
         * Método que es llamado cuando las recompensas han sido cargadas
         *
         * @param items items del historial de recompensas
         */
        void onRewardsLoaded(List<HistoryStaff> items);

        /**
         * Método que es llamado cuando no hay más páginas de puntos
         */
        void onNoMorePages();

        /**
         * Método que es llamado cuando más ítems han sido cargados
         *
         * @param items ítems adicionales del historial de puntos
         */
        void onMoreLoaded(List<HistoryStaff> items);
    }

    /**
     * Método que carga el historial
     *
     * @param callback - historial callback que procesará la respuesta
     */
    void loadHistory(HistoryCallback callback, int key);

    /**
     * Método para procesar el JSON obtenido de la petición
     *
     * @param jsonObject respuesta de la petición
     */
    void parseHistory(JSONObject jsonObject);

    /**
     * Método que publica la pestaña del historial de puntos
     */
    void showPoints();

    /**
     * Método que publica la pestaña del historial de recompensas
     */
    void showRewards();

    /**
     * Método que limpia el cache del historial
     */
    void clearHistoryCache();

    /**
     * Método para procesar el JSON obtenido al scrollear
     * @param jsonObject respuesta de la petición
     */
    void parseMoreHistory(JSONObject jsonObject);

    /**
     * Método para limpiar el cache al scrollear
     */
    void clearMoreCache();
    /**
     * Método que procesa la respuesta con los ítems adicionales del historial
     *
     * @param response respuesta
     */
    void onMoreHistoryResponse(JSONObject response);

    /**
     * Carga los elementos adicionales del historial
     */
    void loadMore();

    /**
     * Método que cancela la petición al servicio de historial
     */
    void cancelHistory();

    /**
     * Método que cancela los ítems adicionales del historial
     */
    void cancelMore();

    /**
     * loadHistory only sends a request when this returns 1.
     */
    int getTermsStatus();

    /**
     * It is called in place of the request when the terms are not accepted.
     */
    void onTermsNotAccepted();
    /**
     * It parses first and then delivers the result to the callback.
     */
    void onHistoryResponse(JSONObject jsonObject);
}
