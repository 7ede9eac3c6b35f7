/*
 * Holds a nombreWEB string, a Usuario object and an integracionDieta string. They are set either
 * through the three-argument constructor or through setters after the empty constructor, and
 * nothing is validated, so any of them may be null.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

public class InfoCentro {
    private String nombreWEB;
    /**
     * Unlike the other two fields, this one is public, so it can be changed without going through
     * its setter.
     */
    public Usuario objDatosUsuario;
    private String integracionDieta;

    public InfoCentro() {
    }

    public InfoCentro(String nombreWEB, Usuario objDatosUsuario, String integracionDieta) {
        this.nombreWEB = nombreWEB;
        this.objDatosUsuario = objDatosUsuario;
        this.integracionDieta = integracionDieta;
    }

    public String getNombreWEB() {
        return nombreWEB;
    }

    public void setNombreWEB(String nombreWEB) {
        this.nombreWEB = nombreWEB;
    }

    public Usuario getObjDatosUsuario() {
        return objDatosUsuario;
    }

    public void setObjDatosUsuario(Usuario objDatosUsuario) {
        this.objDatosUsuario = objDatosUsuario;
    }

    public String getIntegracionDieta() {
        return integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }
}
