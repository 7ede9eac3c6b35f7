/*
 * Header set carrying only an access token under X-accesstoken and a center id under X-idcenter,
 * with no default headers added.
 */
package com.Zaltalin.TgApp;

public class AuthHeaders extends BaseHeaders {

    private static final String accessTokenHeader = "X-accesstoken";
    private static final String centerIdHeader = "X-idcenter";

    public AuthHeaders(String token, String centerId) {
        addAuthHeaders(token, centerId);
    }

    private void addAuthHeaders(String token, String centerId) {
        addHeader(accessTokenHeader, token);
        addHeader(centerIdHeader, centerId);
    }
}
