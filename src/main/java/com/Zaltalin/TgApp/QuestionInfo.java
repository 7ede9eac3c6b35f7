/*
 * Reads one question's settings from a JSON object once, in the constructor, and exposes them
 * read-only.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * One IPAQ question as the service describes it: its text, a help line, the slider bounds and
 * the label of the "don't know" check ("title", "help", "min", "max", "noAnswer").
 */
public class QuestionInfo {
    private String text;
    private String help;
    private int min;
    private int max;
    private String noAnswer;

    public QuestionInfo(JSONObject o) {
        this.text = o.optString("title");
        this.help = o.optString("help");
        // A missing or non-numeric "min" or "max" becomes 0, so a question without bounds reports
        // 0 for both.
        this.min = o.optInt("min", 0);
        this.max = o.optInt("max", 0);
        // optString would give "" for a missing key, so has() is checked first: an absent label
        // becomes null, while a present but empty one stays "".
        this.noAnswer = o.has("noAnswer") ? o.optString("noAnswer") : null;
    }

    public String getText() { return text; }

    public String getHelp() { return help; }

    public int getMin() { return min; }

    public int getMax() { return max; }

    public String getNoAnswer() { return noAnswer; }
}
