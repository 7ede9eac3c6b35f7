/*
 * Actions the QR screen calls on its presenter, from scanning to teardown.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

public interface QrPresenterContract {
    void search(@Nullable String qrCode);

    void release();

    void reset();

    void restoreState();
}
