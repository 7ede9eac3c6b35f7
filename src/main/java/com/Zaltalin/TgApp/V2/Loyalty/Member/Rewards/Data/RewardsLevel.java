/*
 * A name-and-color pair for one reward level. RewardsLevelAdapter shows the name as row text and
 * colors it by parsing the color string, such as "#00AA00".
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data;

public class RewardsLevel {
    private String name;
    private String color;

    public RewardsLevel(String name, String color) {
        super();
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
