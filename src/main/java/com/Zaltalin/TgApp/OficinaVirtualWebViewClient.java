/*
 * Decides for each link whether the WebView loads it itself or hands it out.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of the virtual office (those under the given base, protocol://host) inside the
 * WebView; any other link is handed to the system through the activity.
 */
public class OficinaVirtualWebViewClient extends WebViewClient {

    private Activity activity;
    private String baseUrl;

    public OficinaVirtualWebViewClient(Activity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A plain text prefix test; returning false lets the WebView load any URL that begins with
        // the base.
        if (url.startsWith(baseUrl)) {
            return false;
        }
        try {
            // Other links go to an ACTION_VIEW intent, and true is returned even if no app opens
            // them, so the WebView never loads them.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return true;
    }
}
