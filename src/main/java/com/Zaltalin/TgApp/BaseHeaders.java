/*
 * Supplies a HeadersProvider backed by one HashMap that subclasses fill through addHeader;
 * getHeaders returns that same map, not a copy.
 */
package com.Zaltalin.TgApp;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHeaders implements HeadersProvider {

    private final Map<String, String> headers = new HashMap<>();

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }
}
