/*
 * Read-only holder of three strings. Nothing shown here sets them, so each getter returns null
 * until some other code fills the fields.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data;

/**
 * One level of the loyalty programme as the member level service sends it: icon, name and how it
 * is reached.
 */
public class Level {

    private String icon;
    private String title;
    private String subtitle;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
