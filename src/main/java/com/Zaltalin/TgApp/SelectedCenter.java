/*
 * Holds a center name and a Centros object, each readable and settable; the no-argument
 * constructor leaves both null.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;

public class SelectedCenter {
    private String name;
    /**
     * This field is public, and can also be read and set through getCentro and setCentro.
     */
    public Centros centro;

    // Constructor
    public SelectedCenter() {

    }
    public SelectedCenter(String name){
        this.name = name;
        this.centro = centro;
    }
    // Getter to access private attribute
    public String getName(){
        return name;
    }
    // Setter to access private attribute
    public void setName(String name) {
        this.name = name;
    }
    public Centros getCentro(){
        return centro;
    }
    public void setCentro(Centros centro){this.centro = centro;}
}
