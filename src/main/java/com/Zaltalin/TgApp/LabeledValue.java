/*
 * Holder of a text label, an integer code and an integer value. When a constructor omits the code
 * it is set to -1, and when it omits the text it is set to an empty string.
 */
package com.Zaltalin.TgApp;

public class LabeledValue {

    /**
     * Sentinel value with empty text, code -1 and value -1000.
     */
    public static LabeledValue EMPTY = new LabeledValue("", -1000);
    private String text;
    private int code;
    private int value;

    public LabeledValue(String text, int value) {
        this.text = text;
        this.code = -1;
        this.value = value;
    }

    public LabeledValue(int code, int value) {
        this.code = code;
        this.text = "";
        this.value = value;
    }

    public LabeledValue(String text, int code, int value) {
        this.text = text;
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
