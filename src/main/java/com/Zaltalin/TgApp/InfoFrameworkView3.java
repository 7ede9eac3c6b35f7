package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * InfoFrameworkView interface
 */

public interface InfoFrameworkView3 {
    /**
     * Método que publica que la información ha sido cargada
     */
    void showInfo(DataInfoFrameworkType1 item);

    /**
     * Metódo que publica que existe un error.
     */
    void showError();

    /**
     * Método que aplica la fuente a los textos
     */
    void applyFonts();

}
