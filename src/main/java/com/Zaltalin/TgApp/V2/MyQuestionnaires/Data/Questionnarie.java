/*
 * Holds one questionnaire record as eight strings, built directly, from a JSON object or from a
 * Parcel. The Parcel support lets lists of records travel between screens as Intent extras. The
 * JSON constructor fills either every field or none, and the Parcel constructor and writeToParcel
 * must handle the fields in one fixed order.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Questionnarie implements Parcelable {
    /**
     * All values, score and maxScore included, are kept as strings, and nothing here parses them
     * or checks their range.
     */
    private String idQuestionnaire, idMember, name, description, score, maxScore, createdOn, completedOn;

    public Questionnarie(String idQuestionnaire, String idMember, String name, String description, String score, String maxScore, String createdOn, String completedOn) {
        this.idQuestionnaire = idQuestionnaire;
        this.idMember = idMember;
        this.name = name;
        this.description = description;
        this.score = score;
        this.maxScore = maxScore;
        this.createdOn = createdOn;
        this.completedOn = completedOn;
    }

    /**
     * Each key must be present, because a missing key makes getString throw JSONException; a
     * non-string value such as a number is coerced to its string form.
     */
    public Questionnarie(JSONObject response) {
        try {
            idQuestionnaire = response.getString("idQuestionnaire");
            idMember = response.getString("idMember");
            name = response.getString("name");
            description = response.getString("description");
            score = response.getString("score");
            maxScore = response.getString("maxScore");
            createdOn = response.getString("createdOn");
            completedOn = response.getString("completedOn");
        } catch (JSONException exception) {
            // The reset undoes fields read before the failure: if "score" is missing, the name and
            // description already read go back to "", so the object is never half-filled.
            idQuestionnaire = "";
            idMember = "";
            name = "";
            description = "";
            score = "";
            maxScore = "";
            createdOn = "";
            completedOn = "";
            Log.e("tg-android", "Generic exception", exception);
        } catch (Exception exception) {
            // Other runtime failures, such as a null response, end in the same all-empty state.
            idQuestionnaire = "";
            idMember = "";
            name = "";
            description = "";
            score = "";
            maxScore = "";
            createdOn = "";
            completedOn = "";
            Log.e("tg-android", "Generic exception", exception);
        }
    }

    public String getIdQuestionnaire() {
        return idQuestionnaire;
    }

    public void setIdQuestionnaire(String idQuestionnaire) {
        this.idQuestionnaire = idQuestionnaire;
    }

    public String getIdMember() {
        return idMember;
    }

    public void setIdMember(String idMember) {
        this.idMember = idMember;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; changing one order without
     * the other would shift values into the wrong fields.
     */
    protected Questionnarie(Parcel in) {
        idQuestionnaire = in.readString();
        idMember = in.readString();
        name = in.readString();
        description = in.readString();
        score = in.readString();
        maxScore = in.readString();
        createdOn = in.readString();
        completedOn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idQuestionnaire);
        dest.writeString(idMember);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(score);
        dest.writeString(maxScore);
        dest.writeString(createdOn);
        dest.writeString(completedOn);
    }

    /**
     * Android uses CREATOR to rebuild instances when a parcelled extra of this type is read back,
     * so it must stay public, static and named CREATOR.
     */
    public static final Creator<Questionnarie> CREATOR = new Creator<Questionnarie>() {
        @Override
        public Questionnarie createFromParcel(Parcel in) {
            return new Questionnarie(in);
        }

        @Override
        public Questionnarie[] newArray(int size) {
            return new Questionnarie[size];
        }
    };
}
