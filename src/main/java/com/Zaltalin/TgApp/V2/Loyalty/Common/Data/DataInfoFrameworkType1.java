/*
 * Holds the texts of one information block as a plain mutable bean. All four fields start null and
 * are stored as given, including value, which is text rather than a number. subtitule is spelled
 * this way in both its getter and its setter, so any code that uses the bean has to use that
 * spelling.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * Texts of one loyalty information block (framework type 1): image, title, subtitle and the points
 * value, taken from the first items of the visits, referrals or feedback lists.
 */
public class DataInfoFrameworkType1 {
    private String urlImgActivity;
    private String title;
    private String subtitule;
    private String value;

    public String getUrlImgActivity() {
        return urlImgActivity;
    }

    public void setUrlImgActivity(String urlImgActivity) {
        this.urlImgActivity = urlImgActivity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitule() {
        return subtitule;
    }

    public void setSubtitule(String subtitule) {
        this.subtitule = subtitule;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
