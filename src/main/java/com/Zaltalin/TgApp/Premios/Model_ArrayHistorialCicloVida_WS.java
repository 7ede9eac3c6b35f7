/*
 * Holds one historial record entirely as Strings: ids, category, a fecha string and separate year,
 * month and day parts, code, points, account, description, an achievement value, a photo path and
 * a canjeado value. It is filled only through its thirteen-argument constructor, with no JSON
 * constructor and no parsing, then read or changed through accessors. isSelectable reports false.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

public class Model_ArrayHistorialCicloVida_WS implements Item, Serializable {

    private String idLogroHistorico;
    private String categoria;
    private String fecha;
    private String codigo;
    private String puntos;
    private String cuenta;
    private String descripcion;
    private String logroConseguido;
    private String rutaFoto;

    private String canjeado;

    /**
     * Exposed as getFechaYear, getFechaMonth and getFechaDay and their setters; nothing keeps them
     * consistent with fecha.
     */
    private String fY;
    private String fM;
    private String fD;

    /**
     * canjeado comes last, after fD, even though its field is declared before the date parts.
     * Because every parameter is a String, a swapped argument still compiles.
     */
    public Model_ArrayHistorialCicloVida_WS(String idLogroHistorico, String categoria, String
            fecha, String codigo, String puntos, String cuenta, String descripcion,
                                            String logroConseguido, String rutaFoto, String fY, String fM,
                                            String fD, String canjeado) {
        this.idLogroHistorico = idLogroHistorico;
        this.categoria = categoria;
        this.fecha = fecha;
        this.codigo = codigo;
        this.puntos = puntos;
        this.cuenta = cuenta;
        this.descripcion = descripcion;
        this.logroConseguido = logroConseguido;
        this.rutaFoto = rutaFoto;

        this.fY = fY;
        this.fM = fM;
        this.fD = fD;

        this.canjeado = canjeado;
    }

    public String getCanjeado() {
        return canjeado;
    }

    public void setCanjeado(String canjeado) {
        this.canjeado = canjeado;
    }

    public String getIdLogroHistorico() {
        return idLogroHistorico;
    }

    public void setIdLogroHistorico(String idLogroHistorico) {
        this.idLogroHistorico = idLogroHistorico;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getPuntos() {
        return puntos;
    }

    public void setPuntos(String puntos) {
        this.puntos = puntos;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    public String getFechaYear() {
        return fY;
    }

    public void setFechaYear(String fY) {
        this.fY = fY;
    }

    public String getFechaMonth() {
        return fM;
    }

    public void setFechaMonth(String fM) {
        this.fM = fM;
    }

    public String getFechaDay() {
        return fD;
    }

    public void setFechaDay(String fD) {
        this.fD = fD;
    }

    /**
     * Always false, for every instance.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
}
