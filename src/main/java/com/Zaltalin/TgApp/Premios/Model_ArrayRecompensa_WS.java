/*
 * Carries one reward record as twenty-four String fields, filled only through a single positional
 * constructor and then read or changed through getter/setter pairs. There is no JSON constructor
 * here, so the caller must extract every value beforehand and pass them in the declared order.
 * isSelectable returns false for every instance.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

public class Model_ArrayRecompensa_WS implements Item, Serializable {

    /**
     * All twenty-four values are kept as Strings with no parsing or validation; the fields y, m
     * and d are exposed under longer accessor names instead of their own.
     */
    private String idSocio, idPremioPlantilla, idProgreso, titulo, porcentaje, subTipo, y, cuenta, m, d,codigo,canjeado,conPremio,
            nombreSocio,rutaFoto,logroConseguido,descripcion,objetivo,activado,fechaInicioLogro,oro,plata,bronce,fechaFinalizado;

    /**
     * Parameter order is the only link between argument and field, and every parameter is a
     * String. Because cuenta sits between y and m, a caller passing y, m, d, cuenta in positions
     * seven to ten compiles but stores m in cuenta, d in m and cuenta in d.
     */
    public Model_ArrayRecompensa_WS(String idSocio, String idPremioPlantilla, String idProgreso, String titulo, String porcentaje, String subTipo, String y, String cuenta, String m, String d, String codigo, String canjeado, String conPremio, String nombreSocio, String rutaFoto, String logroConseguido, String descripcion, String objetivo, String activado, String fechaInicioLogro, String oro, String plata, String bronce, String fechaFinalizado) {
        this.idSocio = idSocio;
        this.idPremioPlantilla = idPremioPlantilla;
        this.idProgreso = idProgreso;
        this.titulo = titulo;
        this.porcentaje = porcentaje;
        this.subTipo = subTipo;
        this.y = y;
        this.cuenta = cuenta;
        this.m = m;
        this.d = d;
        this.codigo = codigo;
        this.canjeado = canjeado;
        this.conPremio = conPremio;
        this.nombreSocio = nombreSocio;
        this.rutaFoto = rutaFoto;
        this.logroConseguido = logroConseguido;
        this.descripcion = descripcion;
        this.objetivo = objetivo;
        this.activado = activado;
        // Both date-like values are kept as given; nothing here checks their format or that the
        // start comes before fechaFinalizado.
        this.fechaInicioLogro = fechaInicioLogro;
        this.oro = oro;
        this.plata = plata;
        this.bronce = bronce;
        this.fechaFinalizado = fechaFinalizado;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public void setIdSocio(String idSocio) {
        this.idSocio = idSocio;
    }

    public String getIdPremioPlantilla() {
        return idPremioPlantilla;
    }

    public void setIdPremioPlantilla(String idPremioPlantilla) {
        this.idPremioPlantilla = idPremioPlantilla;
    }

    public String getIdProgreso() {
        return idProgreso;
    }

    public void setIdProgreso(String idProgreso) {
        this.idProgreso = idProgreso;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getSubTipo() {
        return subTipo;
    }

    public void setSubTipo(String subTipo) {
        this.subTipo = subTipo;
    }

    /**
     * Field y is reached only through getYear and setYear, just as m uses getMonth/setMonth and d
     * uses getDay/setDay, so a search for getY or getM finds nothing.
     */
    public String getYear() {
        return y;
    }

    public void setYear(String y) {
        this.y = y;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getMonth() {
        return m;
    }

    public void setMonth(String m) {
        this.m = m;
    }

    public String getDay() {
        return d;
    }

    public void setDay(String d) {
        this.d = d;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    public String getConPremio() {
        return conPremio;
    }

    public void setConPremio(String conPremio) {
        this.conPremio = conPremio;
    }

    public String getNombreSocio() {
        return nombreSocio;
    }

    public void setNombreSocio(String nombreSocio) {
        this.nombreSocio = nombreSocio;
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

    public String getObjetivo() {
        return objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    public String getActivado() {
        return activado;
    }

    public void setActivado(String activado) {
        this.activado = activado;
    }

    public String getFechaInicioLogro() {
        return fechaInicioLogro;
    }

    public void setFechaInicioLogro(String fechaInicioLogro) {
        this.fechaInicioLogro = fechaInicioLogro;
    }

    public String getOro() {
        return oro;
    }

    public void setOro(String oro) {
        this.oro = oro;
    }

    public String getPlata() {
        return plata;
    }

    public void setPlata(String plata) {
        this.plata = plata;
    }

    public String getBronce() {
        return bronce;
    }

    public void setBronce(String bronce) {
        this.bronce = bronce;
    }

    public String getFechaFinalizado() {
        return fechaFinalizado;
    }

    public void setFechaFinalizado(String fechaFinalizado) {
        this.fechaFinalizado = fechaFinalizado;
    }

    /**
     * Constant false, independent of canjeado, activado or any other field, so no instance ever
     * reports itself as selectable through Item.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
