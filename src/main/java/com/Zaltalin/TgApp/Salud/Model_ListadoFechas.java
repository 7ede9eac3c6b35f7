/*
 * Serializable list entry that pairs a record number and date string with an untyped data object
 * and a test number. FichaLeyendaTestGenerica reads the first entry it receives and casts
 * getData() to the model class that matches getTestNumber().
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_ListadoFechas implements Serializable{
    private int numRegistro;
    private String fecha;
    /**
     * Readers pick the cast from numTest, so the two must agree.
     */
    private Object object;
    private int numTest;

    public Model_ListadoFechas(int numRegistro, String fecha, Object object, int numTest) {
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
        this.numTest = numTest;
    }

    /**
     * Leaves numTest at 0, which matches none of the tests FichaLeyendaTestGenerica builds a
     * legend for.
     */
    public Model_ListadoFechas(int numRegistro, String fecha, Object object){
        this.numRegistro = numRegistro;
        this.fecha = fecha;
        this.object = object;
    }

    public int getRecordNumber() {
        return numRegistro;
    }

    public void setRecordNumber(int numRegistro) {
        this.numRegistro = numRegistro;
    }

    public String getDate() {
        return fecha;
    }

    public void setDate(String fecha) {
        this.fecha = fecha;
    }

    public Object getData() {
        return object;
    }

    public void setData(Object object) {
        this.object = object;
    }

    public int getTestNumber() {
        return numTest;
    }

    public void setTestNumber(int numTest) {
        this.numTest = numTest;
    }

}
