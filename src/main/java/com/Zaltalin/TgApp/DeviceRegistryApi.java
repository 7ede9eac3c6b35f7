/*
 * Contract for registering a device id and cancelling an in-flight registration.
 */
package com.Zaltalin.TgApp;

public interface DeviceRegistryApi {
    void register(String deviceId, DeviceRegistryListener listener);

    void cancel();
}
