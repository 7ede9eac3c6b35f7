/*
 * Holds one record of seven question texts paired with seven answers, plus five values named
 * alcohol, tabaco, drogas, medicamentos and antecedentes, each with a companion field ending in
 * Txt, all kept as plain Strings. An instance is built either positionally or from a JSONObject
 * whose keys match the field names. After that it is read or changed only through the getter and
 * setter pairs. No method validates, converts or links fields, so every value is kept exactly as
 * given. Because every field is a String, Serializable lets a whole instance be written and read
 * back by Java serialization.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayParQ_WS implements Serializable {

    /**
     * Each preguntaN pairs with the respuestaN of the same number. That pairing exists only in the
     * names; no array or map ties the two fields together.
     */
    private String pregunta1;
    private String pregunta2;
    private String pregunta3;
    private String pregunta4;
    private String pregunta5;
    private String pregunta6;
    private String pregunta7;
    private String respuesta1;
    private String respuesta2;
    private String respuesta3;
    private String respuesta4;
    private String respuesta5;
    private String respuesta6;
    private String respuesta7;
    /**
     * Each of these five has a Txt companion declared below. The two are set and read
     * independently, so nothing keeps a value and its Txt text consistent.
     */
    private String alcohol;
    private String tabaco;
    private String drogas;
    private String medicamentos;
    private String antecedentes;
    private String alcoholTxt;
    private String tabacoTxt;
    private String drogasTxt;
    private String medicamentosTxt;
    private String antecedentesTxt;

    // The "perfil" argument is accepted but not stored.
    public Model_ArrayParQ_WS(String pregunta1, String pregunta2, String pregunta3, String pregunta4, String pregunta5, String pregunta6, String pregunta7, String respuesta1, String respuesta2, String respuesta3, String respuesta4, String respuesta5, String respuesta6, String respuesta7, String alcohol, String tabaco, String drogas, String medicamentos, String antecedentes, String perfil, String alcoholTxt, String tabacoTxt, String drogasTxt, String medicamentosTxt, String antecedentesTxt) {
        // All 25 parameters are Strings, so the compiler cannot catch an argument passed in the
        // wrong place. The perfil parameter sits between antecedentes and alcoholTxt, so callers
        // must still supply a value in that slot even though it is dropped.
        this.pregunta1 = pregunta1;
        this.pregunta2 = pregunta2;
        this.pregunta3 = pregunta3;
        this.pregunta4 = pregunta4;
        this.pregunta5 = pregunta5;
        this.pregunta6 = pregunta6;
        this.pregunta7 = pregunta7;
        this.respuesta1 = respuesta1;
        this.respuesta2 = respuesta2;
        this.respuesta3 = respuesta3;
        this.respuesta4 = respuesta4;
        this.respuesta5 = respuesta5;
        this.respuesta6 = respuesta6;
        this.respuesta7 = respuesta7;
        this.alcohol = alcohol;
        this.tabaco = tabaco;
        this.drogas = drogas;
        this.medicamentos = medicamentos;
        this.antecedentes = antecedentes;
        // The Txt fields come from the last five parameters, after the perfil slot. For example,
        // the 21st argument becomes alcoholTxt: 7 preguntas, 7 respuestas, 5 values, then perfil
        // as the 20th.
        this.alcoholTxt = alcoholTxt;
        this.tabacoTxt = tabacoTxt;
        this.drogasTxt = drogasTxt;
        this.medicamentosTxt = medicamentosTxt;
        this.antecedentesTxt = antecedentesTxt;
    }


    /**
     * Reads 24 keys named exactly like the fields, and no perfil key. getString throws
     * JSONException when a key is absent, so a payload missing any one of them yields no object at
     * all.
     */
    public Model_ArrayParQ_WS(JSONObject jsonobject) throws JSONException {
        // Lookups run in field order, starting at pregunta1, so when several keys are missing the
        // exception is raised at the first absent one in this sequence.
        this.pregunta1 = jsonobject.getString("pregunta1");
        this.pregunta2 = jsonobject.getString("pregunta2");
        this.pregunta3 = jsonobject.getString("pregunta3");
        this.pregunta4 = jsonobject.getString("pregunta4");
        this.pregunta5 = jsonobject.getString("pregunta5");
        this.pregunta6 = jsonobject.getString("pregunta6");
        this.pregunta7 = jsonobject.getString("pregunta7");
        this.respuesta1 = jsonobject.getString("respuesta1");
        this.respuesta2 = jsonobject.getString("respuesta2");
        this.respuesta3 = jsonobject.getString("respuesta3");
        this.respuesta4 = jsonobject.getString("respuesta4");
        this.respuesta5 = jsonobject.getString("respuesta5");
        this.respuesta6 = jsonobject.getString("respuesta6");
        this.respuesta7 = jsonobject.getString("respuesta7");
        this.alcohol = jsonobject.getString("alcohol");
        this.tabaco = jsonobject.getString("tabaco");
        this.drogas = jsonobject.getString("drogas");
        this.medicamentos = jsonobject.getString("medicamentos");
        this.antecedentes = jsonobject.getString("antecedentes");
        // The payload must carry the Txt keys as well. There is no default when one of them is
        // absent; construction simply fails here.
        this.alcoholTxt = jsonobject.getString("alcoholTxt");
        this.tabacoTxt = jsonobject.getString("tabacoTxt");
        this.drogasTxt = jsonobject.getString("drogasTxt");
        this.medicamentosTxt = jsonobject.getString("medicamentosTxt");
        this.antecedentesTxt = jsonobject.getString("antecedentesTxt");
    }

    /**
     * Getters return the stored reference, and setters replace it without checks. A question set
     * here is therefore never compared with its paired respuesta.
     */
    public String getPregunta1() {
        return pregunta1;
    }

    public void setPregunta1(String pregunta1) {
        this.pregunta1 = pregunta1;
    }

    public String getPregunta2() {
        return pregunta2;
    }

    public void setPregunta2(String pregunta2) {
        this.pregunta2 = pregunta2;
    }

    public String getPregunta3() {
        return pregunta3;
    }

    public void setPregunta3(String pregunta3) {
        this.pregunta3 = pregunta3;
    }

    public String getPregunta4() {
        return pregunta4;
    }

    public void setPregunta4(String pregunta4) {
        this.pregunta4 = pregunta4;
    }

    public String getPregunta5() {
        return pregunta5;
    }

    public void setPregunta5(String pregunta5) {
        this.pregunta5 = pregunta5;
    }

    public String getPregunta6() {
        return pregunta6;
    }

    public void setPregunta6(String pregunta6) {
        this.pregunta6 = pregunta6;
    }

    public String getPregunta7() {
        return pregunta7;
    }

    public void setPregunta7(String pregunta7) {
        this.pregunta7 = pregunta7;
    }

    /**
     * Each respuestaN is set independently of its preguntaN. Changing a question through its
     * setter leaves the answer with the same number untouched.
     */
    public String getRespuesta1() {
        return respuesta1;
    }

    public void setRespuesta1(String respuesta1) {
        this.respuesta1 = respuesta1;
    }

    public String getRespuesta2() {
        return respuesta2;
    }

    public void setRespuesta2(String respuesta2) {
        this.respuesta2 = respuesta2;
    }

    public String getRespuesta3() {
        return respuesta3;
    }

    public void setRespuesta3(String respuesta3) {
        this.respuesta3 = respuesta3;
    }

    public String getRespuesta4() {
        return respuesta4;
    }

    public void setRespuesta4(String respuesta4) {
        this.respuesta4 = respuesta4;
    }

    public String getRespuesta5() {
        return respuesta5;
    }

    public void setRespuesta5(String respuesta5) {
        this.respuesta5 = respuesta5;
    }

    public String getRespuesta6() {
        return respuesta6;
    }

    public void setRespuesta6(String respuesta6) {
        this.respuesta6 = respuesta6;
    }

    public String getRespuesta7() {
        return respuesta7;
    }

    public void setRespuesta7(String respuesta7) {
        this.respuesta7 = respuesta7;
    }

    /**
     * Setting one of these five values leaves its Txt companion as it was. A caller that changes
     * both must call both setters.
     */
    public String getAlcohol() {
        return alcohol;
    }

    public void setAlcohol(String alcohol) {
        this.alcohol = alcohol;
    }

    public String getTabaco() {
        return tabaco;
    }

    public void setTabaco(String tabaco) {
        this.tabaco = tabaco;
    }

    public String getDrogas() {
        return drogas;
    }

    public void setDrogas(String drogas) {
        this.drogas = drogas;
    }

    public String getMedicamentos() {
        return medicamentos;
    }

    public void setMedicamentos(String medicamentos) {
        this.medicamentos = medicamentos;
    }

    public String getAntecedentes() {
        return antecedentes;
    }

    public void setAntecedentes(String antecedentes) {
        this.antecedentes = antecedentes;
    }

    /**
     * Txt getters return exactly what was stored. After the JSON constructor, that is whatever
     * getString produced for the key of the same name.
     */
    public String getAlcoholTxt() {
        return alcoholTxt;
    }

    public void setAlcoholTxt(String alcoholTxt) {
        this.alcoholTxt = alcoholTxt;
    }

    public String getTabacoTxt() {
        return tabacoTxt;
    }

    public void setTabacoTxt(String tabacoTxt) {
        this.tabacoTxt = tabacoTxt;
    }

    public String getDrogasTxt() {
        return drogasTxt;
    }

    public void setDrogasTxt(String drogasTxt) {
        this.drogasTxt = drogasTxt;
    }

    public String getMedicamentosTxt() {
        return medicamentosTxt;
    }

    public void setMedicamentosTxt(String medicamentosTxt) {
        this.medicamentosTxt = medicamentosTxt;
    }

    public String getAntecedentesTxt() {
        return antecedentesTxt;
    }

    /**
     * Like every setter here, this one accepts null without complaint. After the positional
     * constructor or a setter call, null can therefore reach any getter.
     */
    public void setAntecedentesTxt(String antecedentesTxt) {
        this.antecedentesTxt = antecedentesTxt;
    }

}
