/*
 * Holds one loyalty history entry as plain strings: title, text, date, hour, points, icon and
 * details, each with a getter and setter. Values are stored as given, without parsing or checks,
 * so points, date and hour stay text and any field may be null.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data;

public class History {
    private String date;
    private String details;
    private String hour;
    private String icon;
    private String points;
    private String text;
    private String title;

    public History() {
    }

    /**
     * Parameter order differs from field order: title, text, date, details, hour, points, icon.
     */
    public History(String title, String text, String date, String details, String hour, String points, String icon) {
        this.title = title;
        this.text = text;
        this.date = date;
        this.details = details;
        this.hour = hour;
        this.points = points;
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetails() {
        return this.details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return this.hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
