/*
 * Mutable data holder for one staff menu entry: an integer type, an icon string that the adapter
 * passes to Volley's image loader, and a title shown as the row text.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Data;

public class MenuOptions {

    private int type;
    /**
     * Used by the adapter as the image request key, so it must be something the shared ImageLoader
     * can fetch.
     */
    private String icon;
    private String title;

    public MenuOptions(int type, String icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
