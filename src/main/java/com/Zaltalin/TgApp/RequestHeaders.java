/*
 * Builds request headers on top of BaseHeaders. Each constructor first adds four defaults (origin
 * 0, app version, device 1 and the signature digest), then adds the token and center headers
 * chosen by its arguments. Because all values go into one HashMap, a header added later under the
 * same name replaces an earlier one. The center id arrives as an int and is stored as its decimal
 * string.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Default headers for requests.
 * Extend this class to specify your own custom headers.
 */
public class RequestHeaders extends BaseHeaders {

    /**
     * Public so other code can refer to the same header name. Its value comes from AppSignature
     * and is null whenever that lookup failed.
     */
    public final static String certificateKeyHeader = "X-digitalcertificatekey";

    private static final String originHeader = "X-origen";
    private static final String originValue = "0";

    /**
     * The name starts with a lower-case x, unlike X-versionapp in AppHeaders. HashMap keys are
     * case-sensitive, so the two would count as different keys if mixed in one map.
     */
    private static final String versionAppHeader = "x-versionapp";

    private static final String deviceHeader = "X-Dispositivo";
    private static final String deviceValue = "1";

    private static final String accessTokenHeader = "X-accesstoken";
    private static final String centerIdHeader = "X-idcenter";
    private static final String centroIdHeader = "X-idcentro";

    private static final String tokenHeader = "X-token";

    private static final String userAgentHeader = "User-Agent";

    private static final String accessTokenKey = "accessToken";
    private static final String centerIdKey = "idCentro";

    private static final String customIdHeader = "X-idtgcustom";

    /**
     * Default headers:
     * "X-origen: 0"
     * "x-versionapp: APP_VERSION"
     * "X-Dispositivo: 1"
     * "X-digitalcertificatekey: APP_CERTIFICATE_KEY"
     */
    public RequestHeaders() {
        addDefaultHeaders();
    }

    /**
     * Default headers + "X-accesstoken: TOKEN"
     */
    public RequestHeaders(String accessToken) {
        addDefaultHeaders();
        addHeader(accessTokenHeader, accessToken);
    }

    /**
     * Default headers + "X-accesstoken: TOKEN" + "X-idcenter: CENTER_ID"
     */
    public RequestHeaders(String token, int idCentro) {
        addDefaultHeaders();
        addHeader(accessTokenHeader, token);
        addHeader(centerIdHeader, String.valueOf(idCentro));
    }

    /**
     * Default headers + "X-token: TOKEN" + "X-idcentro: CENTER_ID" when isTokenHeader is true,
     * otherwise default headers + "X-accesstoken: TOKEN" + "X-idcenter: CENTER_ID"
     */
    public RequestHeaders(String token, int idCentro, boolean isTokenHeader) {
        addDefaultHeaders();

        if (isTokenHeader) {
            addHeader(tokenHeader, token);
            addHeader(centroIdHeader, String.valueOf(idCentro));
        } else {
            addHeader(accessTokenHeader, token);
            addHeader(centerIdHeader, String.valueOf(idCentro));
        }
    }

    /**
     * Default headers + "X-accesstoken: TOKEN" + "X-idcenter: CENTER_ID" + "X-idtgcustom: IDTGCUSTOM"
     */
    public RequestHeaders(String token, int idCentro, String idTgCustom) {
        addDefaultHeaders();
        addHeader(accessTokenHeader, token);
        addHeader(centerIdHeader, String.valueOf(idCentro));
        addHeader(customIdHeader, idTgCustom);
    }

    private void addDefaultHeaders() {
        addHeader(originHeader, originValue);
        addHeader(versionAppHeader, getAppVersion());
        addHeader(deviceHeader, deviceValue);
        addHeader(certificateKeyHeader, AppSignature.getAppSignature());
    }

    /**
     * Unlike AppHeaders.getAppVersion, this falls back to "unknown" rather than an empty string
     * when the package lookup fails.
     */
    private String getAppVersion() {
        String version;
        try {
            Context context = ClassApplication.getAppContext();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
            version = "unknown";
        }
        return version;
    }

    /**
     * No constructor calls this, so the User-Agent header is present only after an explicit call.
     */
    public void setUserAgent() {
        addHeader(userAgentHeader, "android");
    }
}
