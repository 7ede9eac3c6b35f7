/*
 * Plain mutable holder for four text parts: title, subtitle, body and footer. All four are set in
 * the constructor and can be changed through the setters. None is checked, so any of them may be
 * null.
 */
package com.Zaltalin.TgApp;

public class HealthTextItem {
    private String title;
    private String subtitle;
    private String body;
    private String footer;

    public HealthTextItem(String title, String subtitle, String body, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

}
