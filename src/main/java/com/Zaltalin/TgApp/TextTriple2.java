/*
 * Holds the three strings of a legend value, set once at construction; getBody returns the
 * displayed text.
 */
package com.Zaltalin.TgApp;

/**
 * A legend value: its X index, Y index and the text shown.
 */
public class TextTriple2 {
    private String indexX;
    private String indexY;
    private String body;

    public TextTriple2(String indexX, String indexY, String body) {
        this.indexX = indexX;
        this.indexY = indexY;
        this.body = body;
    }

    public String getBody() { return body; }
}
