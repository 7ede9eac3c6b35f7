/*
 * Serializable holder for the three legend strings, values plus X and Y axes, the same three
 * fields FichaLeyendaTestGenerica reads from legend JSON.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

public class Model_LeyendaTest_WS implements Serializable{
    private String valores;
    private String ejeX;
    private String ejeY;

    public Model_LeyendaTest_WS(String valores, String ejeX, String ejeY){
        this.valores = valores;
        this.ejeX = ejeX;
        this.ejeY = ejeY;
    }

    public String getValues() {
        return valores;
    }

    public void setValues(String valores) {
        this.valores = valores;
    }

    public String getAxisX() {
        return ejeX;
    }

    public void setAxisX(String ejeX) {
        this.ejeX = ejeX;
    }

    public String getAxisY() {
        return ejeY;
    }

    public void setAxisY(String ejeY) {
        this.ejeY = ejeY;
    }
}
