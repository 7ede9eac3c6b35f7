/*
 * Declares view creation, destruction and connect and disconnect steps for a screen presenter.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

public interface LifecycleContract2 {
    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroy();

    void connect();

    void disconnect();
}
