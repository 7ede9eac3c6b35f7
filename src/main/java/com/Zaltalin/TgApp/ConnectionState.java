/*
 * Wraps an Android network connection state passed at construction and returned by getState.
 */
package com.Zaltalin.TgApp;

import android.net.NetworkInfo;

public class ConnectionState {

    public NetworkInfo.State state;

    public ConnectionState(NetworkInfo.State state){
       this.state = state;
    }

    public NetworkInfo.State getState() {
        return state;
    }
}
