package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * InfoFrameworkSource interface
 * <br>Esta interfaz representa el servicio o repositorio que cargará los datos del header framework
 */

public interface InfoFrameworkSource {

    /**
     * La interfaz define el callback de respuesta
     */
    interface InfoFrameworkCallback {

        /**
         * Método que es llamado cuando la información ha sido cargada
         *
         * @param item La información a mostrar
         */
        void onInfoLoaded(DataInfoFrameworkType1 item);

    }

    /**
     * Método que carga la información del info framework
     *
     * @param callback - info framework callback que procesará la respuesta
     */
    void loadInfoFramework(InfoFrameworkCallback callback);
}
