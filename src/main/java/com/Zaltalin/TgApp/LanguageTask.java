/*
 * Contract for sending the member's chosen language code to the server and for cancelling those
 * sends.
 */
package com.Zaltalin.TgApp;

/**
 * Interfaz para tareas de actualización de idioma del socio en el backend.
 */
public interface LanguageTask
{
    // ---------------------------------------------------- METHODS ----------------------------------------------------
    void cancelRequests();
    void saveLanguage(int idioma, SaveLanguageCallback listener);
}
