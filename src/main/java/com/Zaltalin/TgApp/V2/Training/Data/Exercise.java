/*
 * Holds one exercise: id, name, description, media URLs, a difficulty and four string arrays about
 * machines and locations. It can be filled field by field, through the full constructor, or from
 * two JSON objects. In the JSON case, the first object gives the basic fields and the second gives
 * the difficulty and the arrays. Getters and setters hand the stored arrays over directly, without
 * copying.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exercise {
    private int id;
    private String nombre;
    private String descripcion;
    private String ejerIMGURL;
    private String ejerVideoURL;
    /**
     * The JSON constructor never fills this; only the full constructor or setMasInfo sets it.
     */
    private Object masInfo;
    private String[] maquina;
    private String[] idMaquina;
    private String dificultad;
    private int idDificultad;
    private String[] ubicacion;
    private String[] rutaMaquina;

    public Exercise() {
    }

    /**
     * Arrays are stored by reference, so later edits by the caller show through here.
     */
    public Exercise (int id,String nombre,String descripcion,String ejerIMGURL,   String ejerVideoURL, Object masInfo, String[]  maquina,  String[] idMaquina, String dificultad,  int idDificultad,String[] ubicacion,String[] rutaMaquina) {
        this.id= id;
        this.nombre= nombre;
        this.descripcion= descripcion;
        this.ejerIMGURL= ejerIMGURL;
        this.ejerVideoURL= ejerVideoURL;
        this.masInfo= masInfo;
        this.maquina= maquina;
        this.idMaquina= idMaquina;
        this.dificultad= dificultad;
        this.idDificultad= idDificultad;
        this.ubicacion= ubicacion;
        this.rutaMaquina= rutaMaquina;
    }

    /**
     * Keys are read in this order: id, nombre, descripcion, ejerIMGURL, dificultad, idDificultad,
     * ejerVideoURL, then the arrays. Every exception is caught and logged, so the declared
     * JSONException never leaves. Fields read before a failing key keep their values and the rest
     * stay 0 or null. For example, with no 'ejerVideoURL' key, id through idDificultad are set
     * while ejerVideoURL and all four arrays stay null. A null second object fails at dificultad,
     * leaving only the first four fields set.
     */
    public Exercise(JSONObject ejerciciojson, JSONObject ejercicioByMachineJSON) throws JSONException {
        try {
            this.id = ejerciciojson.getInt("id");
            this.nombre = ejerciciojson.getString("nombre");
            this.descripcion = ejerciciojson.getString("descripcion");
            this.ejerIMGURL= ejerciciojson.getString("ejerIMGURL");
            this.dificultad=ejercicioByMachineJSON.getString("dificultad");
            this.idDificultad= ejercicioByMachineJSON.getInt("idDificultad");
            this.ejerVideoURL=ejerciciojson.getString("ejerVideoURL");

            //arreglo de strings
            JSONArray array = ejercicioByMachineJSON.getJSONArray("maquina");
            // An empty JSON array gives a zero-length array, not null.
            maquina = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                maquina[i] = array.getString(i);
            }

            // array is reused for each key; a missing key stops parsing and leaves this array and
            // the later ones null.
            array = ejercicioByMachineJSON.getJSONArray("idMaquina");
            idMaquina = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                idMaquina[i] = array.getString(i);
            }

            array = ejercicioByMachineJSON.getJSONArray("ubicacion");
            ubicacion = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                ubicacion[i] = array.getString(i);
            }

            array = ejercicioByMachineJSON.getJSONArray("rutaMaquina");
            rutaMaquina = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                rutaMaquina[i] = array.getString(i);
            }


        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getEjerIMGURL() {
        return ejerIMGURL;
    }

    public void setEjerIMGURL(String ejerIMGURL) {
        this.ejerIMGURL = ejerIMGURL;
    }

    public String getEjerVideoURL() {
        return ejerVideoURL;
    }

    public void setEjerVideoURL(String ejerVideoURL) {
        this.ejerVideoURL = ejerVideoURL;
    }

    public Object getMasInfo() {
        return masInfo;
    }

    public void setMasInfo(Object masInfo) {
        this.masInfo = masInfo;
    }

    /**
     * Returns the stored array itself, so writes to it change this object.
     */
    public String[] getMaquina() {
        return maquina;
    }

    public void setMaquina(String[] maquina) {
        this.maquina = maquina;
    }

    public String[] getIdMaquina() {
        return idMaquina;
    }

    public void setIdMaquina(String[] idMaquina) {
        this.idMaquina = idMaquina;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public int getIdDificultad() {
        return idDificultad;
    }

    public void setIdDificultad(int idDificultad) {
        this.idDificultad = idDificultad;
    }

    public String[] getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String[] ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String[] getRutaMaquina() {
        return rutaMaquina;
    }

    public void setRutaMaquina(String[] rutaMaquina) {
        this.rutaMaquina = rutaMaquina;
    }

}
