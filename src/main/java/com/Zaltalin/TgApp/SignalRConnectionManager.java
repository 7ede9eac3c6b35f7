/*
 * Manages one SignalR hub connection for booking events and turns hub messages into
 * ConnectionListener calls. getInstance keeps a single shared manager; connect builds the
 * connection with the auth token as the Authorization header and starts it, and registerHandlers
 * then subscribes the four hub messages. Each handler forwards to the listener set through
 * setListener, parsing JSON first for connection and booking-error messages. The connection id
 * from the last connected message is kept in a static field.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.google.gson.JsonObject;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalRConnectionManager implements ConnectionManager {
    /**
     * Shared instance; created by the first getInstance call and cleared only by reset.
     */
    private static SignalRConnectionManager instance;

    private ConnectionListener listener;
    private HubConnection connection;
    private String hubUrl;
    private String authToken;
    private final int timeout = 1000 * 60;
    /**
     * Connection state as captured when the connected message last arrived; empty before that.
     */
    private String state = "";

    public static String connectionId = "";

    public SignalRConnectionManager(String hubUrl, String authToken) {
        this.hubUrl = hubUrl;
        this.authToken = authToken;
    }

    public static SignalRConnectionManager getInstance(String hubUrl, String authToken) {

        // Arguments are used only when no instance exists; later calls return the existing manager
        // with its original url and token until reset.
        if (instance == null) {
            instance = new SignalRConnectionManager(hubUrl, authToken);
        }
        return instance;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        // Does nothing while a connection exists; after stop has cleared it, a new one is built.
        if (connection == null) {
            connection = HubConnectionBuilder
                    .create(hubUrl)
                    .withHeader("Authorization", authToken)
                    .build();
            start();
        }
    }

    @Override
    public void start() {
        if (connection != null) {
            connection.start();
        }
    }

    @Override
    public void stop() {
        try {
            if (connection != null) {
                connection.stop();
                connection = null;
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void registerHandlers() {
        // Handlers are attached only to an existing connection, so connect must come first; a call
        // before it does nothing.
        if (connection != null) {

            // Handlers
            connection.on("scheduleBookingBooked",          (value) -> this.onBooked(value), String.class);
            connection.on("onConnectedAsync",               (value) -> this.onConnectedAsync(value), JsonObject.class);
            connection.on("scheduleBookingCanceled",        (value) -> this.onCanceled(value), String.class);
            connection.on("scheduleBookingError",           (value) -> this.onBookingError(value), String.class);
        }
    }

    private void onBooked(String value) {
        if (listener != null) {
            listener.onBooked();
        }
    }

    private void onConnectedAsync(JsonObject value) {
        try {
            // Obtenemos atributo del JSON enviado
            JSONObject jObject = new JSONObject(value.toString());

            // Guardamos estado
            this.state = this.getConnectionState();

            // Guardamos connectionId
            connectionId = jObject.getString("connectionId");

            if (listener != null) {
                listener.onConnected(connectionId);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void onCanceled(String value) {
        if (listener != null) {
            listener.onCanceled();
        }
    }

    private void onBookingError(String value) {
        try {
            // Obtenemos atributo del JSON enviado
            JSONObject jObject = new JSONObject(value.toString());
            // The payload must hold a nested bookingException object; otherwise the error is only
            // logged and the listener is not called.
            JSONObject bookingException = jObject.getJSONObject("bookingException");

            BookingException exception = new BookingException(bookingException);

            if (listener != null) {
                listener.onBookingError(exception);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public String getConnectionState() {
        // Without a connection this reports the string form of DISCONNECTED; otherwise the live
        // state's enum name.
        String state = HubConnectionState.DISCONNECTED.toString();

        if (connection != null) {
            state = connection.getConnectionState().name();
        }

        return state;
    }

    @Override
    public HubConnection getConnection() {
        return this.connection;
    }

    public String getState() {
        return this.state;
    }

    public static void reset() {
        try {
            // The next getInstance after this builds a new manager from its arguments.
            instance = null;
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
