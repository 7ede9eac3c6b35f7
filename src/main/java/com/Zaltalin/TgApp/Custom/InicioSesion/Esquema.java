/*
 * Holds a flat set of named string values plus two int identifiers, Id and IdCentro, each tied
 * one-to-one to a JSON property of the same spelling. Instances come from two sources. The
 * no-argument constructor sets every string to "" and both ints to 0. The JSONObject constructor
 * requires every key and otherwise fails with JSONException. After construction, the public fields
 * and the getter/setter pairs read and write the same storage with no checks, so a change made
 * either way is seen by both. Implementing Serializable with only int and String fields lets the
 * whole set be written out as a single object.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most string fields have an f_ and a t_ form with the same suffix, such as f_btn_Club and
 * t_btn_Club. Several stand alone, though, such as f_Telefono, f_Horario and f_Direccion, so no
 * rule here forces a field to have a partner.
 */
public class Esquema implements Serializable {

    /**
     * Id and IdCentro are filled from the keys "Id" and "IdCentro". org.json keys are
     * case-sensitive, so a JSON property spelled "id" or "idCentro" counts as missing and makes
     * the JSON constructor throw.
     */
    public int Id;
    public int IdCentro;
    /**
     * color1 to color4 are four independent strings. Nothing in this class checks their format, so
     * whatever text the JSON carries is kept exactly as read.
     */
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String f_btn_Cabecera;
    public String f_Cabecera;
    public String t_Cabecera;
    public String t_Bienv;
    /**
     * The _1 to _6 suffixes form two parallel sets of six, f_btn_Bienv_n and t_btn_Bienv_n, each
     * read from its own key. There is no array or list, so a seventh entry would need a new field,
     * a default in the empty constructor, a read in the JSON constructor and an accessor pair.
     */
    public String f_btn_Bienv_1;
    public String f_btn_Bienv_2;
    public String f_btn_Bienv_3;
    public String f_btn_Bienv_4;
    public String f_btn_Bienv_5;
    public String f_btn_Bienv_6;
    public String t_btn_Bienv_1;
    public String t_btn_Bienv_2;
    public String t_btn_Bienv_3;
    public String t_btn_Bienv_4;
    public String t_btn_Bienv_5;
    public String t_btn_Bienv_6;
    public String f_btn_Instalaciones;
    public String f_btn_Club;
    public String f_btn_Equipo;
    public String f_btn_Servicios;
    public String f_btn_Ventajas;

    /**
     * t_list_Titulo_1 and t_list_Titulo_2 have no f_ counterpart. Likewise, t_Bienv above stands
     * without an f_Bienv.
     */
    public String t_list_Titulo_1;
    public String t_list_Titulo_2;
    public String f_ficha_Titulo;
    public String t_ficha_Titulo_1;
    public String t_ficha_Titulo_2;
    public String f_ficha_Descripcion;
    public String t_ficha_Descripcion_1;
    public String t_ficha_Descripcion_2;
    public String f_ficha_Promocion;
    public String f_icono_Promocion;
    public String t_ficha_Promocion;
    public String f_menu_Inicio;
    public String f_btn_Entreno;
    public String f_btn_Conocenos;
    public String t_btn_Entreno;
    public String t_btn_Conocenos;
    public String f_Direccion;
    public String t_Parrafo;
    public String f_Telefono;
    public String f_Horario;
    public String f_btn_Inicio;
    public String f_btn_Login;
    public String t_btn_Inicio;
    public String t_btn_Login;

    /**
     * f_fondoPar and f_fondoImpar, t_ParrafoPar and t_ParrafoImpar, and the four Par/Impar Centros
     * fields are all separate values read from separate keys. Nothing in this class chooses
     * between a Par and an Impar variant.
     */
    public String f_fondoCentro;
    public String f_fondoImpar;
    public String f_fondoPar;
    public String t_ParrafoPar;
    public String t_ParrafoImpar;
    public String t_ParrafoCentro;
    public String t_btn_Instalaciones;
    public String t_btn_Club;
    public String t_btn_Equipo;
    public String t_btn_Servicios;
    public String t_btn_Ventajas;
    public String t_ParrafoEnviar;
    public String f_fondoEnviar;
    public String f_ParCentros;
    public String f_ImparCentros;
    public String t_ParCentros;
    public String t_ImparCentros;
    /**
     * idioma is the only private field here, so outside code reaches it only through getIdioma and
     * setIdioma. Its JSON key is "Idioma", which differs from the field name in case.
     */
    private String idioma;

    /**
     * Every string field, idioma included, is set to "" and both ints to 0, so the getters on a
     * default-built instance return non-null values until a setter or a direct field assignment
     * stores null. A string field added to the class later would stay null here unless a line is
     * added for it.
     */
    public  Esquema(){
        this.Id = 0;
        this.IdCentro = 0;
        this.color1 = "";
        this.color2 = "";
        this.color3 = "";
        this.color4 = "";
        this.f_btn_Cabecera = "";
        this.f_Cabecera = "";
        this.t_Cabecera = "";
        this.t_Bienv = "";
        this.f_btn_Bienv_1 = "";
        this.f_btn_Bienv_2 = "";
        this.f_btn_Bienv_3 = "";
        this.f_btn_Bienv_4 = "";
        this.f_btn_Bienv_5 = "";
        this.f_btn_Bienv_6 = "";
        this.t_btn_Bienv_1 = "";
        this.t_btn_Bienv_2 = "";
        this.t_btn_Bienv_3 = "";
        this.t_btn_Bienv_4 = "";
        this.t_btn_Bienv_5 = "";
        this.t_btn_Bienv_6 = "";
        this.f_btn_Instalaciones = "";
        this.f_btn_Club = "";
        this.f_btn_Equipo = "";
        this.f_btn_Servicios = "";
        this.f_btn_Ventajas = "";
        this.t_list_Titulo_1 = "";
        this.t_list_Titulo_2 = "";
        this.f_ficha_Titulo = "";
        this.t_ficha_Titulo_1 = "";
        this.t_ficha_Titulo_2 = "";
        this.f_ficha_Descripcion = "";
        this.t_ficha_Descripcion_1 = "";
        this.t_ficha_Descripcion_2 = "";
        this.f_ficha_Promocion = "";
        this.f_icono_Promocion = "";
        this.t_ficha_Promocion = "";
        this.f_menu_Inicio = "";
        this.f_btn_Entreno = "";
        this.f_btn_Conocenos = "";
        this.t_btn_Entreno = "";
        this.t_btn_Conocenos = "";
        this.f_Direccion = "";
        this.t_Parrafo = "";
        this.f_Telefono = "";
        this.f_Horario = "";
        this.f_btn_Inicio = "";
        this.f_btn_Login = "";
        this.t_btn_Inicio = "";
        this.t_btn_Login = "";
        this.f_fondoCentro = "";
        this.f_fondoImpar = "";
        this.f_fondoPar = "";
        this.t_ParrafoPar = "";
        this.t_ParrafoImpar = "";
        this.t_ParrafoCentro = "";
        this.t_btn_Instalaciones = "";
        this.t_btn_Club = "";
        this.t_btn_Equipo = "";
        this.t_btn_Servicios = "";
        this.t_btn_Ventajas = "";
        this.t_ParrafoEnviar = "";
        this.f_fondoEnviar = "";
        this.f_ParCentros = "";
        this.f_ImparCentros = "";
        this.t_ParCentros = "";
        this.t_ImparCentros = "";
        this.idioma = "";
    }

    /**
     * No try block wraps these reads, so the first key that is missing or cannot be read throws
     * JSONException out of the constructor. The caller never receives a partly filled object. All
     * 69 keys read below must be present; extra keys in the JSON are ignored.
     */
    public Esquema(JSONObject jobj) throws  JSONException {
        // In Android's org.json, getInt accepts a number or a numeric string. A value "12" becomes
        // 12, and a fractional 3.9 is cut to 3; a non-numeric string throws.
        this.Id = jobj.getInt("Id");
        this.IdCentro = jobj.getInt("IdCentro");
        // In Android's org.json, getString turns a non-string value into its text rather than
        // failing. A JSON number 5 is stored as "5", and a JSON null is stored as the four-letter
        // text "null", not as a Java null.
        this.color1 = jobj.getString("color1");
        this.color2 = jobj.getString("color2");
        this.color3 = jobj.getString("color3");
        this.color4 = jobj.getString("color4");
        this.f_btn_Cabecera = jobj.getString("f_btn_Cabecera");
        this.f_Cabecera = jobj.getString("f_Cabecera");
        this.t_Cabecera = jobj.getString("t_Cabecera");
        this.t_Bienv = jobj.getString("t_Bienv");
        this.f_btn_Bienv_1 = jobj.getString("f_btn_Bienv_1");
        this.f_btn_Bienv_2 = jobj.getString("f_btn_Bienv_2");
        this.f_btn_Bienv_3 = jobj.getString("f_btn_Bienv_3");
        this.f_btn_Bienv_4 = jobj.getString("f_btn_Bienv_4");
        this.f_btn_Bienv_5 = jobj.getString("f_btn_Bienv_5");
        this.f_btn_Bienv_6 = jobj.getString("f_btn_Bienv_6");
        this.t_btn_Bienv_1 = jobj.getString("t_btn_Bienv_1");
        this.t_btn_Bienv_2 = jobj.getString("t_btn_Bienv_2");
        this.t_btn_Bienv_3 = jobj.getString("t_btn_Bienv_3");
        this.t_btn_Bienv_4 = jobj.getString("t_btn_Bienv_4");
        this.t_btn_Bienv_5 = jobj.getString("t_btn_Bienv_5");
        this.t_btn_Bienv_6 = jobj.getString("t_btn_Bienv_6");
        this.f_btn_Instalaciones = jobj.getString("f_btn_Instalaciones");
        this.f_btn_Club = jobj.getString("f_btn_Club");
        this.f_btn_Equipo = jobj.getString("f_btn_Equipo");
        this.f_btn_Servicios = jobj.getString("f_btn_Servicios");
        this.f_btn_Ventajas = jobj.getString("f_btn_Ventajas");
        this.t_list_Titulo_1 = jobj.getString("t_list_Titulo_1");
        this.t_list_Titulo_2 = jobj.getString("t_list_Titulo_2");
        this.f_ficha_Titulo = jobj.getString("f_ficha_Titulo");
        this.t_ficha_Titulo_1 = jobj.getString("t_ficha_Titulo_1");
        this.t_ficha_Titulo_2 = jobj.getString("t_ficha_Titulo_2");
        this.f_ficha_Descripcion = jobj.getString("f_ficha_Descripcion");
        this.t_ficha_Descripcion_1 = jobj.getString("t_ficha_Descripcion_1");
        this.t_ficha_Descripcion_2 = jobj.getString("t_ficha_Descripcion_2");
        this.f_ficha_Promocion = jobj.getString("f_ficha_Promocion");
        this.f_icono_Promocion = jobj.getString("f_icono_Promocion");
        this.t_ficha_Promocion = jobj.getString("t_ficha_Promocion");
        this.f_menu_Inicio = jobj.getString("f_menu_Inicio");
        this.f_btn_Entreno = jobj.getString("f_btn_Entreno");
        this.f_btn_Conocenos = jobj.getString("f_btn_Conocenos");
        this.t_btn_Entreno = jobj.getString("t_btn_Entreno");
        this.t_btn_Conocenos = jobj.getString("t_btn_Conocenos");
        this.f_Direccion = jobj.getString("f_Direccion");
        this.t_Parrafo = jobj.getString("t_Parrafo");
        this.f_Telefono = jobj.getString("f_Telefono");
        this.f_Horario = jobj.getString("f_Horario");
        this.f_btn_Inicio = jobj.getString("f_btn_Inicio");
        this.f_btn_Login = jobj.getString("f_btn_Login");
        this.t_btn_Inicio = jobj.getString("t_btn_Inicio");
        this.t_btn_Login = jobj.getString("t_btn_Login");
        this.f_fondoCentro = jobj.getString("f_fondoCentro");
        this.f_fondoImpar = jobj.getString("f_fondoImpar");
        this.f_fondoPar = jobj.getString("f_fondoPar");
        this.t_ParrafoPar = jobj.getString("t_ParrafoPar");
        this.t_ParrafoImpar = jobj.getString("t_ParrafoImpar");
        this.t_ParrafoCentro = jobj.getString("t_ParrafoCentro");
        this.t_btn_Instalaciones = jobj.getString("t_btn_Instalaciones");
        this.t_btn_Club = jobj.getString("t_btn_Club");
        this.t_btn_Equipo = jobj.getString("t_btn_Equipo");
        this.t_btn_Servicios = jobj.getString("t_btn_Servicios");
        this.t_btn_Ventajas = jobj.getString("t_btn_Ventajas");
        this.t_ParrafoEnviar = jobj.getString("t_ParrafoEnviar");
        this.f_fondoEnviar = jobj.getString("f_fondoEnviar");
        this.f_ParCentros = jobj.getString("f_ParCentros");
        this.f_ImparCentros = jobj.getString("f_ImparCentros");
        this.t_ParCentros = jobj.getString("t_ParCentros");
        this.t_ImparCentros = jobj.getString("t_ImparCentros");
        // The key is "Idioma" but the field is idioma. A payload carrying only a lowercase
        // "idioma" fails here, after every earlier field has already been read.
        this.idioma = jobj.getString("Idioma");
    }

    /**
     * Returns the stored reference unchanged. This is null only if setIdioma was given null, since
     * the setter stores its argument unchecked.
     */
    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        // Id is the field and id the parameter; they differ only in case, so the assignment needs
        // no this. prefix. Renaming the parameter to Id would make this line assign the parameter
        // to itself and leave the field unchanged.
        Id = id;
    }

    public int getIdCentro() {
        return IdCentro;
    }

    public void setIdCentro(int idCentro) {
        // As in setId, IdCentro names the field and idCentro the parameter, so no this. is needed.
        IdCentro = idCentro;
    }

    /**
     * Each getter from here on returns the stored reference, and each setter overwrites it without
     * validation. Because the fields are also public, a direct assignment elsewhere changes what
     * these getters return.
     */
    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public String getColor3() {
        return color3;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
    }

    public String getColor4() {
        return color4;
    }

    public void setColor4(String color4) {
        this.color4 = color4;
    }

    /**
     * Accessor names keep the field spelling after get or set, with only its first letter
     * capitalised. For example, f_btn_Cabecera gives getF_btn_Cabecera and t_Cabecera gives
     * getT_Cabecera.
     */
    public String getF_btn_Cabecera() {
        return f_btn_Cabecera;
    }

    public void setF_btn_Cabecera(String f_btn_Cabecera) {
        this.f_btn_Cabecera = f_btn_Cabecera;
    }

    public String getF_Cabecera() {
        return f_Cabecera;
    }

    public void setF_Cabecera(String f_Cabecera) {
        this.f_Cabecera = f_Cabecera;
    }

    public String getT_Cabecera() {
        return t_Cabecera;
    }

    public void setT_Cabecera(String t_Cabecera) {
        this.t_Cabecera = t_Cabecera;
    }

    public String getT_Bienv() {
        return t_Bienv;
    }

    public void setT_Bienv(String t_Bienv) {
        this.t_Bienv = t_Bienv;
    }

    /**
     * The twelve Bienv accessors are separate methods with no index parameter. Code that wants
     * entry n must pick the method by name: n = 3 means getF_btn_Bienv_3 and getT_btn_Bienv_3.
     */
    public String getF_btn_Bienv_1() {
        return f_btn_Bienv_1;
    }

    public void setF_btn_Bienv_1(String f_btn_Bienv_1) {
        this.f_btn_Bienv_1 = f_btn_Bienv_1;
    }

    public String getF_btn_Bienv_2() {
        return f_btn_Bienv_2;
    }

    public void setF_btn_Bienv_2(String f_btn_Bienv_2) {
        this.f_btn_Bienv_2 = f_btn_Bienv_2;
    }

    public String getF_btn_Bienv_3() {
        return f_btn_Bienv_3;
    }

    public void setF_btn_Bienv_3(String f_btn_Bienv_3) {
        this.f_btn_Bienv_3 = f_btn_Bienv_3;
    }

    public String getF_btn_Bienv_4() {
        return f_btn_Bienv_4;
    }

    public void setF_btn_Bienv_4(String f_btn_Bienv_4) {
        this.f_btn_Bienv_4 = f_btn_Bienv_4;
    }

    public String getF_btn_Bienv_5() {
        return f_btn_Bienv_5;
    }

    public void setF_btn_Bienv_5(String f_btn_Bienv_5) {
        this.f_btn_Bienv_5 = f_btn_Bienv_5;
    }

    public String getF_btn_Bienv_6() {
        return f_btn_Bienv_6;
    }

    public void setF_btn_Bienv_6(String f_btn_Bienv_6) {
        this.f_btn_Bienv_6 = f_btn_Bienv_6;
    }

    public String getT_btn_Bienv_1() {
        return t_btn_Bienv_1;
    }

    public void setT_btn_Bienv_1(String t_btn_Bienv_1) {
        this.t_btn_Bienv_1 = t_btn_Bienv_1;
    }

    public String getT_btn_Bienv_2() {
        return t_btn_Bienv_2;
    }

    public void setT_btn_Bienv_2(String t_btn_Bienv_2) {
        this.t_btn_Bienv_2 = t_btn_Bienv_2;
    }

    public String getT_btn_Bienv_3() {
        return t_btn_Bienv_3;
    }

    public void setT_btn_Bienv_3(String t_btn_Bienv_3) {
        this.t_btn_Bienv_3 = t_btn_Bienv_3;
    }

    public String getT_btn_Bienv_4() {
        return t_btn_Bienv_4;
    }

    public void setT_btn_Bienv_4(String t_btn_Bienv_4) {
        this.t_btn_Bienv_4 = t_btn_Bienv_4;
    }

    public String getT_btn_Bienv_5() {
        return t_btn_Bienv_5;
    }

    public void setT_btn_Bienv_5(String t_btn_Bienv_5) {
        this.t_btn_Bienv_5 = t_btn_Bienv_5;
    }

    public String getT_btn_Bienv_6() {
        return t_btn_Bienv_6;
    }

    public void setT_btn_Bienv_6(String t_btn_Bienv_6) {
        this.t_btn_Bienv_6 = t_btn_Bienv_6;
    }

    /**
     * The matching t_btn_ accessors for Instalaciones, Club, Equipo, Servicios and Ventajas sit
     * much further down, following the field declaration order rather than sitting next to these.
     */
    public String getF_btn_Instalaciones() {
        return f_btn_Instalaciones;
    }

    public void setF_btn_Instalaciones(String f_btn_Instalaciones) {
        this.f_btn_Instalaciones = f_btn_Instalaciones;
    }

    public String getF_btn_Club() {
        return f_btn_Club;
    }

    public void setF_btn_Club(String f_btn_Club) {
        this.f_btn_Club = f_btn_Club;
    }

    public String getF_btn_Equipo() {
        return f_btn_Equipo;
    }

    public void setF_btn_Equipo(String f_btn_Equipo) {
        this.f_btn_Equipo = f_btn_Equipo;
    }

    public String getF_btn_Servicios() {
        return f_btn_Servicios;
    }

    public void setF_btn_Servicios(String f_btn_Servicios) {
        this.f_btn_Servicios = f_btn_Servicios;
    }

    public String getF_btn_Ventajas() {
        return f_btn_Ventajas;
    }

    public void setF_btn_Ventajas(String f_btn_Ventajas) {
        this.f_btn_Ventajas = f_btn_Ventajas;
    }

    /**
     * These two t_list_Titulo accessors have no f_ partner. Each reads and writes only its own
     * field.
     */
    public String getT_list_Titulo_1() {
        return t_list_Titulo_1;
    }

    public void setT_list_Titulo_1(String t_list_Titulo_1) {
        this.t_list_Titulo_1 = t_list_Titulo_1;
    }

    public String getT_list_Titulo_2() {
        return t_list_Titulo_2;
    }

    public void setT_list_Titulo_2(String t_list_Titulo_2) {
        this.t_list_Titulo_2 = t_list_Titulo_2;
    }

    public String getF_ficha_Titulo() {
        return f_ficha_Titulo;
    }

    public void setF_ficha_Titulo(String f_ficha_Titulo) {
        this.f_ficha_Titulo = f_ficha_Titulo;
    }

    /**
     * f_ficha_Titulo above is matched by two t_ values, t_ficha_Titulo_1 and t_ficha_Titulo_2. The
     * same one-to-two pattern holds for f_ficha_Descripcion and its _1 and _2 fields.
     */
    public String getT_ficha_Titulo_1() {
        return t_ficha_Titulo_1;
    }

    public void setT_ficha_Titulo_1(String t_ficha_Titulo_1) {
        this.t_ficha_Titulo_1 = t_ficha_Titulo_1;
    }

    public String getT_ficha_Titulo_2() {
        return t_ficha_Titulo_2;
    }

    public void setT_ficha_Titulo_2(String t_ficha_Titulo_2) {
        this.t_ficha_Titulo_2 = t_ficha_Titulo_2;
    }

    public String getF_ficha_Descripcion() {
        return f_ficha_Descripcion;
    }

    public void setF_ficha_Descripcion(String f_ficha_Descripcion) {
        this.f_ficha_Descripcion = f_ficha_Descripcion;
    }

    public String getT_ficha_Descripcion_1() {
        return t_ficha_Descripcion_1;
    }

    public void setT_ficha_Descripcion_1(String t_ficha_Descripcion_1) {
        this.t_ficha_Descripcion_1 = t_ficha_Descripcion_1;
    }

    public String getT_ficha_Descripcion_2() {
        return t_ficha_Descripcion_2;
    }

    public void setT_ficha_Descripcion_2(String t_ficha_Descripcion_2) {
        this.t_ficha_Descripcion_2 = t_ficha_Descripcion_2;
    }

    public String getF_ficha_Promocion() {
        return f_ficha_Promocion;
    }

    public void setF_ficha_Promocion(String f_ficha_Promocion) {
        this.f_ficha_Promocion = f_ficha_Promocion;
    }

    /**
     * f_icono_Promocion shares the Promocion suffix with f_ficha_Promocion and t_ficha_Promocion,
     * but it is a separate value with its own key and accessors.
     */
    public String getF_icono_Promocion() {
        return f_icono_Promocion;
    }

    public void setF_icono_Promocion(String f_icono_Promocion) {
        this.f_icono_Promocion = f_icono_Promocion;
    }

    public String getT_ficha_Promocion() {
        return t_ficha_Promocion;
    }

    public void setT_ficha_Promocion(String t_ficha_Promocion) {
        this.t_ficha_Promocion = t_ficha_Promocion;
    }

    public String getF_menu_Inicio() {
        return f_menu_Inicio;
    }

    public void setF_menu_Inicio(String f_menu_Inicio) {
        this.f_menu_Inicio = f_menu_Inicio;
    }

    public String getF_btn_Entreno() {
        return f_btn_Entreno;
    }

    public void setF_btn_Entreno(String f_btn_Entreno) {
        this.f_btn_Entreno = f_btn_Entreno;
    }

    public String getF_btn_Conocenos() {
        return f_btn_Conocenos;
    }

    public void setF_btn_Conocenos(String f_btn_Conocenos) {
        this.f_btn_Conocenos = f_btn_Conocenos;
    }

    public String getT_btn_Entreno() {
        return t_btn_Entreno;
    }

    public void setT_btn_Entreno(String t_btn_Entreno) {
        this.t_btn_Entreno = t_btn_Entreno;
    }

    public String getT_btn_Conocenos() {
        return t_btn_Conocenos;
    }

    public void setT_btn_Conocenos(String t_btn_Conocenos) {
        this.t_btn_Conocenos = t_btn_Conocenos;
    }

    public String getF_Direccion() {
        return f_Direccion;
    }

    public void setF_Direccion(String f_Direccion) {
        this.f_Direccion = f_Direccion;
    }

    /**
     * t_Parrafo is its own key, distinct from t_ParrafoPar, t_ParrafoImpar, t_ParrafoCentro and
     * t_ParrafoEnviar. Setting it changes none of those.
     */
    public String getT_Parrafo() {
        return t_Parrafo;
    }

    public void setT_Parrafo(String t_Parrafo) {
        this.t_Parrafo = t_Parrafo;
    }

    public String getF_Telefono() {
        return f_Telefono;
    }

    public void setF_Telefono(String f_Telefono) {
        this.f_Telefono = f_Telefono;
    }

    public String getF_Horario() {
        return f_Horario;
    }

    public void setF_Horario(String f_Horario) {
        this.f_Horario = f_Horario;
    }

    public String getF_btn_Inicio() {
        return f_btn_Inicio;
    }

    public void setF_btn_Inicio(String f_btn_Inicio) {
        this.f_btn_Inicio = f_btn_Inicio;
    }

    public String getF_btn_Login() {
        return f_btn_Login;
    }

    public void setF_btn_Login(String f_btn_Login) {
        this.f_btn_Login = f_btn_Login;
    }

    public String getT_btn_Inicio() {
        return t_btn_Inicio;
    }

    public void setT_btn_Inicio(String t_btn_Inicio) {
        this.t_btn_Inicio = t_btn_Inicio;
    }

    public String getT_btn_Login() {
        return t_btn_Login;
    }

    public void setT_btn_Login(String t_btn_Login) {
        this.t_btn_Login = t_btn_Login;
    }

    /**
     * f_fondoCentro, f_fondoImpar and f_fondoPar are three independent values. Setting one leaves
     * the other two as they were.
     */
    public String getF_fondoCentro() {
        return f_fondoCentro;
    }

    public void setF_fondoCentro(String f_fondoCentro) {
        this.f_fondoCentro = f_fondoCentro;
    }

    public String getF_fondoImpar() {
        return f_fondoImpar;
    }

    public void setF_fondoImpar(String f_fondoImpar) {
        this.f_fondoImpar = f_fondoImpar;
    }

    public String getF_fondoPar() {
        return f_fondoPar;
    }

    public void setF_fondoPar(String f_fondoPar) {
        this.f_fondoPar = f_fondoPar;
    }

    public String getT_ParrafoPar() {
        return t_ParrafoPar;
    }

    public void setT_ParrafoPar(String t_ParrafoPar) {
        this.t_ParrafoPar = t_ParrafoPar;
    }

    public String getT_ParrafoImpar() {
        return t_ParrafoImpar;
    }

    public void setT_ParrafoImpar(String t_ParrafoImpar) {
        this.t_ParrafoImpar = t_ParrafoImpar;
    }

    public String getT_ParrafoCentro() {
        return t_ParrafoCentro;
    }

    public void setT_ParrafoCentro(String t_ParrafoCentro) {
        this.t_ParrafoCentro = t_ParrafoCentro;
    }

    public String getT_btn_Instalaciones() {
        return t_btn_Instalaciones;
    }

    public void setT_btn_Instalaciones(String t_btn_Instalaciones) {
        this.t_btn_Instalaciones = t_btn_Instalaciones;
    }

    public String getT_btn_Club() {
        return t_btn_Club;
    }

    public void setT_btn_Club(String t_btn_Club) {
        this.t_btn_Club = t_btn_Club;
    }

    public String getT_btn_Equipo() {
        return t_btn_Equipo;
    }

    public void setT_btn_Equipo(String t_btn_Equipo) {
        this.t_btn_Equipo = t_btn_Equipo;
    }

    public String getT_btn_Servicios() {
        return t_btn_Servicios;
    }

    public void setT_btn_Servicios(String t_btn_Servicios) {
        this.t_btn_Servicios = t_btn_Servicios;
    }

    public String getT_btn_Ventajas() {
        return t_btn_Ventajas;
    }

    public void setT_btn_Ventajas(String t_btn_Ventajas) {
        this.t_btn_Ventajas = t_btn_Ventajas;
    }

    public String getT_ParrafoEnviar() {
        return t_ParrafoEnviar;
    }

    public void setT_ParrafoEnviar(String t_ParrafoEnviar) {
        this.t_ParrafoEnviar = t_ParrafoEnviar;
    }

    public String getF_fondoEnviar() {
        return f_fondoEnviar;
    }

    public void setF_fondoEnviar(String f_fondoEnviar) {
        this.f_fondoEnviar = f_fondoEnviar;
    }

    /**
     * The four Centros accessors from here to the end follow the same Par/Impar split as the fondo
     * and Parrafo fields, each backed by its own field.
     */
    public String getF_ParCentros() {
        return f_ParCentros;
    }

    public void setF_ParCentros(String f_ParCentros) {
        this.f_ParCentros = f_ParCentros;
    }

    public String getF_ImparCentros() {
        return f_ImparCentros;
    }

    public void setF_ImparCentros(String f_ImparCentros) {
        this.f_ImparCentros = f_ImparCentros;
    }

    public String getT_ParCentros() {
        return t_ParCentros;
    }

    public void setT_ParCentros(String t_ParCentros) {
        this.t_ParCentros = t_ParCentros;
    }

    public String getT_ImparCentros() {
        return t_ImparCentros;
    }

    /**
     * Like every setter in the class, this changes one field only, so setting t_ImparCentros
     * leaves t_ParCentros and the f_ variants untouched.
     */
    public void setT_ImparCentros(String t_ImparCentros) {
        this.t_ImparCentros = t_ImparCentros;
    }
}
