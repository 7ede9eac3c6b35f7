/*
 * Read from one JSON object of the service reply; optString makes both keys optional, so a missing
 * key never throws.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A muscle group of the perimeter measurements, as the web service sends it ("id", "nombre").
 */
public class MuscleGroup {
    private String id;
    private String nombre;

    public MuscleGroup(JSONObject o) throws JSONException {
        this.id = o.optString("id");
        this.nombre = o.optString("nombre");
    }
}
