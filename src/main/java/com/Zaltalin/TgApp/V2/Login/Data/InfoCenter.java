/*
 * Pairs a nombreWEB string with a Centros object, built either empty or through the two-argument
 * constructor.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;

public class InfoCenter {
    private String nombreWEB;
    /**
     * This field is public as well as having accessors, so callers may read or replace it
     * directly.
     */
    public Centros objDatosCentro;

    public InfoCenter() {
    }

    public InfoCenter(String nombreWEB, Centros objDatosCentro) {
        this.nombreWEB = nombreWEB;
        this.objDatosCentro = objDatosCentro;
    }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) {
        this.nombreWEB = nombreWEB;
    }

    public Centros getObjDatosCentro() {
        return objDatosCentro;
    }

    public void setObjDatosCentro(Centros objDatosCentro) {
        this.objDatosCentro = objDatosCentro;
    }
}
