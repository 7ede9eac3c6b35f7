/*
 * Wraps VolleyRequest so that JSON responses come back as instances of a given class, parsed by
 * Gson. Synchronous calls return the parsed object directly on a worker thread. Asynchronous calls
 * hand off to VolleyRequest, and their results reach a Callback through GsonListener, which
 * converts the JSON and routes both network and parsing failures to onError. The type given to the
 * constructor drives parsing on both paths.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.AnyThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Requester using volley and gson
 */
public class GsonRequester<T> {

    /**
     * onError receives either a VolleyError from the network layer or an Exception from parsing;
     * the other argument is null.
     */
    public interface Callback<T> {
        void onSuccess(T result, String tag);
        void onError(@Nullable VolleyError volleyError, @Nullable Exception exception, String tag);
    }

    public static class GsonListener<T> implements VolleyRequest.ResponseListener {
        private final Class<T> type;
        private final Callback<T> callback;

        public GsonListener(Class<T> type, Callback<T> callback) {
            this.type = type;
            this.callback = callback;
        }

        /**
         * When VolleyRequest.hasArray reports an array, only that array is parsed, so type must
         * then be an array class such as Foo[].class. Otherwise the whole object is parsed into
         * type. Any parsing exception is passed to onError with a null VolleyError.
         */
        @Override
        public void onSuccess(JSONObject response, String tag) {
            try {
                if (VolleyRequest.hasArray(response)) {
                    JSONArray array = VolleyRequest.getArray(response);
                    Gson gson = new GsonBuilder().create();
                    callback.onSuccess(gson.fromJson(array.toString(), type), tag);
                } else {
                    Gson gson = new GsonBuilder().create();
                    callback.onSuccess(gson.fromJson(response.toString(), type), tag);
                }
            } catch (Exception e) {
                callback.onError(null, e, tag);
            }
        }

        /**
         * Only the VolleyError and the tag are forwarded; operation and message are dropped.
         */
        @Override
        public void onError(@Nullable VolleyError volleyError, String operation, String message, String tag) {
            callback.onError(volleyError, null, tag);
        }
    }

    private final VolleyRequest requester;
    private final Class<T> type;

    /**
     * The constructors without a Callback build the VolleyRequest without a GsonListener.
     */
    public GsonRequester(Class<T> type) {
        this.type = type;
        this.requester = new VolleyRequest();
    }

    public GsonRequester(Class<T> type, Callback<T> callback) {
        this.type = type;
        this.requester = new VolleyRequest(new GsonListener<>(type, callback));
    }

    /**
     * timeoutSeconds is passed straight to VolleyRequest.
     */
    public GsonRequester(Class<T> type, int timeoutSeconds) {
        this.type = type;
        this.requester = new VolleyRequest(timeoutSeconds);
    }

    public GsonRequester(Class<T> type, Callback<T> callback, int timeoutSeconds) {
        this.type = type;
        this.requester = new VolleyRequest(new GsonListener<>(type, callback), timeoutSeconds);
    }

    /**
     * Lets subclasses supply a VolleyRequest that is already configured.
     */
    protected GsonRequester(Class<T> type, VolleyRequest requester) {
        this.requester = requester;
        this.type = type;
    }

    /**
     * Parses the whole response object into type and does not unwrap arrays the way GsonListener
     * does. A Gson failure propagates to the caller.
     */
    private T parseResponse(JSONObject response) throws Exception {
        return new GsonBuilder().create().fromJson(response.toString(), type);
    }

    // -----------------------------------------------------------------------------
    //  Synchronous operations
    // -----------------------------------------------------------------------------

    @WorkerThread
    public T get(String url, HeadersProvider headersProvider, boolean useTimeout, String tag) throws Exception {
        // Waits for VolleyRequest.get to return and then parses the result; network and parse
        // errors both surface as a thrown Exception.
        return parseResponse(
                requester.get(url, headersProvider, useTimeout, tag)
        );
    }

    @WorkerThread
    public T post(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) throws Exception {
        return parseResponse(
                requester.post(url, requestBody, headersProvider, useTimeout, tag)
        );
    }

    @WorkerThread
    public T put(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) throws Exception {
        return parseResponse(
                requester.put(url, requestBody, headersProvider, useTimeout, tag)
        );
    }

    @WorkerThread
    public T delete(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) throws Exception {
        return parseResponse(
                requester.delete(url, requestBody, headersProvider, useTimeout, tag)
        );
    }

    // -----------------------------------------------------------------------------
    //  Asynchronous operations
    // -----------------------------------------------------------------------------

    @AnyThread
    public void getAsync(String url, HeadersProvider headersProvider, boolean useTimeout, String tag) {
        // Nothing is returned here; this only forwards the request to VolleyRequest.getAsync.
        requester.getAsync(url, headersProvider, useTimeout, tag);
    }

    @AnyThread
    public void postAsync(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) {
        requester.postAsync(url, requestBody, headersProvider, useTimeout, tag);
    }

    @AnyThread
    public void putAsync(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) {
        requester.putAsync(url, requestBody, headersProvider, useTimeout, tag);
    }

    @AnyThread
    public void deleteAsync(String url, Object requestBody, HeadersProvider headersProvider, boolean useTimeout, String tag) {
        requester.deleteAsync(url, requestBody, headersProvider, useTimeout, tag);
    }
}
