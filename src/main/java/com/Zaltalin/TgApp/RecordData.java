/*
 * A plain holder of six strings. All six can be set through the full constructor; after the empty
 * constructor, only code and name have setters.
 */
package com.Zaltalin.TgApp;

/**
 * Record handed to ListController.subscribe. PromotionSubscriptionModel sends its fields as the
 * member's data: code as nombre, name as apellidos, description as cp, image as telefono and url
 * as email. The sixth value (the repeated email of the pre-registration form) is only kept.
 */
public class RecordData {

    private String code;
    private String name;
    private String description;
    private String image;
    private String url;
    private String confirmation;

    /**
     * Leaves every field null; description, image and url have no setters, so they stay null on
     * this path.
     */
    public RecordData() {
    }

    public RecordData(String code, String name, String description, String image, String url, String confirmation) {
        this.code = code;
        this.name = name;
        this.description = description;
        this.image = image;
        this.url = url;
        this.confirmation = confirmation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
