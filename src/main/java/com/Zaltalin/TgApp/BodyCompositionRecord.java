/*
 * Holds four measurement values as text taken straight from a JSON object, with read-only getters
 * and no parsing or units.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four values of a body-composition analysis that the graph and header show, read as text
 * from the analysis object ("peso", "masaMagra", "masaGrasa", "agua").
 */
public class BodyCompositionRecord {
    private String weight;
    private String leanMass;
    private String fatMass;
    private String waterMass;

    /**
     * getString throws JSONException for a missing key, so one absent value fails the whole record
     * instead of leaving a null field.
     */
    public BodyCompositionRecord(JSONObject o) throws JSONException {
        this.weight = o.getString("peso");
        this.leanMass = o.getString("masaMagra");
        this.fatMass = o.getString("masaGrasa");
        this.waterMass = o.getString("agua");
    }

    public String getWeight() { return weight; }

    public String getLeanMass() { return leanMass; }

    public String getFatMass() { return fatMass; }

    public String getWaterMass() { return waterMass; }
}
