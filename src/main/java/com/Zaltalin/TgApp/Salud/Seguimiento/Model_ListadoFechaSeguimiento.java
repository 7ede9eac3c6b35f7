/*
 * Holds one row of the dates list: a 1-based row number, a display date, the source entry kept as
 * a plain Object, and its observation text. The click handler casts that object back to the
 * follow-up entry type to read its file URL. Because the class is Serializable, the stored object
 * must also be serializable for a row to serialize.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import java.io.Serializable;

public class Model_ListadoFechaSeguimiento implements Serializable {

    private int numRegistro;
    private String fecha;
    private Object object;
    private String observaciones;

    public Model_ListadoFechaSeguimiento(int numRegistro, String fecha, Object object, String observaciones) {
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
        this.observaciones = observaciones;
    }

    public int getNumRegistro() {
        return numRegistro;
    }

    public void setNumRegistro(int numRegistro) {
        this.numRegistro = numRegistro;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

}
