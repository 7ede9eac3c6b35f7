/*
 * Mutable holder for four strings, set in order by the constructor and read or replaced through
 * getters and setters.
 */
package com.Zaltalin.TgApp;

public class TextBundle {

    private String first;
    private String second;
    private String third;
    private String fourth;

    /**
     * The arguments fill first, second, third and fourth in that order. Null values are stored as
     * given.
     */
    public TextBundle(String first, String second,String third,String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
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
