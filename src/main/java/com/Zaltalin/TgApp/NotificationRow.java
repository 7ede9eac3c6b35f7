/*
 * Value object for one notifications row: three texts set in the constructor and only read
 * afterwards. The date stays text and is never parsed.
 */
package com.Zaltalin.TgApp;

/**
 * One row of the notifications list: the list's title, the date it was sent and its message.
 */
public class NotificationRow {

    private String title;
    private String date;
    private String message;

    public NotificationRow(String title, String date, String message) {
        this.title = title;
        this.date = date;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }
}
