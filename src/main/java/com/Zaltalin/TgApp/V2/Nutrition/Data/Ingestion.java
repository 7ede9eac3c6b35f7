/*
 * Represents one intake record, built either from explicit values or from a JSON object with the
 * keys date, dia, id, ingesta, kcals, menu and resource_uri. It can be sent between Android
 * components as a Parcelable. Only kcals is held as an int, and the other six fields, id included,
 * stay Strings.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Ingestion implements Parcelable {

    private String date;
    private String dia;
    private String id;
    private String ingesta;
    private int kcals;
    private String menu;
    private String resource_uri;

    public Ingestion(String date, String dia, String id, String ingesta, int kcals, String menu, String resource_uri) {
        this.date = date;
        this.dia = dia;
        this.id = id;
        this.ingesta = ingesta;
        this.kcals = kcals;
        this.menu = menu;
        this.resource_uri = resource_uri;
    }

    /**
     * Reads the keys in turn, and getString or getInt throws JSONException when a key is absent or
     * cannot be converted. Fields read before the failing key keep their values and the rest stay
     * null or 0. The error is only logged under the tag tg-android, so the caller gets a partly
     * filled object and no exception.
     */
    public Ingestion(JSONObject json) {

        try
        {
            this.date = json.getString("date");
            this.dia = json.getString("dia");
            this.id = json.getString("id");
            this.ingesta = json.getString("ingesta");
            // org.json getInt accepts either a JSON number or a numeric string, so 250 and "250"
            // both give 250.
            this.kcals = json.getInt("kcals");
            this.menu = json.getString("menu");
            this.resource_uri = json.getString("resource_uri");

        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIngesta() {
        return ingesta;
    }

    public void setIngesta(String ingesta) {
        this.ingesta = ingesta;
    }

    public int getKcals() {
        return kcals;
    }

    public void setKcals(int kcals) {
        this.kcals = kcals;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getResourceUri() {
        return resource_uri;
    }

    public void setResourceUri(String resourceUri) {
        this.resource_uri = resourceUri;
    }

    /**
     * The read order must mirror writeToParcel: four Strings, the int kcals, then two Strings.
     * Changing one side alone misreads every later field.
     */
    protected Ingestion(Parcel in) {
        date = in.readString();
        dia = in.readString();
        id = in.readString();
        ingesta = in.readString();
        kcals = in.readInt();
        menu = in.readString();
        resource_uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(dia);
        dest.writeString(id);
        dest.writeString(ingesta);
        dest.writeInt(kcals);
        dest.writeString(menu);
        dest.writeString(resource_uri);

    }

    public static final Creator<Ingestion> CREATOR = new Creator<Ingestion>() {

        @Override
        public Ingestion createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, so the same read order applies here.
            return new Ingestion(parcel);
        }

        @Override
        public Ingestion[] newArray(int size) {
            // The returned slots are all null until the framework fills them.
            return new Ingestion[size];
        }


    };


    @Override
    public int describeContents() {
        return 0;
    }
}
