/*
 * Sends JSON and plain-text HTTP requests through Volley and hands every result to one
 * ResponseCallback2 listener. Most methods first look up the shared queue's cache by the url
 * string. A hit that parses goes to the callback at once on the calling thread, and no request is
 * sent. On a miss, the method builds a request with per-call headers from getHeaders, a 60-second
 * retry policy and the caller's tag, then queues it through ClassApplication. Successes come back
 * with that tag, while failures come back through onStringResult(message, code), and how message
 * and code are filled depends on which error-parsing style the method uses.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance can serve any number of calls at once. They all share the same callback, so callers
 * tell success results apart only by tag, and error results carry no tag at all.
 */
public class VolleyApiClient {

    /**
     * The only receiver of results for every request this instance makes. onObjectResult and
     * onArrayResult get the tag, while onStringResult gets a message and a code string.
     */
    private ResponseCallback2 callback;
    private Context context;
    /**
     * Initialize new VolleyApiClient.
     *
     * @param callback ResponseCallback2 listener.
     */
    public VolleyApiClient(ResponseCallback2 callback) {
        // Every request path calls the callback without a null check, so a null listener fails at
        // the first result or error.
        this.callback=callback;
    }

    public VolleyApiClient(ResponseCallback2 callback, String name) {
        this.callback=callback;
    }


    /**
     * POSTs params as the JSON body and reports the object reply under tag. Every failure, with or
     * without an HTTP response, reaches onStringResult with Volley's message and an empty code.
     */
    public void requestJsonObject(String url, JSONObject params, final String tag) {

        // The lookup uses the url alone, so any entry stored under that exact string answers this
        // POST whatever params holds. In that case the network is not touched.
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            // A hit whose bytes are not JSON object text is only logged. The caller gets no
            // callback and no request is sent, so it hears nothing for this call.
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // On a miss, the listeners below run only after this method has returned, once Volley
            // has a reply or has given up.
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.POST, url, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        // Wraps the callback so that anything it throws is logged here rather than
                        // passed back into Volley's delivery.
                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Errors with and without an HTTP response, such as timeouts and
                        // connection failures, are both reported. The code argument is always
                        // empty here.
                        callback.onStringResult(error.getMessage(), "");
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley calls getHeaders when it sends the request, so a fresh AppHeaders is
                    // built each time and only its own entries go out.
                    AppHeaders appHeaders = new AppHeaders();

                    return appHeaders.getHeaders();
                }
            };

            // The value is in milliseconds, so the first attempt waits up to 60000 ms.
            int socketTimeout = 60000;
            // With Volley's defaults of one retry and a backoff multiplier of 1, a timed-out first
            // attempt is retried once with a timeout of 60000 + 60000 × 1 = 120000 ms. A silent
            // server can therefore take about three minutes to reach the error listener.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            // The tag given to the queue is the same one given back to the success callback.
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * GETs a JSON array, since the url-only JsonArrayRequest constructor uses GET. Every failure
     * reaches onStringResult with Volley's message and an empty code.
     */
    public void requestJsonArray(String url, final String tag) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        // A hit must be JSON array text. Object text throws, is only logged, and gives the caller
        // no callback.
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONArray jArrayData = new JSONArray(data);

                callback.onArrayResult(jArrayData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray jsonArray) {
                            handleArrayResponse(jsonArray);
                        }

                        // As with the object variant, a throwing callback is logged here instead
                        // of escaping into Volley.
                        public void handleArrayResponse(JSONArray response) {
                            try {
                                callback.onArrayResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Failures with and without an HTTP response both reach the callback.
                        callback.onStringResult(error.getMessage(), "");
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Only the AppHeaders defaults are sent, and no token headers are added.
                    AppHeaders appHeaders = new AppHeaders();

                    return appHeaders.getHeaders();
                }
            };

            // Uses the same 60-second first attempt and single retry as requestJsonObject.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonArrayRequest.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonArrayRequest, tag);
        }
    }

    /**
     * GETs a JSON object with no body. The accessToken and idCentro values from tokens, together
     * with idCustom, are sent as headers.
     */
    public void requestJsonObjectWithHeaders(String url, final JSONObject tokens, final String tag, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // The body is null, so the whole request is carried by the url and the headers below.
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Unlike requestJsonObject, there is no try block here, so an exception thrown
                    // by the callback is not caught in this listener.
                    callback.onStringResult(error.getMessage(), "");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    // The headers are added in order, and the first missing key ends the block.
                    // For example, if tokens has accessToken but no idCentro, X-accesstoken is
                    // sent while X-idcentro and X-idtgcustom are not.
                    try {
                        appHeaders.addHeader("Content-Type", "application/json");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        // The center id is sent under X-idcentro here. requestJsonObjectWithVerb
                        // and the methods after it send the same idCentro value under X-idcenter.
                        appHeaders.addHeader("X-idcentro", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends a GET with no body and reports the object reply under tag. Failures reach
     * onStringResult with Volley's message and an empty code, with no try block around the
     * callback.
     */
    public void requestJsonObjectContentType(String url, JSONObject params, final String tag) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onStringResult(error.getMessage(), "");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Builds a plain map instead of AppHeaders, so Content-Type is the only header
                    // this method adds.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");

                    return headers;
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * POSTs body as JSON with the same token headers as requestJsonObjectWithHeaders, except that
     * Content-Type names the utf-8 charset.
     */
    public void requestJsonObjectWithBodyHeaders(String url, final JSONObject body, final String tag, final JSONObject tokens, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // On a cache miss, body becomes the request payload. On a hit it plays no part,
            // because the lookup ignores it.
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.POST, url, body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onStringResult(error.getMessage(), "");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        // As in the other token methods, a missing accessToken or idCentro key
                        // stops the rest of this block, leaving only the headers added before it.
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcentro", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends the same GET and headers as requestJsonObjectWithHeaders, with the charset in
     * Content-Type. It differs in error handling: the callback is called again if it throws.
     */
    public void requestJsonObjectGetHeaders(String url, final JSONObject tokens, final String tag, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the callback throws a second time inside the catch, that second exception
                    // leaves the listener uncaught.
                    try {
                        // Every error is reported with an empty code, whether or not it has an
                        // HTTP response or a body.
                        callback.onStringResult(error.getMessage(), "");
                    }
                    catch (Exception e){
                        // An exception thrown by the callback reaches it again here.
                        callback.onStringResult(error.getMessage(), "");
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        // The X-idcentro header name matches requestJsonObjectWithHeaders, not the
                        // X-idcenter used by the methods that follow.
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcentro", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends the caller's Volley method code, such as Request.Method.DELETE, with no body. On
     * failure, the HTTP status is passed as the code.
     */
    public void requestJsonObjectWithVerb(String url, final JSONObject tokens, final String tag, int requestType, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // requestType goes straight into the request, so any Request.Method value is accepted
            // here, unlike in requestWithCheckedVerb.
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    requestType, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The code stays empty unless there is an HTTP response. For example, a 404
                    // reply gives the code "404", while a timeout gives "".
                    String code = "";
                    if(error != null && error.networkResponse != null) {
                        code = String.valueOf(error.networkResponse.statusCode);
                    }

                    // Like the earlier variants, this reports every error, including timeouts,
                    // but the code tells HTTP errors from transport failures.
                    callback.onStringResult(error.getMessage(), code);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        // From this method on, the header name is X-idcenter, but the value is
                        // still read from the idCentro key of tokens.
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends body with POST or PUT. It takes the token and center id as plain strings rather than a
     * JSONObject, and reports HTTP status codes on failure.
     */
    public void requestWithCheckedVerb(String url, final JSONObject body, final String accessToken, final String idCenter, final String tag, int requestType) {

        // Only POST and PUT are accepted
        if(requestType != Request.Method.POST && requestType != Request.Method.PUT){
            // A rejected verb is reported before this method returns, with an empty code, and
            // nothing is queued or looked up in the cache.
            callback.onStringResult("Invalid HTTP verb", "");
            return;
        }

        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            // Unlike the other methods, a cache hit that fails to parse is not final. jObjData
            // stays null and control falls through to the network request below.
            JSONObject jObjData = null;
            try {
                String data = new String(entry.data, "UTF-8");
                jObjData = new JSONObject(data);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }

            if(jObjData != null){
                try {
                    callback.onObjectResult(jObjData, tag);
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                }

                // Returns only after a parsed hit, so the callback fires once from the cache, even
                // if it threw, and the request is skipped.
                return;
            }
        }

        // Reached on a cache miss or on a cache entry that could not be parsed as a JSON object.
        JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                requestType, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jobject){
                        handleObjectResponse(jobject);
                    }

                    public void handleObjectResponse(JSONObject response) {
                        try {
                            callback.onObjectResult(response, tag);
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String code = "";
                // Filled only when Volley received an HTTP response. Transport failures such as
                // timeouts keep the empty code.
                if(error != null && error.networkResponse != null) {
                    code = String.valueOf(error.networkResponse.statusCode);
                }

                callback.onStringResult(error.getMessage(), code);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                AppHeaders appHeaders = new AppHeaders();

                // No JSON lookups happen here, so no try block is needed, and this method sends no
                // X-idtgcustom header.
                appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                appHeaders.addHeader("X-accesstoken", accessToken);
                appHeaders.addHeader("X-idcenter", idCenter);

                return appHeaders.getHeaders();
            }
        };

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjUpdate.setRetryPolicy(policy);
        ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);

    }

    /**
     * GETs a JSON object with the token headers. On failure, it decodes the server's error body
     * into a message and a code instead of using Volley's message.
     */
    public void requestJsonObjectErrorHandling(String url, final String tag, final JSONObject tokens, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        // The status is compared as text, so only exactly 500 takes this branch.
                        // Its body is ignored and the caller gets two empty strings.
                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            if(error.networkResponse != null) {
                                callback.onStringResult("", "");
                            }
                        }
                        else {
                            // A response that is not 500 and has a null body produces no callback
                            // at all.
                            if (error.networkResponse.data != null) {
                                try {
                                    // Worked case: the body
                                    // {"errors":[{"code":"E12","message":"Not found"}]} leads to
                                    // onStringResult("Not found", "E12"), with the message first
                                    // and the code second.
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    // getString yields the errors value as JSON text, which is
                                    // then parsed again as an array. A missing errors key or a
                                    // body that is not JSON throws, and the catch below reports
                                    // two empty strings.
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    // Only the first error is reported. An empty array throws here
                                    // and is reported with two empty strings.
                                    JSONObject objsData = array.getJSONObject(0);

                                    // Both code and message must be present in the first entry. If
                                    // either is missing, the call throws and falls to the
                                    // two-empty-strings report.
                                    String code = objsData.getString("code");
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, code);
                                } catch (UnsupportedEncodingException e) {
                                    // A body that cannot be decoded is only logged, so the caller
                                    // gets no callback for that error.
                                    Log.e("tg-android", "Generic exception", e);
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        // This outer catch also covers the null networkResponse of a transport
                        // failure, which throws when statusCode is read.
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends the caller's verb with no body and the token headers. Errors are decoded exactly as in
     * requestJsonObjectErrorHandling, including the silent case when the body cannot be decoded.
     */
    public void requestJsonObjectVerbErrors(String url, final String tag, final JSONObject tokens, int verb, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    verb, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        // A 500 reply gives two empty strings. Any other status with a body is
                        // decoded for its first error entry.
                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            if(error.networkResponse != null) {
                                callback.onStringResult("", "");
                            }
                        }
                        else {
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    String code = objsData.getString("code");
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, code);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("tg-android", "Generic exception", e);
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // As in requestJsonObjectErrorHandling, errors without an HTTP response
                        // are reported here with two empty strings.
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }


    /**
     * Sends body with the caller's verb and the token headers. Errors are decoded as in
     * requestJsonObjectErrorHandling.
     */
    public void requestJsonObjectWithBody(String url, final String tag, final JSONObject tokens,
                                          JSONObject body, int verb, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    verb, url, body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            if(error.networkResponse != null) {
                                callback.onStringResult("", "");
                            }
                        }
                        else {
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    String code = objsData.getString("code");
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, code);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    // Here, unlike in the two methods above, a body that cannot be
                                    // decoded still reaches the caller as two empty strings, so
                                    // every decode failure is reported.
                                    callback.onStringResult("", "");
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends a JSON array as the body but expects a JSON object back, through
     * VolleyRequest.JsonResponseRequest. The cached entry must likewise be an object.
     */
    public void requestJsonArrayBodyObject(String url, final String tag, final JSONObject tokens,
                                           JSONArray array, int verb, final String idCustom) {
        // The url alone is the cache key, so the array body has no effect on whether a stored
        // entry answers this call.
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // On a miss, array is the request payload and the listeners expect a JSONObject reply.
            VolleyRequest.JsonResponseRequest jsonObjUpdate = new VolleyRequest.JsonResponseRequest(
                    verb, url, array,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            if(error.networkResponse != null) {
                                callback.onStringResult("", "");
                            }
                        }
                        else {
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    // This local array shadows the method's array parameter, which
                                    // is the request body. Only the server's error list is read
                                    // here.
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    String code = objsData.getString("code");
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, code);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("tg-android", "Generic exception", e);
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors without an HTTP response are reported here with two empty strings.
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends a JSON array and expects a JSON array back. A cache hit is likewise parsed as an
     * array and reported through onArrayResult.
     */
    public void requestJsonArrayBody(String url, final String tag, final JSONObject tokens,
                                     JSONArray array, int verb, final String idCustom) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        // A hit must be JSON array text here. Object text throws, is only logged, and produces no
        // callback.
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONArray jArrayData = new JSONArray(data);

                callback.onArrayResult(jArrayData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // Fresh responses also arrive through onArrayResult.
            JsonArrayRequest jsonObjUpdate = new JsonArrayRequest(
                    verb, url, array,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray jArray){
                            handleArrayResponse(jArray);
                        }

                        public void handleArrayResponse(JSONArray response) {
                            try {
                                callback.onArrayResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            if(error.networkResponse != null) {
                                callback.onStringResult("", "");
                            }
                        }
                        else {
                            // Even though successful replies are arrays, error bodies are still
                            // read as an object holding an errors list.
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    String code = objsData.getString("code");
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, code);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("tg-android", "Generic exception", e);
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");
                        appHeaders.addHeader("X-accesstoken", tokens.getString("accessToken"));
                        appHeaders.addHeader("X-idcenter", tokens.getString("idCentro"));
                        appHeaders.addHeader("X-idtgcustom", idCustom);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * POSTs tokens as the JSON body and turns every entry of params into a request header.
     * Failures reach onStringResult with Volley's message and an empty code.
     */
    public void requestJsonObjectFromHeaders(String url, final JSONObject tokens, final String tag, final JSONObject params) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, tag);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // Here tokens is the request body, not a source of header values.
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    Request.Method.POST, url, tokens,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, tag);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onStringResult(error.getMessage(), "");
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppHeaders appHeaders = new AppHeaders();

                    try {
                        // Each key becomes a header name, with String.valueOf of its value as the
                        // header value. For example, {"X-a":5,"X-b":true} gives X-a: 5 and X-b:
                        // true. No Content-Type is added unless params holds one.
                        Iterator<String> iter = params.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            appHeaders.addHeader(key, String.valueOf(params.get(key)));
                        }
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return appHeaders.getHeaders();
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, tag);
        }
    }

    /**
     * Sends the caller's verb with no body and no cache lookup. Only success or failure reaches
     * the caller, not the reply text.
     */
    public void requestStringWithHeaders(String url, final String tag, final JSONObject params, int verb, final String idCustom) {

        StringRequest request = new StringRequest(verb, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleStringResponse(response);
            }

            public void handleStringResponse(String response) {
                // The reply text is discarded, and the callback gets a new empty JSONObject, so
                // any successful reply reads as an empty object.
                JSONObject object = new JSONObject();
                callback.onObjectResult(object, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure, whether an HTTP error or a transport failure, is reported the
                // same way, as two empty strings.
                callback.onStringResult("", "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                AppHeaders appHeaders = new AppHeaders();

                // Content-Type is added outside the try block, so it is sent even when a token key
                // is missing from params.
                appHeaders.addHeader("Content-Type", "application/json; charset=utf-8");

                try {
                    appHeaders.addHeader("X-accesstoken", params.getString("accessToken"));
                    appHeaders.addHeader("X-idcenter", params.getString("idCentro"));
                    appHeaders.addHeader("X-idtgcustom", idCustom);
                } catch (JSONException e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                return appHeaders.getHeaders();
            }
        };

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        ClassApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends the caller's verb to url with no body, no custom headers and no cache lookup, and
     * parses the reply text as a JSON object.
     */
    public void requestString(String url, final String tag, int verb) {

        StringRequest request = new StringRequest(verb, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleStringResponse(response);
            }

            public void handleStringResponse(String response) {
                // If the reply is not JSON object text, such as "" or "[1,2]", parsing fails and
                // the callback receives null with the tag, so callers must handle a null object.
                JSONObject jsonResponse = null;
                try {
                    jsonResponse = new JSONObject(response);
                } catch (JSONException e) {
                    Log.e("tg-android", "Generic exception", e);
                }
                callback.onObjectResult(jsonResponse, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures give two empty strings, so the caller cannot tell an HTTP error from a
                // timeout.
                callback.onStringResult("", "");
            }
        });

        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        ClassApplication.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends body with the caller's verb and uses params as the entire header map. This method's
     * tag is called name. On failure, only a message is passed and the code argument is always
     * empty.
     */
    public void requestJsonObjectMapHeaders(String url, JSONObject body, final String name, final JSONObject params, int verb) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, name);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            JsonObjectRequest jsonObjUpdate = new JsonObjectRequest(
                    verb, url, body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, name);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        // This branch does not re-check networkResponse. A null response throws,
                        // and the outer catch reports it with two empty strings.
                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            callback.onStringResult("", "");
                        }
                        else{
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    // Only message is read. A missing code field does not fail the
                                    // decode here, unlike in the methods that report codes.
                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, "");
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    // If toStringMap throws, headers keeps the empty map made here, so the request
                    // goes out with no custom headers rather than with a partial set.
                    HashMap<String, String> headers = new HashMap<>();
                    try {
                        headers = toStringMap(params);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return headers;
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, name);
        }
    }

    /**
     * Sends an array body with the caller's verb and expects an object reply. Headers come from
     * params, and errors give only a message, as in requestJsonObjectMapHeaders.
     */
    public void requestJsonArrayMapHeaders(String url, final String name, final JSONObject params, JSONArray array, int verb) {
        Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                String data = new String(entry.data, "UTF-8");
                // Even with an array body, a cache hit must be JSON object text to reach
                // onObjectResult. Array text is only logged.
                JSONObject jObjData = new JSONObject(data);

                callback.onObjectResult(jObjData, name);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }else{
            // The tag goes by the name name here, both in the callbacks and when the request is
            // queued.
            VolleyRequest.JsonResponseRequest jsonObjUpdate = new VolleyRequest.JsonResponseRequest(
                    verb, url, array,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jobject){
                            handleObjectResponse(jobject);
                        }

                        public void handleObjectResponse(JSONObject response) {
                            try {
                                callback.onObjectResult(response, name);
                            } catch (Exception e) {
                                Log.e("tg-android", "Generic exception", e);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {

                        // Decoding follows requestJsonObjectMapHeaders: a 500 reply or any decode
                        // failure gives two empty strings, and the code is always empty.
                        if(String.valueOf(error.networkResponse.statusCode).equals("500")) {
                            callback.onStringResult("", "");
                        }
                        else{
                            if (error.networkResponse.data != null) {
                                try {
                                    String body = new String(error.networkResponse.data, "UTF-8");
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray array = new JSONArray(obj.getString("errors"));
                                    JSONObject objsData = array.getJSONObject(0);

                                    String message = objsData.getString("message");

                                    callback.onStringResult(message, "");
                                } catch (Exception e) {
                                    Log.e("tg-android", "Generic exception", e);
                                    callback.onStringResult("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                        callback.onStringResult("", "");
                    }

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> headers = new HashMap<>();
                    try {
                        headers = toStringMap(params);
                    } catch (JSONException e) {
                        Log.e("tg-android", "Generic exception", e);
                    }

                    return headers;
                }
            };

            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjUpdate.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjUpdate, name);
        }
    }

    /**
     * Copies every top-level key of json into a new map, with each value converted to text. For
     * example, {"a":1,"b":{"c":2}} gives a → "1" and b → "{\"c\":2}". The result has no defined
     * key order.
     */
    private HashMap<String, String> toStringMap(JSONObject json) throws JSONException {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // String.valueOf turns a nested object or array into its JSON text, and a JSON null
            // value into the text "null".
            map.put(key, String.valueOf(json.get(key)));
        }
        return map;
    }
}
