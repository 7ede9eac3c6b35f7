package com.Zaltalin.TgApp;

/**
 * Lifecycle contract: start loads, onButtonClick sends clicks on, and destroy must be called to
 * release the view.
 */
public interface FeedbackPresenterContract {
    /**
     * Método para cargar los elementos de la vista
     */
    void start();

    /**
     * Notifica al presentador que un botón de la vista ha sido pulsado
     *
     * @param id id del botón pulsado
     */
    void onButtonClick(int id);

    /**
     * Método que detiene el presentador
     */
    void stop();

    /**
     * Método que libera los recursos
     */
    void destroy();

}
