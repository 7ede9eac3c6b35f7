package com.Zaltalin.TgApp;

import java.util.Map;

/**
 * Provides the headers of the requests.
 * You could use this to implement your own custom headers and pass it to GsonRequester.
 */
public interface HeadersProvider {

    /**
     * Returns the headers to send with a request.
     */
    Map<String, String> getHeaders();
}
