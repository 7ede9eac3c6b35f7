package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

/**
 * InfoPagerView interface
 */

public interface InfoPagerView2 {

    /**
     * Método que publica que la información ha sido cargada
     */
    void showInfo(InfoDataViewPagerType2 item);

    /**
     * Método que publica que existe un error
     */
    void showError();

    /**
     * Método que aplica la fuente a los textos
     */
    void applyFonts();

}
