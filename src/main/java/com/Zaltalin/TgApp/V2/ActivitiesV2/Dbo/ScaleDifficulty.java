/*
 * Holds three int ids, a name and two picture references stored as strings, and sends them between
 * components through a Parcel. An instance starts from defaults, from explicit values, or from a
 * JSON object in which all six keys must be present. writeToParcel and the Parcel constructor
 * alternate int and string fields in one fixed order, so changing either side alone corrupts the
 * data. The accessors read and replace fields without any checks.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ScaleDifficulty implements Parcelable {
    /**
     * The overrides forward to createScaleDifficulty and createScaleDifficultyArray, which call
     * the protected Parcel constructor or allocate a typed array.
     */
    public static final Parcelable.Creator<ScaleDifficulty> CREATOR =
            new Parcelable.Creator<ScaleDifficulty>() {
                public ScaleDifficulty createScaleDifficulty(Parcel source) {
                    return new ScaleDifficulty(source);
                }

                public ScaleDifficulty[] createScaleDifficultyArray(int size) {
                    return new ScaleDifficulty[size];
                }

                @Override
                public ScaleDifficulty createFromParcel(Parcel in) {
                    return createScaleDifficulty(in);
                }

                @Override
                public ScaleDifficulty[] newArray(int size) {
                    return createScaleDifficultyArray(size);
                }
            };

    private int idScaleBorg;
    private String name;
    private int idLanguage;
    private String urlPicture;
    private int idScaleDificulty;
    private String uriPictureCDN;

    /**
     * Both scale ids default to 0, but idLanguage defaults to -1. All three strings start empty
     * instead of null.
     */
    public ScaleDifficulty() {
        this.idScaleBorg = 0;
        this.name = "";
        this.idLanguage = -1;
        this.urlPicture = "";
        this.idScaleDificulty = 0;
        this.uriPictureCDN = "";
    }

    public ScaleDifficulty(int idScaleBorg, String name, int idLanguage, String urlPicture, int idScaleDificulty, String uriPictureCDN) {
        this.idScaleBorg = idScaleBorg;
        this.name = name;
        this.idLanguage = idLanguage;
        this.urlPicture = urlPicture;
        this.idScaleDificulty = idScaleDificulty;
        this.uriPictureCDN = uriPictureCDN;
    }

    /**
     * The urlPicture field is filled from the JSON key "uriPicture", not "urlPicture". Any missing
     * key, or a value getInt cannot coerce, throws JSONException.
     */
    public ScaleDifficulty(JSONObject jsonObject) throws JSONException {
        this.idScaleBorg = jsonObject.getInt("idScaleBorg");
        this.name = jsonObject.getString("name");
        this.idLanguage = jsonObject.getInt("idLanguage");
        this.urlPicture = jsonObject.getString("uriPicture");
        this.idScaleDificulty = jsonObject.getInt("idScaleDificulty");
        this.uriPictureCDN = jsonObject.getString("uriPictureCDN");
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(int idLanguage) {
        this.idLanguage = idLanguage;
    }

    public String getUrlPicture() {
        return urlPicture;
    }

    public void setUrlPicture(String urlPicture) {
        this.urlPicture = urlPicture;
    }

    public int getIdScaleDificulty() {
        return idScaleDificulty;
    }

    public void setIdScaleDificulty(int idScaleDificulty) {
        this.idScaleDificulty = idScaleDificulty;
    }

    public String getUriPictureCDN() {
        return uriPictureCDN;
    }

    public void setUriPictureCDN(String uriPictureCDN) {
        this.uriPictureCDN = uriPictureCDN;
    }

    /**
     * Reads int, string, int, string, int, string, mirroring writeToParcel. Dropping or reordering
     * one read misaligns every field after it.
     */
    protected ScaleDifficulty(Parcel in) {
        this.idScaleBorg = in.readInt();
        this.name = in.readString();
        this.idLanguage = in.readInt();
        this.urlPicture = in.readString();
        this.idScaleDificulty = in.readInt();
        this.uriPictureCDN = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString also accepts null, and readString on the other side returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idScaleBorg);
        dest.writeString(this.name);
        dest.writeInt(this.idLanguage);
        dest.writeString(this.urlPicture);
        dest.writeInt(this.idScaleDificulty);
        dest.writeString(this.uriPictureCDN);
    }
}
