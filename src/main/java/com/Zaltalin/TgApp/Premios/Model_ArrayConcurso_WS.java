/*
 * Holds one concurso record, with every value, dates and counts included, kept as a String. The
 * JSON constructor maps short keys onto the fields: yI, mI and dI for the start date, yF, mF and
 * dF for the finish date, and yE, mE and dE for the expiry date. The remaining keys match their
 * field names, and the key rutaFoto fills RutaFoto. The other constructor takes the same twenty
 * values by position. Accessors read or replace them with no parsing or validation, and
 * isSelectable reports false.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayConcurso_WS implements Item, Serializable {

    private String yearStart;// yI
    /**
     * inscritos and inscrito are two separate fields from two separate keys; their names differ
     * only by the final s.
     */
    private String inscritos;
    /**
     * Both idConcurso and id are stored, and nothing here relates one to the other.
     */
    private String idConcurso;
    private String id;
    private String monthStart;// mI
    private String titulo;
    private String monthFinish;// mF
    private String monthExpiry;// mE
    private String inscrito;
    private String dayStart;// dI
    private String dayFinish;// dF
    private String yearFinish;// yF
    private String dayExpiry;// dE
    private String yearExpiry;// yE
    /**
     * Capitalised unlike the other fields, so the first constructor can assign it without this,
     * because its parameter rutaFoto has a different name.
     */
    private String RutaFoto;
    private String logroConseguido;
    private String nSociosPremiados;
    private String puedeSuscribir;
    private String codigo;
    private String equipo;

    /**
     * Arguments are positional and the date parts are scattered among the other values (yearStart
     * is first, monthStart fifth, dayStart tenth). Because every parameter is a String, a swapped
     * pair still compiles and silently lands in the wrong field.
     */
    public Model_ArrayConcurso_WS(String yearStart, String inscritos, String idConcurso,
                                  String id, String monthStart, String titulo,
                                  String monthFinish, String monthExpiry, String inscrito,
                                  String dayStart, String dayFinish, String yearFinish,
                                  String dayExpiry, String yearExpiry, String rutaFoto,
                                  String logroConseguido, String nSociosPremiados,
                                  String puedeSuscribir, String codigo, String equipo) {
        this.yearStart = yearStart;
        this.inscritos = inscritos;
        this.idConcurso = idConcurso;
        this.id = id;
        this.monthStart = monthStart;
        this.titulo = titulo;
        this.monthFinish = monthFinish;
        this.monthExpiry = monthExpiry;
        this.inscrito = inscrito;
        this.dayStart = dayStart;
        this.dayFinish = dayFinish;
        this.yearFinish = yearFinish;
        this.dayExpiry = dayExpiry;
        this.yearExpiry = yearExpiry;
        RutaFoto = rutaFoto;
        this.logroConseguido = logroConseguido;
        this.nSociosPremiados = nSociosPremiados;
        this.puedeSuscribir = puedeSuscribir;
        this.codigo = codigo;
        this.equipo = equipo;
    }


    /**
     * getString throws JSONException for the first missing key, so the object must carry all
     * twenty keys or no instance is made.
     */
    public Model_ArrayConcurso_WS(JSONObject json)
            throws JSONException {
        // Short keys join a y, m or d prefix for year, month or day with an I, F or E suffix for
        // start, finish or expiry; for example mF fills monthFinish.
        this.yearStart = json.getString("yI");
        this.inscritos = json.getString("inscritos");
        this.idConcurso = json.getString("idConcurso");
        this.id = json.getString("id");
        this.monthStart = json.getString("mI");
        this.titulo = json.getString("titulo");
        this.monthFinish = json.getString("mF");
        this.monthExpiry = json.getString("mE");
        this.inscrito = json.getString("inscrito");
        this.dayStart = json.getString("dI");
        this.dayFinish = json.getString("dF");
        this.yearFinish = json.getString("yF");
        this.dayExpiry = json.getString("dE");
        this.yearExpiry = json.getString("yE");
        // The JSON key is lower-case rutaFoto while the field is RutaFoto.
        this.RutaFoto = json.getString("rutaFoto");
        this.logroConseguido = json.getString("logroConseguido");
        this.nSociosPremiados = json.getString("nSociosPremiados");
        this.puedeSuscribir = json.getString("puedeSuscribir");
        this.codigo = json.getString("codigo");
        this.equipo = json.getString("equipo");
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getPuedeSuscribir() {
        return puedeSuscribir;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setPuedeSuscribir(String puedeSuscribir) {
        this.puedeSuscribir = puedeSuscribir;
    }

    public String getRutaFoto() {
        return RutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        RutaFoto = rutaFoto;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    /**
     * The accessor names capitalise the leading n, giving getNSociosPremiados and
     * setNSociosPremiados.
     */
    public String getNSociosPremiados() {
        return nSociosPremiados;
    }

    public void setNSociosPremiados(String nSociosPremiados) {
        this.nSociosPremiados = nSociosPremiados;
    }

    public String getYearStart() {
        return yearStart;
    }

    public void setYearStart(String yearStart) {
        this.yearStart = yearStart;
    }

    public String getInscritos() {
        return inscritos;
    }

    public void setInscritos(String inscritos) {
        this.inscritos = inscritos;
    }

    public String getIdConcurso() {
        return idConcurso;
    }

    public void setIdConcurso(String idConcurso) {
        this.idConcurso = idConcurso;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonthStart() {
        return monthStart;
    }

    public void setMonthStart(String monthStart) {
        this.monthStart = monthStart;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getMonthFinish() {
        return monthFinish;
    }

    public void setMonthFinish(String monthFinish) {
        this.monthFinish = monthFinish;
    }

    public String getMonthExpiry() {
        return monthExpiry;
    }

    public void setMonthExpiry(String monthExpiry) {
        this.monthExpiry = monthExpiry;
    }

    public String getInscrito() {
        return inscrito;
    }

    public void setInscrito(String inscrito) {
        this.inscrito = inscrito;
    }

    public String getDayStart() {
        return dayStart;
    }

    public void setDayStart(String dayStart) {
        this.dayStart = dayStart;
    }

    public String getDayFinish() {
        return dayFinish;
    }

    public void setDayFinish(String dayFinish) {
        this.dayFinish = dayFinish;
    }

    public String getYearFinish() {
        return yearFinish;
    }

    public void setYearFinish(String yearFinish) {
        this.yearFinish = yearFinish;
    }

    public String getDayExpiry() {
        return dayExpiry;
    }

    public void setDayExpiry(String dayExpiry) {
        this.dayExpiry = dayExpiry;
    }

    public String getYearExpiry() {
        return yearExpiry;
    }

    public void setYearExpiry(String yearExpiry) {
        this.yearExpiry = yearExpiry;
    }

    /**
     * Always false, for every instance.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
