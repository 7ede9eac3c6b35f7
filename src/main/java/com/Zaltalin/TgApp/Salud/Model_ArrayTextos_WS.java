/*
 * Holds a set of String texts read from one JSONObject. Most sections (cooper, flexibilidad,
 * rockPort, fuerza, medicion, seguimiento, tensionArterial, parQ, analisis, microfit and
 * nutricional) each have a Titulo, a Descripcion and a Pregunta, while vo2 has only a Titulo and a
 * Descripcion. Either constructor fills all 35 fields at once; afterwards they are read or
 * replaced one at a time through getter and setter pairs that do no checking. Nothing links a
 * title to its description or question, so keeping a section consistent is up to whoever calls the
 * setters.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so implementing Serializable lets a whole instance be written and read
 * back by Java serialization.
 */
public class Model_ArrayTextos_WS implements Serializable {

    /**
     * The first 16 fields come as Descripcion-then-Titulo pairs for eight sections. The analisis
     * pair that follows is declared Titulo first.
     */
    private String cooperDescripcion;
    private String cooperTitulo;
    private String flexibilidadDescripcion;
    private String flexibilidadTitulo;
    private String rockPortDescripcion;
    private String rockPortTitulo;
    private String fuerzaDescripcion;
    private String fuerzaTitulo;
    private String medicionDescripcion;
    private String medicionTitulo;
    private String seguimientoDescripcion;
    private String seguimientoTitulo;
    private String tensionArterialDescripcion;
    private String tensionArterialTitulo;
    private String parQDescripcion;
    private String parQTitulo;
    private String analisisTitulo;
    private String analisisDescripcion;
    /**
     * One Pregunta field per section for the nine sections above, in the same section order as the
     * pairs. vo2 further below has no Pregunta field, and no such key is read.
     */
    private String cooperPregunta;
    private String flexibilidadPregunta;
    private String rockPortPregunta;
    private String fuerzaPregunta;
    private String medicionPregunta;
    private String seguimientoPregunta;
    private String tensionArterialPregunta;
    private String parQPregunta;
    private String analisisPregunta;
    /**
     * microfit and nutricional each declare Descripcion, Titulo and Pregunta together. This
     * differs from the earlier sections, whose Pregunta fields are grouped separately.
     */
    private String microfitDescripcion;
    private String microfitTitulo;
    private String microfitPregunta;
    private String nutricionalDescripcion;
    private String nutricionalTitulo;
    private String nutricionalPregunta;
    /**
     * vo2 has only these two texts. A caller that asks every section for a Pregunta has no getter
     * to call for vo2.
     */
    private String vo2Descripcion;
    private String vo2Titulo;


    /**
     * The 35 parameters follow declaration order exactly, including analisisTitulo before
     * analisisDescripcion. That reverses the Descripcion-then-Titulo order of the eight pairs
     * before it, and since every parameter is a String, passing the analisis pair in the usual
     * order swaps them silently.
     */
    public Model_ArrayTextos_WS(String cooperDescripcion, String cooperTitulo, String flexibilidadDescripcion, String flexibilidadTitulo, String rockPortDescripcion, String rockPortTitulo, String fuerzaDescripcion, String fuerzaTitulo, String medicionDescripcion, String medicionTitulo, String seguimientoDescripcion, String seguimientoTitulo, String tensionArterialDescripcion, String tensionArterialTitulo, String parQDescripcion, String parQTitulo, String analisisTitulo, String analisisDescripcion, String cooperPregunta, String flexibilidadPregunta, String rockPortPregunta, String fuerzaPregunta, String medicionPregunta, String seguimientoPregunta, String tensionArterialPregunta, String parQPregunta, String analisisPregunta, String microfitDescripcion, String microfitTitulo, String microfitPregunta, String nutricionalDescripcion, String nutricionalTitulo, String nutricionalPregunta, String vo2Descripcion, String vo2Titulo) {
        this.cooperDescripcion = cooperDescripcion;
        this.cooperTitulo = cooperTitulo;
        this.flexibilidadDescripcion = flexibilidadDescripcion;
        this.flexibilidadTitulo = flexibilidadTitulo;
        this.rockPortDescripcion = rockPortDescripcion;
        this.rockPortTitulo = rockPortTitulo;
        this.fuerzaDescripcion = fuerzaDescripcion;
        this.fuerzaTitulo = fuerzaTitulo;
        this.medicionDescripcion = medicionDescripcion;
        this.medicionTitulo = medicionTitulo;
        this.seguimientoDescripcion = seguimientoDescripcion;
        this.seguimientoTitulo = seguimientoTitulo;
        this.tensionArterialDescripcion = tensionArterialDescripcion;
        this.tensionArterialTitulo = tensionArterialTitulo;
        this.parQDescripcion = parQDescripcion;
        this.parQTitulo = parQTitulo;
        // Assigned from the 17th parameter, so the 17th argument must be the analisis title and
        // the 18th its description. The count is eight pairs, making 16 arguments, before it.
        this.analisisTitulo = analisisTitulo;
        this.analisisDescripcion = analisisDescripcion;
        // Arguments 19 to 27 are the nine Pregunta texts, cooper through analisis, in the same
        // section order as the pairs.
        this.cooperPregunta = cooperPregunta;
        this.flexibilidadPregunta = flexibilidadPregunta;
        this.rockPortPregunta = rockPortPregunta;
        this.fuerzaPregunta = fuerzaPregunta;
        this.medicionPregunta = medicionPregunta;
        this.seguimientoPregunta = seguimientoPregunta;
        this.tensionArterialPregunta = tensionArterialPregunta;
        this.parQPregunta = parQPregunta;
        this.analisisPregunta = analisisPregunta;
        // Arguments 28 to 33 switch to per-section triples of Descripcion, Titulo and Pregunta,
        // first for microfit and then for nutricional. The last two arguments, 34 and 35, are
        // vo2Descripcion and vo2Titulo.
        this.microfitDescripcion = microfitDescripcion;
        this.microfitTitulo = microfitTitulo;
        this.microfitPregunta = microfitPregunta;
        this.nutricionalDescripcion = nutricionalDescripcion;
        this.nutricionalTitulo = nutricionalTitulo;
        this.nutricionalPregunta = nutricionalPregunta;
        this.vo2Descripcion = vo2Descripcion;
        this.vo2Titulo = vo2Titulo;
    }

    /**
     * Reads one key per field, each named exactly as its field. getString throws JSONException on
     * the first absent key, so a payload lacking any of the 35 texts, vo2 included, produces no
     * object. The order of lookups only decides which missing key is hit first.
     */
    public Model_ArrayTextos_WS(JSONObject jsonobject) throws JSONException {
        this.cooperDescripcion = jsonobject.getString("cooperDescripcion");
        this.cooperTitulo = jsonobject.getString("cooperTitulo");
        this.flexibilidadDescripcion = jsonobject.getString("flexibilidadDescripcion");
        this.flexibilidadTitulo = jsonobject.getString("flexibilidadTitulo");
        this.rockPortDescripcion = jsonobject.getString("rockPortDescripcion");
        this.rockPortTitulo = jsonobject.getString("rockPortTitulo");
        this.fuerzaDescripcion = jsonobject.getString("fuerzaDescripcion");
        this.fuerzaTitulo = jsonobject.getString("fuerzaTitulo");
        this.medicionDescripcion = jsonobject.getString("medicionDescripcion");
        this.medicionTitulo = jsonobject.getString("medicionTitulo");
        this.seguimientoDescripcion = jsonobject.getString("seguimientoDescripcion");
        this.seguimientoTitulo = jsonobject.getString("seguimientoTitulo");
        this.tensionArterialDescripcion = jsonobject.getString("tensionArterialDescripcion");
        this.tensionArterialTitulo = jsonobject.getString("tensionArterialTitulo");
        this.parQDescripcion = jsonobject.getString("parQDescripcion");
        this.parQTitulo = jsonobject.getString("parQTitulo");
        this.analisisTitulo = jsonobject.getString("analisisTitulo");
        this.analisisDescripcion = jsonobject.getString("analisisDescripcion");
        // The nine Pregunta keys are read as one block, matching arguments 19 to 27 of the
        // positional constructor.
        this.cooperPregunta = jsonobject.getString("cooperPregunta");
        this.flexibilidadPregunta = jsonobject.getString("flexibilidadPregunta");
        this.rockPortPregunta = jsonobject.getString("rockPortPregunta");
        this.fuerzaPregunta = jsonobject.getString("fuerzaPregunta");
        this.medicionPregunta = jsonobject.getString("medicionPregunta");
        this.seguimientoPregunta = jsonobject.getString("seguimientoPregunta");
        this.tensionArterialPregunta = jsonobject.getString("tensionArterialPregunta");
        this.parQPregunta = jsonobject.getString("parQPregunta");
        this.analisisPregunta = jsonobject.getString("analisisPregunta");
        // These later keys are required just as the earlier ones are. No default text is used when
        // one of them is missing.
        this.microfitDescripcion = jsonobject.getString("microfitDescripcion");
        this.microfitTitulo = jsonobject.getString("microfitTitulo");
        this.microfitPregunta = jsonobject.getString("microfitPregunta");
        this.nutricionalDescripcion = jsonobject.getString("nutricionalDescripcion");
        this.nutricionalTitulo = jsonobject.getString("nutricionalTitulo");
        this.nutricionalPregunta = jsonobject.getString("nutricionalPregunta");
        this.vo2Descripcion = jsonobject.getString("vo2Descripcion");
        this.vo2Titulo = jsonobject.getString("vo2Titulo");
    }

    /**
     * The accessors start with the nutricional section rather than following field order. Each
     * pair simply returns or replaces its own field.
     */
    public String getNutricionalTitulo() {
        return nutricionalTitulo;
    }

    public void setNutricionalTitulo(String nutricionalTitulo) {
        this.nutricionalTitulo = nutricionalTitulo;
    }

    public String getNutricionalDescripcion() {
        return nutricionalDescripcion;
    }

    public void setNutricionalDescripcion(String nutricionalDescripcion) {
        this.nutricionalDescripcion = nutricionalDescripcion;
    }

    public String getNutricionalPregunta() {
        return nutricionalPregunta;
    }

    public void setNutricionalPregunta(String nutricionalPregunta) {
        this.nutricionalPregunta = nutricionalPregunta;
    }

    /**
     * microfit accessors come second, ahead of the older sections. Where an accessor sits in the
     * class has no effect on how it behaves.
     */
    public String getMicrofitTitulo() {
        return microfitTitulo;
    }

    public void setMicrofitTitulo(String microfitTitulo) {
        this.microfitTitulo = microfitTitulo;
    }

    public String getMicrofitDescripcion() {
        return microfitDescripcion;
    }

    public void setMicrofitDescripcion(String microfitDescripcion) {
        this.microfitDescripcion = microfitDescripcion;
    }

    public String getMicrofitPregunta() {
        return microfitPregunta;
    }

    public void setMicrofitPregunta(String microfitPregunta) {
        this.microfitPregunta = microfitPregunta;
    }

    /**
     * From here on, the accessors follow declaration order, one getter and one setter per field.
     * None of them falls back to another text when a stored value is null.
     */
    public String getCooperDescripcion() {
        return cooperDescripcion;
    }

    public void setCooperDescripcion(String cooperDescripcion) {
        this.cooperDescripcion = cooperDescripcion;
    }

    public String getCooperTitulo() {
        return cooperTitulo;
    }

    public void setCooperTitulo(String cooperTitulo) {
        this.cooperTitulo = cooperTitulo;
    }

    public String getFlexibilidadDescripcion() {
        return flexibilidadDescripcion;
    }

    public void setFlexibilidadDescripcion(String flexibilidadDescripcion) {
        this.flexibilidadDescripcion = flexibilidadDescripcion;
    }

    public String getFlexibilidadTitulo() {
        return flexibilidadTitulo;
    }

    public void setFlexibilidadTitulo(String flexibilidadTitulo) {
        this.flexibilidadTitulo = flexibilidadTitulo;
    }

    public String getRockPortDescripcion() {
        return rockPortDescripcion;
    }

    public void setRockPortDescripcion(String rockPortDescripcion) {
        this.rockPortDescripcion = rockPortDescripcion;
    }

    public String getRockPortTitulo() {
        return rockPortTitulo;
    }

    public void setRockPortTitulo(String rockPortTitulo) {
        this.rockPortTitulo = rockPortTitulo;
    }

    public String getFuerzaDescripcion() {
        return fuerzaDescripcion;
    }

    public void setFuerzaDescripcion(String fuerzaDescripcion) {
        this.fuerzaDescripcion = fuerzaDescripcion;
    }

    public String getFuerzaTitulo() {
        return fuerzaTitulo;
    }

    public void setFuerzaTitulo(String fuerzaTitulo) {
        this.fuerzaTitulo = fuerzaTitulo;
    }

    public String getMedicionDescripcion() {
        return medicionDescripcion;
    }

    public void setMedicionDescripcion(String medicionDescripcion) {
        this.medicionDescripcion = medicionDescripcion;
    }

    public String getMedicionTitulo() {
        return medicionTitulo;
    }

    public void setMedicionTitulo(String medicionTitulo) {
        this.medicionTitulo = medicionTitulo;
    }

    public String getSeguimientoDescripcion() {
        return seguimientoDescripcion;
    }

    public void setSeguimientoDescripcion(String seguimientoDescripcion) {
        this.seguimientoDescripcion = seguimientoDescripcion;
    }

    public String getSeguimientoTitulo() {
        return seguimientoTitulo;
    }

    public void setSeguimientoTitulo(String seguimientoTitulo) {
        this.seguimientoTitulo = seguimientoTitulo;
    }

    public String getTensionArterialDescripcion() {
        return tensionArterialDescripcion;
    }

    public void setTensionArterialDescripcion(String tensionArterialDescripcion) {
        this.tensionArterialDescripcion = tensionArterialDescripcion;
    }

    public String getTensionArterialTitulo() {
        return tensionArterialTitulo;
    }

    public void setTensionArterialTitulo(String tensionArterialTitulo) {
        this.tensionArterialTitulo = tensionArterialTitulo;
    }

    public String getParQDescripcion() {
        return parQDescripcion;
    }

    public void setParQDescripcion(String parQDescripcion) {
        this.parQDescripcion = parQDescripcion;
    }

    public String getParQTitulo() {
        return parQTitulo;
    }

    public void setParQTitulo(String parQTitulo) {
        this.parQTitulo = parQTitulo;
    }

    /**
     * The analisis accessors keep the Titulo-first order of their fields. getAnalisisTitulo and
     * getAnalisisDescripcion are separate methods, so mixing them up shows only as wrong text at
     * run time.
     */
    public String getAnalisisTitulo() {
        return analisisTitulo;
    }

    public void setAnalisisTitulo(String analisisTitulo) {
        this.analisisTitulo = analisisTitulo;
    }

    public String getAnalisisDescripcion() {
        return analisisDescripcion;
    }

    public void setAnalisisDescripcion(String analisisDescripcion) {
        this.analisisDescripcion = analisisDescripcion;
    }

    /**
     * The Pregunta accessors here cover the nine grouped sections. The microfit and nutricional
     * Pregunta accessors appear earlier, near the top of the class.
     */
    public String getCooperPregunta() {
        return cooperPregunta;
    }

    public void setCooperPregunta(String cooperPregunta) {
        this.cooperPregunta = cooperPregunta;
    }

    public String getFlexibilidadPregunta() {
        return flexibilidadPregunta;
    }

    public void setFlexibilidadPregunta(String flexibilidadPregunta) {
        this.flexibilidadPregunta = flexibilidadPregunta;
    }

    public String getRockPortPregunta() {
        return rockPortPregunta;
    }

    public void setRockPortPregunta(String rockPortPregunta) {
        this.rockPortPregunta = rockPortPregunta;
    }

    public String getFuerzaPregunta() {
        return fuerzaPregunta;
    }

    public void setFuerzaPregunta(String fuerzaPregunta) {
        this.fuerzaPregunta = fuerzaPregunta;
    }

    public String getMedicionPregunta() {
        return medicionPregunta;
    }

    public void setMedicionPregunta(String medicionPregunta) {
        this.medicionPregunta = medicionPregunta;
    }

    public String getSeguimientoPregunta() {
        return seguimientoPregunta;
    }

    public void setSeguimientoPregunta(String seguimientoPregunta) {
        this.seguimientoPregunta = seguimientoPregunta;
    }

    public String getTensionArterialPregunta() {
        return tensionArterialPregunta;
    }

    public void setTensionArterialPregunta(String tensionArterialPregunta) {
        this.tensionArterialPregunta = tensionArterialPregunta;
    }

    public String getParQPregunta() {
        return parQPregunta;
    }

    public void setParQPregunta(String parQPregunta) {
        this.parQPregunta = parQPregunta;
    }

    public String getAnalisisPregunta() {
        return analisisPregunta;
    }

    public void setAnalisisPregunta(String analisisPregunta) {
        this.analisisPregunta = analisisPregunta;
    }

    /**
     * The vo2 accessors end the class, and as with its fields, there is no getVo2Pregunta.
     */
    public String getVo2Descripcion() {
        return vo2Descripcion;
    }

    public void setVo2Descripcion(String vo2Descripcion) {
        this.vo2Descripcion = vo2Descripcion;
    }

    public String getVo2Titulo() {
        return vo2Titulo;
    }

    /**
     * Like every setter here, this replaces the stored text with the given reference, null
     * included, and changes no other field.
     */
    public void setVo2Titulo(String vo2Titulo) {
        this.vo2Titulo = vo2Titulo;
    }

}
