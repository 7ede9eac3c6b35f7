package com.Zaltalin.TgApp;

/**
 * HistoryPresenterContract interface
 */

public interface HistoryPresenterContract2 {
    /**
     * Método que carga el historial.
     */
    void loadHistory(int key);

    /**
     * Método que notifica al presentador que un botón del historial ha sido cliqueado
     *
     * @param id The button's id
     */
    void onRadioChecked(int id);

    /**
     * Método que se llama para destruir el presentador
     */
    void destroy();

    /**
     * Método que notifica al presentador que los recursos en caché deben limpiarse
     */
    void clearCache();

    /**
     * Método que carga más historial
     */
    void loadMore();
}
