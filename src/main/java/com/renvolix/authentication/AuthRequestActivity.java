/*
 * When freshly created, the activity starts an OpenID Connect authorization-code request through
 * the AppAuth library. It builds the request with a fixed client id and redirect URI, the scopes
 * openid and offline_access, prompt "login", and a UI locale taken from the APP_LANGUAGE extra. It
 * then waits up to a second for the authorization service's browser connection, tries to open a
 * Custom Tabs session, and builds the browser intent. That intent is wrapped in an
 * AuthorizationManagementActivity intent and launched through authLauncher, whose ResultCallback
 * handles the outcome. The injected configuration and service must be set before onCreate runs.
 */
package com.renvolix.authentication;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import unnamed.ActivityResultContract;
import unnamed.ActivityResultLauncher;
import unnamed.AuthStore;
import unnamed.BaseActivity;
import unnamed.BrowserConnection;
import unnamed.Checks;
import unnamed.CustomTabsCallback;
import unnamed.CustomTabsClientWrapper;
import unnamed.CustomTabsServiceBinder;
import unnamed.CustomTabsSession;
import unnamed.CustomTabsSessionStub;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.Preconditions;
import unnamed.ResultCallback;

public final class AuthRequestActivity extends BaseActivity {

    public AuthorizationServiceConfiguration authorizationServiceConfiguration;
    public final ActivityResultLauncher<Intent> authLauncher;
    public AuthorizationService authService;
    public AuthStore authStore;

    public AuthRequestActivity() {
        super();
        // Registering in the constructor puts the launcher in place before the activity starts, so
        // a result for a recreated activity can still be delivered; the counter makes each key
        // distinct, such as "activity_rq#0" and then "activity_rq#1".
        this.authLauncher = activityResultRegistry.register(
                "activity_rq#" + idCounter.getAndIncrement(),
                this,
                new ActivityResultContract(),
                new ResultCallback(this)
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Recreated while the flow is in progress; the pending result arrives through authLauncher.
            return;
        }

        final Intent intent;
        intent = getIntent();

        final String appLang;
        // A missing intent or extra leaves appLang null, which selects the "es-ES" default below.
        appLang = intent == null ? null : intent.getStringExtra("APP_LANGUAGE");

        if (authorizationServiceConfiguration == null) {
            Preconditions.throwUninitialized("authorizationServiceConfiguration");
            return;
        }

        AuthorizationRequest.Builder requestBuilder =
                new AuthorizationRequest.Builder(
                        authorizationServiceConfiguration,
                        "CLIENT_ID",
                        "code",
                        Uri.parse("exampleapp://app.example/callback")
                );
        requestBuilder.g = ListUtils.joinToString(
                Arrays.asList(
                        "openid",
                        "offline_access"
                )
        );
        final String uiLocales = appLang == null ? "es-ES" : appLang;
        // Only null is replaced by the default, so an empty APP_LANGUAGE extra reaches this check
        // and is rejected here.
        Checks.checkNullOrNotEmpty(uiLocales, "uiLocales must be null or not empty");
        requestBuilder.d = uiLocales;
        Checks.checkNullOrNotEmpty("login", "prompt must be null or non-empty");
        requestBuilder.c = "login";

        // The builder's extra parameters are copied into an unmodifiable map, so later changes to
        // the builder cannot alter the request.
        Map additionalParameters = Collections.unmodifiableMap(new HashMap<>(requestBuilder.m));
        AuthorizationRequest request = new AuthorizationRequest(
                requestBuilder.a,
                requestBuilder.b,
                requestBuilder.e,
                requestBuilder.f,
                null,
                null,
                requestBuilder.c,
                requestBuilder.d,
                requestBuilder.g,
                requestBuilder.h,
                requestBuilder.i,
                requestBuilder.j,
                requestBuilder.k,
                requestBuilder.l,
                null,
                null,
                null,
                additionalParameters
        );

        final ActivityResultLauncher<Intent> launcher = authLauncher;
        if (authService == null) {
            Preconditions.throwUninitialized("authService");
            return;
        }

        // Espera breve a que el navegador este conectado
        BrowserConnection browserConnection = authService.c_3;
        // A service without a browser connection fails here with NullPointerException before any
        // intent is built.
        Objects.requireNonNull(browserConnection);
        try {
            // The wait ends after at most one second whether or not the latch reached zero; the
            // result is ignored, so the client read below may still be null.
            browserConnection.connectionLatch.await(1L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.getInstance().log(4, null, "Interrupted while waiting for browser connection", new Object[0]);
            // After an interrupt the latch is counted down once, and the flow continues as if the
            // wait had ended.
            browserConnection.connectionLatch.countDown();
        }

        CustomTabsClientWrapper client = browserConnection.client.get();
        CustomTabsSession session;
        if (client != null) {
            CustomTabsSessionStub sessionCallback = new CustomTabsSessionStub(client);
            // The labelled block lets both a refused session and a RemoteException leave with
            // session null, skipping the session construction.
            createSession: {
                try {
                    if (!client.service.newSession(sessionCallback)) {
                        session = null;
                        break createSession;
                    }
                } catch (RemoteException e) {
                    session = null;
                    break createSession;
                }
                CustomTabsServiceBinder service = client.service;
                ComponentName componentName = client.componentName;
                session = new CustomTabsSession(service, sessionCallback, componentName, null);
            }
            if (session == null) {
                Logger.warn("Failed to create custom tabs session through custom tabs client");
                session = null;
            }
        } else {
            session = null;
        }

        Intent browserIntent = new Intent("android.intent.action.VIEW");
        // With a session, the intent is pinned to the Custom Tabs provider's package and carries
        // the session's callback binder, plus the session id when there is one.
        if (session != null) {
            browserIntent.setPackage(((ComponentName) session.componentName).getPackageName());
            CustomTabsCallback.Stub callbackStub = (CustomTabsCallback.Stub) session.callback;
            callbackStub.asBinder();
            PendingIntent sessionId = (PendingIntent) session.sessionId;
            Bundle sessionExtras = new Bundle();
            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", callbackStub);
            if (sessionId != null) {
                sessionExtras.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
            }
            browserIntent.putExtras(sessionExtras);
        }
        // Without a session, a null SESSION binder is still added, because the presence of that
        // extra is what marks a VIEW intent as a Custom Tabs intent.
        if (!browserIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionExtras = new Bundle();
            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
            browserIntent.putExtras(sessionExtras);
        }
        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        browserIntent.putExtras(new Bundle());
        browserIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        if (authService.d == null) {
            throw new ActivityNotFoundException();
        }
        Uri requestUri = request.d();
        // When authService.d.d is false, the Custom Tabs extras built above are dropped for a
        // plain VIEW intent; in both cases the package from authService.d.a and the request URI
        // are set on the intent that is sent.
        if (!authService.d.d) {
            browserIntent = new Intent("android.intent.action.VIEW");
        }
        browserIntent.setPackage(authService.d.a);
        browserIntent.setData(requestUri);
        Logger.debug("Using %s as browser for auth, custom tab = %s", browserIntent.getPackage(),
                authService.d.d.toString());

        Context context = authService.a;
        Intent managementIntent = new Intent(context, AuthorizationManagementActivity.class);
        // The browser intent and request.a() travel as extras; the completion and cancel intents
        // are null, so the outcome comes back only as the activity result delivered to
        // authLauncher's callback.
        managementIntent.putExtra("authIntent", browserIntent);
        managementIntent.putExtra("authRequest", request.a());
        managementIntent.putExtra("authRequestType", "authorization");
        managementIntent.putExtra("completeIntent", (Parcelable) null);
        managementIntent.putExtra("cancelIntent", (Parcelable) null);
        launcher.launch(managementIntent, null);
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
