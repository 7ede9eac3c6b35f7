/*
 * Holds one display block for an activity: start and end times as text plus an integer start time,
 * a subtitle, a photo reference, an int colour, the room, two scale ids, a difficulty URL and the
 * monitor's first name and surnames, next to the ObjetoAADD it belongs to. All values go in
 * through one constructor call and are then read or replaced through plain accessors, with nothing
 * derived or validated. Java serialization of a block also serializes the referenced ObjetoAADD,
 * which is Serializable too.
 */
package com.Zaltalin.TgApp.Model;

import com.Zaltalin.TgApp.Selectable;

import java.io.Serializable;

public class BloqueActividades implements Selectable, Serializable {

    /**
     * Integer start time kept next to the text hora_ini; the constructor does not check that the
     * two agree.
     */
    protected int horaInicioInt;
    protected String hora_ini;  // Start time
    protected String hora_fin; // End time
    protected String subtitle;
    protected String foto;
    /**
     * Held as an int, while ObjetoAADD keeps its colour as a String; the constructor stores
     * whatever int it is given with no conversion.
     */
    protected int color;
    /**
     * Only the reference is stored, so changes made through this object are seen by every other
     * holder of the same ObjetoAADD.
     */
    protected ObjetoAADD objAADD;
    protected String sala;
    protected int idEscalaDificulad;
    protected int idEscalaBorg;
    protected String urlDificultad;
    protected String nombreMonitor;
    protected String apellidosMonitor;

    /**
     * Stores each argument as given with no null checks, so any String field may be null; the
     * objetoAADD parameter lands in the objAADD field.
     */
    public BloqueActividades(int horaInicioInt, String hora_ini, String hora_fin, String subtitle,
                             String foto, int color, ObjetoAADD objetoAADD, String sala,
                             int idEscalaDificulad, int idEscalaBorg, String urlDificultad,
                             String nombreMonitor, String apellidosMonitor) {
        this.horaInicioInt = horaInicioInt;
        this.hora_ini = hora_ini;
        this.hora_fin = hora_fin;
        this.subtitle = subtitle;
        this.foto = foto;
        this.color = color;
        this.objAADD = objetoAADD;
        this.sala = sala;
        this.idEscalaDificulad = idEscalaDificulad;
        this.idEscalaBorg = idEscalaBorg;
        this.urlDificultad = urlDificultad;
        this.nombreMonitor = nombreMonitor;
        this.apellidosMonitor = apellidosMonitor;
    }

    public ObjetoAADD getObjAADD() {
        return objAADD;
    }

    public void setObjAADD(ObjetoAADD objAADD) {
        this.objAADD = objAADD;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFoto() {
        return foto;
    }

    public String getHoraIni() {
        return hora_ini;
    }

    public String getHoraFin() {
        return hora_fin;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setHoraIni(String hora_ini) {
        this.hora_ini = hora_ini;
    }

    public void setHoraFin(String hora_fin) {
        this.hora_fin = hora_fin;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getSala() {
        return sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    public int getIdEscalaDificulad() {
        return idEscalaDificulad;
    }

    public void setIdEscalaDificulad(int idEscalaDificulad) {
        this.idEscalaDificulad = idEscalaDificulad;
    }

    public int getIdEscalaBorg() {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg) {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getNombreMonitor() {
        return nombreMonitor;
    }

    public void setNombreMonitor(String nombreMonitor) {
        this.nombreMonitor = nombreMonitor;
    }

    public String getUrlDificultad() {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad) {
        this.urlDificultad = urlDificultad;
    }

    public String getApellidosMonitor() {
        return apellidosMonitor;
    }

    public void setApellidosMonitor(String apellidosMonitor) {
        this.apellidosMonitor = apellidosMonitor;
    }

    /**
     * There is no matching setter, so this value is fixed at construction even if setHoraIni later
     * changes the text start time.
     */
    public int getHoraInicioInt() {
        return horaInicioInt;
    }

    /**
     * Always false, so code that checks Selectable treats every block as not selectable.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
