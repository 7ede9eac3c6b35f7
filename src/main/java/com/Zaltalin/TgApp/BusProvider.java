package com.Zaltalin.TgApp;

import com.squareup.otto.Bus;

// Bus de eventos de Otto compartido
public class BusProvider {
    private static Bus bus;

    /**
     * Lazily creates one Otto bus shared by the whole app; the check is not synchronized.
     */
    public static Bus getBus(){
        if(bus == null){
            bus = new Bus();
        }
        return bus;
    }
}
