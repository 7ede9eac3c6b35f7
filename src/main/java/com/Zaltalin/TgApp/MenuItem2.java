/*
 * A value holder set once by one of its constructors and read through getters. Each longer
 * constructor chains to the next shorter one and adds one more range. Slots pair up by number:
 * icon1 with text1 and text5, icon2 with text2 and text6, and so on up to icon4 with text4 and
 * text8. Any slot a constructor does not set stays null.
 */
package com.Zaltalin.TgApp;

import android.graphics.drawable.Drawable;

/**
 * Child row of the analysis detail: question, answer and up to four ranges (dot, label, range).
 */
public class MenuItem2 {
    private String title, subtitle;
    private Drawable icon1, icon2, icon3, icon4;
    private String text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Leaves every field null, and there are no setters to fill them later.
     */
    public MenuItem2() {
    }

    public MenuItem2(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public MenuItem2(String title, String subtitle, Drawable icon1, String text1, String text5,
                     Drawable icon2, String text2, String text6) {
        this(title, subtitle);
        // Arguments come in icon, text, text order, so text5 comes before icon2. For example, (t,
        // s, a, "1", "5", b, "2", "6") sets text1 to 1 and text5 to 5.
        this.icon1 = icon1; this.text1 = text1; this.text5 = text5;
        this.icon2 = icon2; this.text2 = text2; this.text6 = text6;
    }

    public MenuItem2(String title, String subtitle, Drawable icon1, String text1, String text5,
                     Drawable icon2, String text2, String text6, Drawable icon3, String text3, String text7) {
        this(title, subtitle, icon1, text1, text5, icon2, text2, text6);
        this.icon3 = icon3; this.text3 = text3; this.text7 = text7;
    }

    public MenuItem2(String title, String subtitle, Drawable icon1, String text1, String text5,
                     Drawable icon2, String text2, String text6, Drawable icon3, String text3, String text7,
                     Drawable icon4, String text4, String text8) {
        // Builds on the three-range form, so all fourteen slots end up set.
        this(title, subtitle, icon1, text1, text5, icon2, text2, text6, icon3, text3, text7);
        this.icon4 = icon4; this.text4 = text4; this.text8 = text8;
    }

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public Drawable getIcon1() { return icon1; }
    public Drawable getIcon2() { return icon2; }
    public Drawable getIcon3() { return icon3; }
    public Drawable getIcon4() { return icon4; }
    public String getText1() { return text1; }
    public String getText2() { return text2; }
    public String getText3() { return text3; }
    public String getText4() { return text4; }
    public String getText5() { return text5; }
    public String getText6() { return text6; }
    public String getText7() { return text7; }
    public String getText8() { return text8; }
}
