// Stand-in for Glide (not served): with(...) gives a RequestManager whose requests load through Volley.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class Glide {
    private static RequestQueue requestQueue;

    private Glide() {
    }

    /**
     * Unlike Glide, the manager is not tied to the activity's lifecycle, and decoded images go
     * into no memory cache, only Volley's disk cache.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // A queue of its own: image cache on disk, plain HttpURLConnection network.
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "images");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
