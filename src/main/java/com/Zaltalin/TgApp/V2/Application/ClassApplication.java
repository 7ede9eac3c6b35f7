/*
 * Sets up the Parse SDK when the process starts and exposes the instance through static getters.
 * The Volley queue and image loader are created on first use, so all screens share one queue and
 * one bitmap cache. Requests are tagged as they are queued so that they can later be cancelled as
 * a group.
 */
package com.Zaltalin.TgApp.V2.Application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.Zaltalin.TgApp.AnalyticsContract;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's Application: holds the single Volley request queue and image loader that every
 * screen and request class uses, and the app context for code that has none of its own.
 * Analytics calls have no service behind them here: events and screens are written to the log,
 * and values handed to putData are kept in memory.
 */
public class ClassApplication extends Application {

    public static final String TAG = ClassApplication.class.getSimpleName();

    /**
     * LruCache counts entries here because sizeOf is not overridden, so at most 20 bitmaps are
     * kept; the least recently used one is dropped first.
     */
    private static final int IMAGE_CACHE_SIZE = 20;

    /**
     * Set in onCreate; until then every static getter returns null.
     */
    private static ClassApplication mInstance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private final Map<String, Object> data = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Parse is initialized with the application id and server taken from string resources,
        // before any screen can use it.
        com.parse.Parse.initialize(new com.parse.Parse.Configuration.Builder(this).applicationId(getString(com.proyecto.mygofit.R.string.idApp)).server(getString(com.proyecto.mygofit.R.string.url_base_parse)).build());
    }

    public static synchronized ClassApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built once, on the first call, from the application context so that the queue never
            // holds on to an activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            final LruCache<String, Bitmap> cache = new LruCache<>(IMAGE_CACHE_SIZE);
            // The loader sits on the shared queue, so image downloads go through getRequestQueue
            // too; the cache is keyed by the key string Volley passes in.
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // An empty or null tag falls back to TAG, so untagged requests can all be cancelled
        // together with cancelRequests(TAG).
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelRequests(Object tag) {
        // There is nothing to cancel before the queue exists; a null tag is skipped because
        // Volley's cancelAll rejects null.
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public void cancelPendingRequests(Object tag) {
        cancelRequests(tag);
    }

    public void logEvent(String name, AnalyticsContract.BundleParams params) {
        Log.i(TAG, "event " + name + (params != null ? " " + params : ""));
    }

    public void trackEvent(String name, AnalyticsContract.BundleParams params) {
        // Same as logEvent; trackScreenView and trackView likewise just forward to
        // trackScreen(name, params).
        logEvent(name, params);
    }

    public void trackScreen(String screenName) {
        // With no params, the log line carries only the screen name.
        trackScreen(screenName, null);
    }

    public void trackScreen(String screenName, AnalyticsContract.BundleParams params) {
        Log.i(TAG, "screen " + screenName + (params != null ? " " + params : ""));
    }

    public void trackScreenView(String screenName, AnalyticsContract.BundleParams params) {
        trackScreen(screenName, params);
    }

    public void trackView(String screenName, AnalyticsContract.BundleParams params) {
        trackScreen(screenName, params);
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }
}
