/*
 * Runs device registration and the last-sync fetch. start builds a session id from the member id
 * and a random UUID and registers it. A successful registration stores that id and starts the
 * background sync service, while an error leaves no id stored.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;

import java.util.UUID;

import org.json.JSONObject;

public class SyncDataFitCoordinator implements DeviceRegistryListener, SyncCoordinator {

    private String sessionId;
    private DeviceRegistryClient deviceRegistry;
    private LastSyncDateClient lastSyncClient;

    public SyncDataFitCoordinator() {
        sessionId = "";

        deviceRegistry = new DeviceRegistryClient();
        lastSyncClient = new LastSyncDateClient();
    }

    @Override
    public void start() {
        String user = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getString("idSocio", "");
        if (!TextUtils.isEmpty(user)) {
            // For example, member 1234 gets 1234_ followed by a 36-character UUID, which
            // checkLastSync later matches by prefix.
            sessionId = String.format("%s_%s", user, UUID.randomUUID().toString());

            deviceRegistry.register(sessionId, this);
        }
    }

    @Override
    public void stop() {
        deviceRegistry.cancel();
        lastSyncClient.cancel();
    }

    @Override
    public void fetchLastSync(String user, LastSyncDateListener listener) {
        lastSyncClient.fetch(user, listener);
    }

    @Override
    public void onSuccess(JSONObject data) {
        DeviceIdStore.saveDeviceId(sessionId);

        SyncDataFitService.start(ClassApplication.getAppContext());
    }

    /**
     * Nothing is stored, so the next check still finds no device id and registers again.
     */
    @Override
    public void onError(String error, String errorResponse) {
    }
}
