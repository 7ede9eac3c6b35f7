package com.Zaltalin.TgApp;

/**
 * A plain holder for membership id, name and type strings.
 */
public class MembershipInfo {
    private String id;
    private String name;
    private String type;

    public MembershipInfo(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The unit settings hold the length unit ("m" or "ft") first. */
    public String getLengthUnit() {
        return id;
    }

    /** ... and the weight unit ("Kg" or "LB") last. */
    public String getWeightUnit() {
        return type;
    }
}
