/*
 * Receives the outcome of saving the language: either the reply JSON, or two error strings filled
 * in by LanguageResponseHandler.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Contrato de respuesta para las llamadas de guardado de idioma.
 */
public interface SaveLanguageCallback
{
    // ---------------------------------------------------- CONTRACT ----------------------------------------------------
    void onLanguageSaved(JSONObject response);
    void onLanguageError(String titleError, String msgError);
}
