/*
 * Handles a possibly null Uri, with release to end handling.
 */
package com.Zaltalin.TgApp;

import android.net.Uri;
import android.support.annotation.Nullable;

public interface UriHandler {
    void release();
    void handleUri(@Nullable Uri uri);
}
