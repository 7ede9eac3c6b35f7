package com.Zaltalin.TgApp;

/**
 * Starts an external-app load for an id, reporting to a callback, and cancels loads in flight.
 */
public interface ExternalAppLoader {
    void load(ExternalAppCallback2 model, String idExternalApp);

    void cancel();
}
