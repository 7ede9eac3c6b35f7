/*
 * Has getters only, so the fields are set from outside this class; any left unset stay 0 or null.
 */
package com.Zaltalin.TgApp;

/**
 * A member found by the staff member search (one entry of the search answer's "Socios" list).
 */
public class MemberSummary {
    private int id;
    private String name;
    private String lastName;
    private String photo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoto() {
        return photo;
    }
}
