/*
 * Holds one body-composition analysis record as plain fields. The record is filled either all at
 * once by the JSON constructor or piece by piece through the setters after the empty constructor.
 * Each field is read from the JSON key with exactly its own name, and each getter hands back the
 * stored value unchanged. Implementing Serializable lets a whole record travel wherever Java
 * serialization is used.
 */
package com.Zaltalin.TgApp.Analisis;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjetoAnalisis implements Serializable {

    /**
     * Every field starts at an empty string, zero or false, so an object built with the
     * no-argument constructor returns these defaults from its getters until a setter changes them.
     */
    String fecha="";
    /**
     * Numeric measurements are stored as double with no unit or range check; whatever the JSON or
     * a setter supplies is kept as is, including negative values.
     */
    double peso=0;
    double masaGrasa=0;
    double masaMagra=0;
    double masaOsea=0;
    double IMC=0;
    double agua=0;
    double caloriasDiarias=0;
    double TMB=0;
    String valoracionFisica="";
    double adiposidad=0;
    double edadMetabolica=0;
    String valoracion="";
    /**
     * These text fields are stored exactly as read; the class never compares or interprets them,
     * so any meaning comes from the code that displays them.
     */
    String oseaBaja="";
    String oseaSaludable="";
    String aguaBaja="";
    String aguaSalud="";
    String aguaAlta="";
    String grasaBaja="";
    String grasaSalud="";
    String grasaAlta="";
    String grasaObeso="";
    /**
     * The four silueta fields are kept as plain strings; nothing here checks their format or
     * fetches what they point to.
     */
    String siluetaGrasaURL="";
    String siluetaMusculoURL="";
    String siluetaOseaURL="";
    String siluetaAdiposidadURL="";
    /**
     * The only boolean field; it is read with getBoolean, so the JSON value must be a boolean or a
     * "true"/"false" string.
     */
    boolean adiposidadSaludable=false;

    /**
     * Leaves every field at its default so the setters can fill the record piece by piece.
     */
    public ObjetoAnalisis() {

    }

    /**
     * Reads all 27 keys in a fixed order and throws JSONException on the first one that is missing
     * or cannot be converted, so no partly filled object is ever handed back; extra keys in json
     * are ignored. Key lookup is case-sensitive, so "IMC" and "TMB" must appear in capitals.
     */
    public ObjetoAnalisis(JSONObject json) throws JSONException {

        // fecha is read as a string and not parsed, so any date format in the JSON is kept
        // unchanged.
        fecha = json.getString("fecha");
        // getDouble also accepts a number given as a string, such as "72.5", and converts it to
        // 72.5; a null or non-numeric value throws.
        peso = json.getDouble("peso");
        masaGrasa = json.getDouble("masaGrasa");
        masaMagra = json.getDouble("masaMagra");
        masaOsea = json.getDouble("masaOsea");
        IMC = json.getDouble("IMC");
        agua = json.getDouble("agua");
        caloriasDiarias = json.getDouble("caloriasDiarias");
        TMB = json.getDouble("TMB");
        valoracionFisica = json.getString("valoracionFisica");
        adiposidad = json.getDouble("adiposidad");
        edadMetabolica = json.getDouble("edadMetabolica");
        valoracion = json.getString("valoracion");
        oseaBaja = json.getString("oseaBaja");
        oseaSaludable = json.getString("oseaSaludable");
        aguaBaja = json.getString("aguaBaja");
        aguaSalud = json.getString("aguaSalud");
        aguaAlta = json.getString("aguaAlta");
        grasaBaja = json.getString("grasaBaja");
        grasaSalud = json.getString("grasaSalud");
        grasaAlta = json.getString("grasaAlta");
        grasaObeso = json.getString("grasaObeso");
        siluetaGrasaURL = json.getString("siluetaGrasaURL");
        siluetaMusculoURL = json.getString("siluetaMusculoURL");
        siluetaOseaURL = json.getString("siluetaOseaURL");
        siluetaAdiposidadURL = json.getString("siluetaAdiposidadURL");
        adiposidadSaludable = json.getBoolean("adiposidadSaludable");

    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getPeso() {
        return peso;
    }

    public void setPeso(double peso) {
        this.peso = peso;
    }

    public double getMasaGrasa() { return masaGrasa; }

    public void setMasaGrasa(double masaGrasa) { this.masaGrasa = masaGrasa; }

    public double getMasaMagra() { return masaMagra; }

    public void setMasaMagra(double masaMagra) { this.masaMagra = masaMagra; }

    public double getMasaOsea() { return masaOsea; }

    public void setMasaOsea(double masaOsea) { this.masaOsea = masaOsea; }

    public double getIMC() { return IMC; }

    public void setIMC(double IMC) { this.IMC = IMC; }

    public double getAgua() { return agua; }

    public void setAgua(double agua) { this.agua = agua; }

    public double getCaloriasDiarias() { return caloriasDiarias; }

    public void setCaloriasDiarias(double caloriasDiarias) { this.caloriasDiarias = caloriasDiarias; }

    public double getTMB() { return TMB; }

    public void setTMB(double TMB) { this.TMB = TMB; }

    public String getValoracionFisica() {
        return valoracionFisica;
    }

    public void setValoracionFisica(String valoracionFisica) {
        this.valoracionFisica = valoracionFisica;
    }

    public double getAdiposidad() {
        return adiposidad;
    }

    public void setAdiposidad(double adiposidad) {
        this.adiposidad = adiposidad;
    }

    public double getEdadMetabolica() {
        return edadMetabolica;
    }

    public void setEdadMetabolica(double edadMetabolica) {
        this.edadMetabolica = edadMetabolica;
    }

    public String getValoracion() {
        return valoracion;
    }

    public void setValoracion(String valoracion) {
        this.valoracion = valoracion;
    }

    public String getOseaBaja() {
        return oseaBaja;
    }

    public void setOseaBaja(String oseaBaja) {
        this.oseaBaja = oseaBaja;
    }

    public String getOseaSaludable() {
        return oseaSaludable;
    }

    public void setOseaSaludable(String oseaSaludable) {
        this.oseaSaludable = oseaSaludable;
    }

    public String getAguaBaja() {
        return aguaBaja;
    }

    public void setAguaBaja(String aguaBaja) {
        this.aguaBaja = aguaBaja;
    }

    public String getAguaSalud() {
        return aguaSalud;
    }

    public void setAguaSalud(String aguaSalud) {
        this.aguaSalud = aguaSalud;
    }

    public String getAguaAlta() {
        return aguaAlta;
    }

    public void setAguaAlta(String aguaAlta) {
        this.aguaAlta = aguaAlta;
    }

    public String getGrasaBaja() {
        return grasaBaja;
    }

    public void setGrasaBaja(String grasaBaja) {
        this.grasaBaja = grasaBaja;
    }

    public String getGrasaSalud() {
        return grasaSalud;
    }

    public void setGrasaSalud(String grasaSalud) {
        this.grasaSalud = grasaSalud;
    }

    public String getGrasaAlta() {
        return grasaAlta;
    }

    public void setGrasaAlta(String grasaAlta) {
        this.grasaAlta = grasaAlta;
    }

    public String getGrasaObeso() {
        return grasaObeso;
    }

    public void setGrasaObeso(String grasaObeso) {
        this.grasaObeso = grasaObeso;
    }

    public String getSiluetaGrasaURL() {
        return siluetaGrasaURL;
    }

    public void setSiluetaGrasaURL(String siluetaGrasaURL) {
        this.siluetaGrasaURL = siluetaGrasaURL;
    }

    public String getSiluetaMusculoURL() {
        return siluetaMusculoURL;
    }

    public void setSiluetaMusculoURL(String siluetaMusculoURL) {
        this.siluetaMusculoURL = siluetaMusculoURL;
    }

    public String getSiluetaOseaURL() {
        return siluetaOseaURL;
    }

    public void setSiluetaOseaURL(String siluetaOseaURL) {
        this.siluetaOseaURL = siluetaOseaURL;
    }

    public String getSiluetaAdiposidadURL() {
        return siluetaAdiposidadURL;
    }

    public void setSiluetaAdiposidadURL(String siluetaAdiposidadURL) {
        this.siluetaAdiposidadURL = siluetaAdiposidadURL;
    }

    /**
     * Named with the is prefix because the field is boolean, the form bean-style tools look for.
     */
    public boolean isAdiposidadSaludable() {
        return adiposidadSaludable;
    }

    public void setAdiposidadSaludable(boolean adiposidadSaludable) {
        this.adiposidadSaludable = adiposidadSaludable;
    }
}
