/*
 * Holds one logro record with every value as a String: member id and name, a date in d, m and y
 * parts, progress id, canjeado, code, percentage, title, finish date, conPremio, template id,
 * subtype, account, photo path, achievement value and description. The JSON constructor reads each
 * field from one object. The positional constructor takes the same eighteen values in the same
 * order. Accessors then read or replace them with no conversion, and isSelectable reports false.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayLogros_WS implements Item, Serializable {

    private String idSocio;
    /**
     * day, month and year come from the single-letter keys d, m and y and are separate from
     * fechaFinalizado, which is kept as one string.
     */
    private String day;
    private String month;
    private String year;
    private String idProgreso;
    private String nombreSocio;
    private String canjeado;
    private String codigo;
    /**
     * Stored as text, so code that needs a number must parse it and will get NumberFormatException
     * if the value is not numeric.
     */
    private String porcentaje;
    private String titulo;
    private String fechaFinalizado;
    private String conPremio;
    private String idPremioPlantilla;
    private String subTipo;
    private String cuenta;
    private String rutaFoto;
    private String logroConseguido;
    private String descripcion;


    /**
     * Takes the parameters in the same order that the JSON constructor reads its keys, day before
     * month before year. Because all eighteen are Strings, swapped arguments still compile.
     */
    public Model_ArrayLogros_WS(String idSocio, String day, String month, String year, String idProgreso, String nombreSocio, String canjeado, String codigo, String porcentaje, String titulo, String fechaFinalizado, String conPremio, String idPremioPlantilla, String subTipo, String cuenta, String rutaFoto, String logroConseguido, String descripcion) {
        this.idSocio = idSocio;
        this.day = day;
        this.month = month;
        this.year = year;
        this.idProgreso = idProgreso;
        this.nombreSocio = nombreSocio;
        this.canjeado = canjeado;
        this.codigo = codigo;
        this.porcentaje = porcentaje;
        this.titulo = titulo;
        this.fechaFinalizado = fechaFinalizado;
        this.conPremio = conPremio;
        this.idPremioPlantilla = idPremioPlantilla;
        this.subTipo = subTipo;
        this.cuenta = cuenta;
        this.rutaFoto = rutaFoto;
        this.logroConseguido = logroConseguido;
        this.descripcion = descripcion;
    }


    /**
     * getString throws JSONException on the first missing key, so an incomplete object yields no
     * instance. Apart from d, m and y, every key equals its field name.
     */
    public Model_ArrayLogros_WS(JSONObject json) throws JSONException {
        this.idSocio = json.getString("idSocio");
        this.day = json.getString("d");
        this.month = json.getString("m");
        this.year = json.getString("y");
        this.idProgreso = json.getString("idProgreso");
        this.nombreSocio = json.getString("nombreSocio");
        this.canjeado = json.getString("canjeado");
        this.codigo = json.getString("codigo");
        this.porcentaje = json.getString("porcentaje");
        this.titulo = json.getString("titulo");
        this.fechaFinalizado = json.getString("fechaFinalizado");
        this.conPremio = json.getString("conPremio");
        this.idPremioPlantilla = json.getString("idPremioPlantilla");
        this.subTipo = json.getString("subTipo");
        this.cuenta = json.getString("cuenta");
        this.rutaFoto = json.getString("rutaFoto");
        this.logroConseguido = json.getString("logroConseguido");
        this.descripcion = json.getString("descripcion");
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getIdProgreso() {
        return idProgreso;
    }

    public void setIdProgreso(String idProgreso) {
        this.idProgreso = idProgreso;
    }

    public String getNombreSocio() {
        return nombreSocio;
    }

    public void setNombreSocio(String nombreSocio) {
        this.nombreSocio = nombreSocio;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getFechaFinalizado() {
        return fechaFinalizado;
    }

    public void setFechaFinalizado(String fechaFinalizado) {
        this.fechaFinalizado = fechaFinalizado;
    }

    public String getConPremio() {
        return conPremio;
    }

    public void setConPremio(String conPremio) {
        this.conPremio = conPremio;
    }

    public String getIdPremioPlantilla() {
        return idPremioPlantilla;
    }

    public void setIdPremioPlantilla(String idPremioPlantilla) {
        this.idPremioPlantilla = idPremioPlantilla;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Always false, for every instance.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
