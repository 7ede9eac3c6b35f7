/*
 * Holds the title, subtitle, QR payload and help texts for a download-mentoring screen. It is
 * filled field by field through the second constructor or the setters, or all at once from a JSON
 * object. Readers use the getters.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDownloadMentoring {

    private String title;
    private String subtitle;
    private JSONObject qr;
    private String helpText;
    private String helpDescription;

    public MemberDownloadMentoring() {
    }

    public MemberDownloadMentoring(String title, String subtitle, JSONObject qr, String helpText, String helpDescription) {
        this.title = title;
        this.subtitle = subtitle;
        this.qr = qr;
        this.helpText = helpText;
        this.helpDescription = helpDescription;
    }

    /**
     * Reads the keys title, subtitle, qr, helpText and helpDescription. If any key is absent, the
     * org.json getter throws JSONException out of the constructor, so the caller never receives a
     * partly filled object.
     */
    public MemberDownloadMentoring(JSONObject jo) throws JSONException {
        this.title = jo.getString("title");
        this.subtitle = jo.getString("subtitle");
        this.qr = jo.getJSONObject("qr");
        this.helpText = jo.getString("helpText");
        this.helpDescription = jo.getString("helpDescription");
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

    /**
     * Returns the stored JSONObject itself, not a copy, so edits made through it change this
     * object's qr.
     */
    public JSONObject getQrData() {
        return qr;
    }

    public void setQr(JSONObject qr) {
        this.qr = qr;
    }

    /**
     * Returns helpText, although its name differs from the field and from setHelpText.
     */
    public String getQuestion() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
     * Returns helpDescription, although its name differs from the field and from
     * setHelpDescription.
     */
    public String getAnswer() {
        return helpDescription;
    }

    public void setHelpDescription(String helpDescription) {
        this.helpDescription = helpDescription;
    }
}
