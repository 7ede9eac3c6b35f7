package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

/**
 * InfoPagerSource interface
 * <br> Esta interfaz representa el servicio o repositorio que cargará los datos del header viewpager
 */

public interface InfoPagerSource {

    /**
     * La interfaz define el callback de respuesta
     */
    interface InfoPagerCallback {
        /**
         * Método que notifica que un error ha ocurrido en la operación
         */
        void onError();

        /**
         * Método que es llamado cuando la información ha sido cargada
         *
         * @param item La información a mostrar
         */
        void onInfoLoaded(InfoDataViewPagerType2 item);

    }

    /**
     * Método que carga la información del info pager
     *
     * @param callback - info pager callback que procesará la respuesta
     */
    void loadInfo(InfoPagerCallback callback);
}
