/*
 * Holds one shortcut's data. It is Serializable because it travels whole as the "ITEM_MENU" intent
 * extra to the screen that opens it.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

import java.io.Serializable;

/**
 * One option of the home shortcuts: its title, the option id that selects the screen it opens,
 * and, for a partner app, its image and api endpoint.
 */
public class MenuV2 implements Serializable {
    private String title;
    private int idOption;
    private String photo;
    private String endPoint;

    /**
     * Leaves every field unset: null strings and an option id of 0.
     */
    public MenuV2() {
    }

    /**
     * Sets only the title and the option id; photo and endPoint stay null.
     */
    public MenuV2(String title, int idOption) {
        this.title = title;
        this.idOption = idOption;
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    /**
     * The value that decides which screen the shortcut opens.
     */
    public int getIdOption() { return idOption; }

    public void setIdOption(int idOption) { this.idOption = idOption; }

    public String getPhoto() { return photo; }

    public void setPhoto(String photo) { this.photo = photo; }

    public String getEndPoint() { return endPoint; }

    public void setEndPoint(String endPoint) { this.endPoint = endPoint; }
}
