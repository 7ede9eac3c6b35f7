/*
 * One notification with message, sent date and sent time kept as raw strings; built from a JSON
 * object or left blank by the no-argument constructor, then editable through setters.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationItem {

    private String message;
    private String sentDate;
    private String sentTime;

    public NotificationItem() {
        this.message = "";
        this.sentDate = "";
        this.sentTime = "";
    }

    /**
     * Reads keys "mensaje", "fechaEnviado" and "horaEnviado"; a missing key makes getString throw
     * JSONException, so no partly filled item is returned.
     */
    public NotificationItem(JSONObject json) throws JSONException {

        this.message = json.getString("mensaje");
        this.sentDate = json.getString("fechaEnviado");
        this.sentTime = json.getString("horaEnviado");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }
}
