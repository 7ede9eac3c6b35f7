/*
 * Holds four text values with plain getters and setters and no checks. Calories and the objective
 * id are kept as strings too, so any parsing is up to the reader.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Data;

/**
 * The member's training summary from the user info ("infoEntreno"): calories, objective and its
 * image.
 */
public class Training {
    private String caloriesTraining;
    /**
     * The field and its accessors keep the spelling "objetive".
     */
    private String objetive;
    private String imgObjectiveURL;
    /**
     * The id is a String, so it is compared as text rather than as a number.
     */
    private String idObjective;

    public String getCaloriesTraining() { return caloriesTraining; }

    public void setCaloriesTraining(String caloriesTraining) { this.caloriesTraining = caloriesTraining; }

    public String getObjetive() { return objetive; }

    public void setObjetive(String objetive) { this.objetive = objetive; }

    public String getImgObjectiveURL() { return imgObjectiveURL; }

    public void setImgObjectiveURL(String imgObjectiveURL) { this.imgObjectiveURL = imgObjectiveURL; }

    public String getIdObjective() { return idObjective; }

    public void setIdObjective(String idObjective) { this.idObjective = idObjective; }
}
