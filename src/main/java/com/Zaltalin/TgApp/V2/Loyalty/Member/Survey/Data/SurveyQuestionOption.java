/*
 * An immutable pairing of an option id with its display text, made Parcelable so SurveyQuestion
 * can store its options as a typed list in the same parcel.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyQuestionOption implements Parcelable {

    /**
     * The id of the option.
     */
    public final int id;

    /**
     * The text of the option.
     */
    public final String text;

    public SurveyQuestionOption(int id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Reads id then text, matching the order in writeToParcel; SurveyQuestion.readTypedList calls
     * this through CREATOR once for each option.
     */
    private SurveyQuestionOption(Parcel source) {
        id = source.readInt();
        text = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
    }

    /**
     * Passed to readTypedList in SurveyQuestion, so it is how every option of a parcelled question
     * is rebuilt.
     */
    public static Creator<SurveyQuestionOption> CREATOR = new Creator<SurveyQuestionOption>() {
        @Override
        public SurveyQuestionOption createFromParcel(Parcel source) {
            return new SurveyQuestionOption(source);
        }

        @Override
        public SurveyQuestionOption[] newArray(int size) {
            return new SurveyQuestionOption[size];
        }
    };
}
