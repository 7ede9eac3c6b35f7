/*
 * Mutable holder of three strings with getters and setters; the no-argument constructor leaves all
 * three null, and the other sets them in the order first, second, third.
 */
package com.Zaltalin.TgApp;

public class TextTriple3 {

    private String first;
    private String second;
    private String third;

    public TextTriple3() {
    }

    public TextTriple3(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
