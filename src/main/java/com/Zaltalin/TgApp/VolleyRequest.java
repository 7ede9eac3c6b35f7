/*
 * Sends Volley JSON requests, offering blocking and listener-based variants of GET, POST, PUT and
 * DELETE. Both paths may first answer from the request queue's cache for the URL. Otherwise they
 * build a JsonResponseRequest with headers from the given provider and a retry policy based on
 * timeoutMs, and queue it under the caller's tag. Successful replies are parsed to a JSONObject,
 * with top-level arrays wrapped under ARRAY_KEY for hasArray and getArray. Async results go to the
 * ResponseListener, with errors reduced to a code and message from the server's errors array.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.AnyThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.proyecto.mygofit.R;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyRequest {

    /**
     * Key under which a top-level JSON array reply is stored, so every successful result is a
     * JSONObject.
     */
    public static final String ARRAY_KEY = "[]";

    /**
     * One minute (60000 ms), used as the retry policy's timeout and as the wait limit of the
     * blocking calls.
     */
    private static final int DEFAULT_TIMEOUT_MS = (int)TimeUnit.MINUTES.toMillis(1);

    /**
     * No-op listener used when none is given, so delivery needs no null check and results of
     * listener-less async calls are dropped.
     */
    private static final ResponseListener EMPTY_LISTENER = new ResponseListener() {

        @Override
        public void onSuccess(JSONObject result, String tag) {}

        @Override
        public void onError(@Nullable VolleyError errorVolley, String code, String message, String tag) {}
    };
    private final ResponseListener callback;
    /**
     * HTTP status compared as text in deliverError; a 500 reply skips body parsing and is reported
     * with this code and an empty message.
     */
    private String defaultErrorCode = "500";

    private final int timeoutMs;

    public VolleyRequest() {
        this(null);
    }

    public VolleyRequest(int timeoutMs) {
        this(null, timeoutMs);
    }

    public VolleyRequest(ResponseListener callback) {
        this(callback, DEFAULT_TIMEOUT_MS);
    }

    public VolleyRequest(ResponseListener callback, int timeoutMs) {
        this.callback = callback == null ? EMPTY_LISTENER : callback;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Blocks until the reply arrives or timeoutMs passes, so it belongs on a worker thread;
     * timeouts and Volley errors surface as exceptions from the future.
     */
    @WorkerThread
    public JSONObject get(String url, HeadersProvider headersProvider,  boolean usarCache, String heardetTag) throws Exception {
        return execute(Request.Method.GET, url, null, headersProvider, usarCache, heardetTag);
    }

    /**
     * Returns at once; the result reaches the listener later, or immediately on the calling thread
     * when served from cache.
     */
    @AnyThread
    public void getAsync(String url, HeadersProvider headersProvider,  boolean useCache, String tag) {
        executeAsync(Request.Method.GET, url, null, headersProvider, useCache, tag);
    }

    @WorkerThread
    public JSONObject post(String url, Object body, HeadersProvider headersProvider, boolean useCache, String tag) throws Exception {
        return execute(Request.Method.POST, url, body, headersProvider, useCache, tag);
    }

    @AnyThread
    public void postAsync(String url, Object body, HeadersProvider headersProvider,  boolean useCache, String tag) {
        executeAsync(Request.Method.POST, url, body, headersProvider, useCache, tag);
    }

    @WorkerThread
    public JSONObject put(String url, Object body, HeadersProvider headersProvider,  boolean useCache, String tag) throws Exception {
        return execute(Request.Method.PUT, url, body, headersProvider, useCache, tag);
    }

    @AnyThread
    public void putAsync(String url, Object body, HeadersProvider headersProvider,  boolean useCache, String tag) {
        executeAsync(Request.Method.PUT, url, body, headersProvider, useCache, tag);
    }

    @WorkerThread
    public JSONObject delete(String url, Object body, HeadersProvider headersProvider,  boolean useCache, String tag) throws Exception {
        return execute(Request.Method.DELETE, url, body, headersProvider, useCache, tag);
    }

    @AnyThread
    public void deleteAsync(String url, Object body, HeadersProvider headersProvider, boolean useCache, String tag) {
        executeAsync(Request.Method.DELETE, url, body, headersProvider, useCache, tag);
    }

    //region SYNC CALLS

    private JSONObject execute(int method, String url,  Object body, final HeadersProvider headersProvider,  boolean usarCache, String tag) throws Exception {

        //Comprueba si la respuesta ya esta en cache
        if (usarCache) {
            // The entry's expiry times are not consulted, so any stored reply is returned, without
            // a network call or header lookup.
            JSONObject cached = getCachedResponse(url);
            if (cached != null) {
                return cached;
            }
        }

        // The future is both the success and the error listener, so a Volley error comes out of
        // get as an ExecutionException.
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        JsonResponseRequest request = new JsonResponseRequest(method, url, body, future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headersProvider.getHeaders();
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ClassApplication.getInstance().addToRequestQueue(request, tag);
        // Throws TimeoutException if no reply arrives within timeoutMs.
        JSONObject response = future.get(timeoutMs, TimeUnit.MILLISECONDS);
        if (response != null) {
            return response;
        } else {
            // A null result becomes an exception, so the blocking methods never return null.
            throw new IllegalArgumentException("Invalid response");
        }
    }
    //endregion

    //region ASYNC CALLS
    private void executeAsync(int method, String url,  Object body, final HeadersProvider headersProvider, boolean usarCache, final String tag) {
        //Comprueba si la respuesta ya esta en cache
        if (usarCache) {
            JSONObject cached = getCachedResponse(url);
            if (cached != null) {
                // A cache hit is delivered without queueing a request.
                deliverSuccess(cached,tag);
                return;
            }
        }
        JsonResponseRequest request = new JsonResponseRequest(method, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        deliverResponse(response);
                    }
                    public void deliverResponse(JSONObject response) {
                        deliverSuccess(response, tag);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(error, tag);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headersProvider.getHeaders();
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ClassApplication.getInstance().addToRequestQueue(request, tag);
    }
    //endregion

    //region CACHE
    private static JSONObject getCachedResponse(String url) {
        // Reads the entry keyed by the plain URL.
        Cache.Entry cacheEntry = ClassApplication.getInstance().getRequestQueue().getCache().get(url);
        if (cacheEntry != null) {
            try {
                String cacheHit = new String(cacheEntry.data, "UTF-8");
                // An empty cached body yields an empty object; text that is not a JSON object,
                // including a cached top-level array, yields null so the caller falls back to the
                // network.
                if (!TextUtils.isEmpty(cacheHit)) {
                    try {

                        return new JSONObject(cacheHit);


                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        return null;
                    }
                }
                else {
                    return new JSONObject();
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this is not expected; it falls through to return
                // null.
                Log.e("tg-android", "Generic exception", e);
            }
        }
        return null;
    }
    //endregion

    public static boolean hasArray(JSONObject jsonObject) {
        // True for objects built from a top-level array reply, or any object that has the key
        // ARRAY_KEY.
        return jsonObject.has(ARRAY_KEY);
    }

    public static JSONArray getArray(JSONObject jsonObject)  throws JSONException {
        // Throws JSONException when no array is stored under ARRAY_KEY.
        return jsonObject.getJSONArray(ARRAY_KEY);
    }

    static class JsonResponseRequest extends JsonRequest<JSONObject> {

        public JsonResponseRequest(int method, String url, Object body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // The body is sent as its toString text, so a JSONObject, JSONArray or String works;
            // null sends no body.
            super(method, url, body == null ? null : body.toString(), listener, errorListener);
        }

        @Override
        public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decodes with the charset from the Content-Type header, falling back to
                // PROTOCOL_CHARSET.
                String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                if (TextUtils.isEmpty(jsonString)) {
                    // An empty body, as from a 204 reply, is a success with an empty object.
                    return Response.success(new JSONObject(), HttpHeaderParser.parseCacheHeaders(response));
                } else if (jsonString.trim().startsWith("[")) {
                    // Top-level arrays are wrapped in an object under ARRAY_KEY
                    JSONObject result = new JSONObject();
                    result.put(ARRAY_KEY, new JSONArray(jsonString));
                    return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                }else {
                    // Other text must be a JSON object, or a ParseError reaches the error
                    // listener; cache headers are parsed so Volley can store the reply for later
                    // lookups.
                    return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
                              }
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(response));
            } catch (JSONException je) {
                return Response.error(new ParseError(response));
            }
        }
    }

    //CALLBACK
    private void deliverSuccess(JSONObject response, String tag) {
        try {
            // Exceptions from the listener are logged and swallowed so they do not escape into
            // Volley's delivery or the caller of executeAsync.
            callback.onSuccess(response, tag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    //ERROR VOLLEY
    private void deliverError(@Nullable VolleyError error, String tag) {

        try {
            // When error has no networkResponse, as with a timeout or lost connection, this line
            // throws NullPointerException and the outer catch reports 500 with an empty message.
            if (String.valueOf(error.networkResponse.statusCode).equals(defaultErrorCode)) {
               if (error.networkResponse != null)
                callback.onError(error, defaultErrorCode, "", tag);
            } else{
                // Other statuses are read from a body holding an errors array of objects with code
                // and message; any body not in that shape, or not JSON, is reported as 502 with a
                // localized message.
                if (error.networkResponse.data != null) {
                    try {
                        String body = new String(error.networkResponse.data, "UTF-8");
                        JSONObject jsonObject = new JSONObject(body);
                        // errors is read as a string and reparsed, which works because getString
                        // returns an array's JSON text; only the first entry's code and message
                        // are reported.
                        String errros = jsonObject.getString("errors");
                        JSONArray jsonArray = new JSONArray(errros);
                        JSONObject auxJson = jsonArray.getJSONObject(0);
                        String code = auxJson.getString("code");
                        String message = auxJson.getString("message");
                        callback.onError(error, code, message, tag);
                    } catch (UnsupportedEncodingException e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onError(error, "502", ClassApplication.getAppContext().getResources().getString(R.string.msg_exception1_login), tag);
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onError(error, "502", ClassApplication.getAppContext().getResources().getString(R.string.msg_exception1_login), tag);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError(error, defaultErrorCode, "", tag);
        }
    }

    /**
     * onError's code is 500 for a 500 reply or any unhandled failure, a server code from the
     * errors array, or 502 when the error body cannot be parsed.
     */
    public interface ResponseListener {
        void onSuccess(JSONObject result, String tag);
        void onError(@Nullable VolleyError errorVolley,String code, String message, String tag);
    }
}
