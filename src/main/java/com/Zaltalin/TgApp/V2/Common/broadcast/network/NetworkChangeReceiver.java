/*
 * Turns each connectivity broadcast into a ConnectionState event on the default EventBus, so
 * subscribers learn of connectivity changes without registering receivers themselves.
 */
package com.Zaltalin.TgApp.V2.Common.broadcast.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.Zaltalin.TgApp.ConnectionState;
import com.Zaltalin.TgApp.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * BroadCastReceiver para conocer si existe connexión o no
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * The intent's contents are ignored; the state depends only on whether NetworkUtils reports an
     * active network, with null meaning DISCONNECTED.
     */
    @Override public void onReceive(Context context, final Intent intent) {
        if (NetworkUtils.getActiveNetworkInfo() == null) {
            EventBus.getDefault().post(new ConnectionState(NetworkInfo.State.DISCONNECTED));
        } else {
            EventBus.getDefault().post(new ConnectionState(NetworkInfo.State.CONNECTED));
        }
    }
}
