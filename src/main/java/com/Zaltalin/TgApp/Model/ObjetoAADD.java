/*
 * Carries one scheduled activity session: ids, colours, activity name, a dia number, start and end
 * times, duration, intensity, room, URLs, description, monitor data, scale ids, a group id and a
 * year, month and day. The no-argument constructor gives empty strings and zeros. The JSON
 * constructor reads the session fields from one object and the date from a second. After that the
 * values are read and replaced through accessors, with no validation and nothing derived, and the
 * class is Serializable so an instance can be stored or passed whole.
 */
package com.Zaltalin.TgApp.Model;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjetoAADD implements Serializable
{
    private int id;
    private String color;
    private String colorFont;
    private String actividad;
    /**
     * dia is read from the activity object and is a separate value from day, which comes from the
     * date object.
     */
    private int dia;
    private String hInicio;
    /**
     * Integer form of the start time, read from its own hInicioInt key; it is never checked
     * against hInicio.
     */
    private int hInicioInt;
    private String hFin;
    private int duracion;
    private String intensidad;
    private String sala;
    private String urlAADD;
    private String descripcion;
    private String monitor;
    private int idHorario;
    private String urlMonitor;
    private String apellidos;
    private int idEscalaBorg;
    private int idEscalaDificultad;
    private String urlDificultad;
    private int idGrupoActividad;
    /**
     * year, month and day are the only fields taken from the second JSON argument rather than the
     * activity object.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Sets each String to empty and each listed int to 0; year, month and day are not assigned
     * here and keep Java's default of 0, so a default instance holds no nulls.
     */
    public ObjetoAADD()
    {
        id = 0;
        color = "";
        colorFont = "";
        actividad = "";
        dia = 0;
        hInicio = "";
        hInicioInt = 0;
        hFin = "";
        duracion = 0;
        intensidad = "";
        sala = "";
        urlAADD = "";
        descripcion = "";
        monitor = "";
        idHorario = 0;
        urlMonitor = "";
        apellidos = "";
        idEscalaBorg = 0;
        idEscalaDificultad = 0;
        urlDificultad = "";
        idGrupoActividad = 0;
    }

    /**
     * Each key is read with getInt or getString, which throw JSONException when the key is
     * missing, so one absent field ends construction with no partial object returned. Callers must
     * also handle the declared IOException.
     */
    public ObjetoAADD(JSONObject json, JSONObject date) throws JSONException, IOException
    {
        this.id = json.getInt("id");
        this.color = json.getString("color");
        this.colorFont = json.getString("colorFont");
        this.actividad = json.getString("actividad");
        this.dia = json.getInt("dia");
        this.hInicio = json.getString("hInicio");
        this.hInicioInt = json.getInt("hInicioInt");
        this.hFin = json.getString("hFin");
        this.duracion = json.getInt("duracion");
        this.intensidad = json.getString("intensidad");
        this.sala = json.getString("sala");
        this.urlAADD = json.getString("urlAADD");
        this.descripcion = json.getString("descripcion");
        this.monitor = json.getString("monitor");
        this.idHorario = json.getInt("idHorario");
        this.urlMonitor = json.getString("urlMonitor");
        this.apellidos = json.getString("apellidos");
        this.idEscalaBorg = json.getInt("idEscalaBorg");
        this.idEscalaDificultad = json.getInt("idEscalaDificultad");
        this.urlDificultad = json.getString("urlDificultad");

        // These reads use the date argument, so a null date fails here with NullPointerException
        // after all the activity fields have already been read.
        this.year = date.getInt("year");
        this.month = date.getInt("month");
        this.day = date.getInt("day");
        this.idGrupoActividad = json.getInt("idGrupoActividad");
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getColorFont()
    {
        return colorFont;
    }

    public void setColorFont(String colorFont)
    {
        this.colorFont = colorFont;
    }

    public String getActividad()
    {
        return actividad;
    }

    public void setActividad(String actividad)
    {
        this.actividad = actividad;
    }

    public int getDia()
    {
        return dia;
    }

    public void setDia(int dia)
    {
        this.dia = dia;
    }

    public String getHInicio()
    {
        return hInicio;
    }

    public void setHInicio(String hInicio)
    {
        this.hInicio = hInicio;
    }

    public int getHInicioInt()
    {
        return hInicioInt;
    }

    public void setHInicioInt(int hInicioInt)
    {
        this.hInicioInt = hInicioInt;
    }

    public String getHFin()
    {
        return hFin;
    }

    public void setHFin(String hFin)
    {
        this.hFin = hFin;
    }

    public int getDuracion()
    {
        return duracion;
    }

    public void setDuracion(int duracion)
    {
        this.duracion = duracion;
    }

    public String getIntensidad()
    {
        return intensidad;
    }

    public void setIntensidad(String intensidad)
    {
        this.intensidad = intensidad;
    }

    public String getSala()
    {
        return sala;
    }

    public void setSala(String sala)
    {
        this.sala = sala;
    }

    public String getUrlAADD()
    {
        return urlAADD;
    }

    public void setUrlAADD(String urlAADD)
    {
        this.urlAADD = urlAADD;
    }

    public String getUrlMonitor()
    {
        return urlMonitor;
    }

    public void setUrlMonitor(String urlMonitor)
    {
        this.urlMonitor = urlMonitor;
    }

    public String getDescripcion()
    {
        return descripcion;
    }

    public void setDescripcion(String descripcion)
    {
        this.descripcion = descripcion;
    }

    public String getMonitor()
    {
        return monitor;
    }

    public void setMonitor(String monitor)
    {
        this.monitor = monitor;
    }

    public String getApellidos()
    {
        return apellidos;
    }

    public void setApellidos(String apellidos)
    {
        this.apellidos = apellidos;
    }

    public int getIdHorario()
    {
        return idHorario;
    }

    public void setIdHorario(int idHorario)
    {
        this.idHorario = idHorario;
    }

    public int getYear()
    {
        return year;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getIdEscalaDificultad()
    {
        return idEscalaDificultad;
    }

    public void setIdEscalaDificultad(int idEscalaDificultad)
    {
        this.idEscalaDificultad = idEscalaDificultad;
    }

    public int getIdEscalaBorg()
    {
        return idEscalaBorg;
    }

    public void setIdEscalaBorg(int idEscalaBorg)
    {
        this.idEscalaBorg = idEscalaBorg;
    }

    public String getUrlDificultad()
    {
        return urlDificultad;
    }

    public void setUrlDificultad(String urlDificultad)
    {
        this.urlDificultad = urlDificultad;
    }

    public void setMonth(int month)
    {
        this.month = month;
    }

    /**
     * day has no setter; only the JSON constructor assigns it, and the no-argument constructor
     * leaves it at 0.
     */
    public int getDay()
    {
        return day;
    }

    public void resetDay()
    {
        this.day = this.day;
    }

    public int getIdGrupoActividad()
    {
        return idGrupoActividad;
    }

    public void setIdGrupoActividad(int idGrupoActividad)
    {
        this.idGrupoActividad = idGrupoActividad;
    }
}
