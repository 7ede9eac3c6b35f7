/*
 * Gson data holder for a staff member: id, first name, last name, photo URL and public token.
 * ClassSession reads one from its "staff" key.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

/**
 * This class has the same fields and JSON keys as ValidatedStaff, but the two types cannot be
 * swapped.
 */
public class Staff {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * name and lastName are kept as separate strings, and no full name is built here.
     */
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("urlPhoto")
    private String urlPhoto;
    @SerializedName("publicToken")
    private String publicToken;

    public Staff() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }
}
