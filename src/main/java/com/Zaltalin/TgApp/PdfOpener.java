/*
 * Static helper; both entry points end in one ACTION_VIEW intent.
 */
package com.Zaltalin.TgApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * Opens a web address (a booking page, a capacity page, a document) in the app the device has
 * for it; with no address or no such app nothing opens and the failure is logged.
 */
public class PdfOpener {

    public static void open(Context context, String url) {
        // TextUtils.isEmpty covers null and the empty string, so neither reaches Uri.parse.
        if (TextUtils.isEmpty(url)) {
            Log.e("tg-android", "No url to open");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * A document (pdf) address opens the same way, in the viewer the device has for it.
     */
    public static void openPdf(Context context, String url) {
        open(context, url);
    }
}
