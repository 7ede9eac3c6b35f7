package com.Zaltalin.TgApp;

import java.util.Date;

/**
 * Clase para encapsular fecha formateada
 * - date: Objeto Date de Java
 * - text: Fecha en formato texto (ej: "25 Oct 2025")
 */
public class FormattedDate {
    /**
     * The text is not derived from the date. Each builder decides whether the two match.
     */
    private Date date;
    private String text;

    public FormattedDate(Date date, String text) {
        this.date = date;
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
