/*
 * Contract for a realtime hub connection: connect, start, stop, register message handlers and read
 * state; ConnectionListener receives booking, cancellation, connection and booking-error events.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.BookingException;
import com.microsoft.signalr.HubConnection;

public interface ConnectionManager {

    interface ConnectionListener {
        void onBooked();
        void onCanceled();
        void onConnected(String connectionId);
        void onBookingError(BookingException exception);
    }

    void connect();
    void start();
    void stop();
    void registerHandlers();
    String getConnectionState();
    HubConnection getConnection();
}
