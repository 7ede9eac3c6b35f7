/*
 * Gson data holder for a translated difficulty-scale entry: its own id, a Borg scale id, a display
 * name, a language id, the difficulty id it belongs to and a picture URL.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class ScaleDifficulty2 {

    /**
     * id identifies this entry, while idScaleDifficulty points to the shared difficulty it belongs
     * to. The two can differ for the same difficulty in different languages.
     */
    @SerializedName("id")
    private int id;
    /**
     * The key idScaleBorg maps to scaleBorgId. It is 0 when absent.
     */
    @SerializedName("idScaleBorg")
    private int scaleBorgId;
    @SerializedName("name")
    private String name;
    /**
     * The key idLanguage maps to languageId. No language codes are defined here.
     */
    @SerializedName("idLanguage")
    private int languageId;
    @SerializedName("idScaleDifficulty")
    private int scaleDifficultyId;
    /**
     * The JSON key urlPictureCDN is exposed as pictureUrl. It is null when absent.
     */
    @SerializedName("urlPictureCDN")
    private String pictureUrl;

    public ScaleDifficulty2() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScaleBorgId() {
        return scaleBorgId;
    }

    public void setScaleBorgId(int scaleBorgId) {
        this.scaleBorgId = scaleBorgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getScaleDifficultyId() {
        return scaleDifficultyId;
    }

    public void setScaleDifficultyId(int scaleDifficultyId) {
        this.scaleDifficultyId = scaleDifficultyId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
