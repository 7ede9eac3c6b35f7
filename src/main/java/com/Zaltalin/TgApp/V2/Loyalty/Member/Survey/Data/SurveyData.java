/*
 * Holds one survey as the screens use it: the title, date, hour, points-feedback and button texts,
 * a list of integer choices, two lists of questions and a center. Instances are made either
 * through Builder or by rebuilding from a Parcel. The fields are final, but the lists they refer
 * to stay mutable. writeToParcel and the private Parcel constructor must handle fields in exactly
 * the same order, and that order differs from the public constructor's parameter order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SurveyData implements Parcelable {
    public final static SurveyData NULL_DATA = null;

    /**
     * Five choice values, rising from 1 to 5.
     */
    public final static int FATAL_CHOICE = 1;
    public final static int MAL_CHOICE = 2;
    public final static int SATISFECHO_CHOICE = 3;
    public final static int BIEN_CHOICE = 4;
    public final static int GENIAL_CHOICE = 5;

    /**
     * The values stored in unsubscribeButtonAction.
     */
    public final static int UNSUBSCRIBE_ACTION = 0;
    public final static int SUBSCRIBE_ACTION = 1;

    public final String title;
    public final String date;
    public final String hour;
    public final String pointsFeedbackTitleText;
    public final String pointsFeedbackValueText;
    public final int unsubscribeButtonAction; // 0:'Unsuscribe', 1:'Subscribe'
    public final String unsubscribeButtonText;
    public final String skipButtonText;
    /**
     * Filled by addNegativeChoice with plain ints; in a parcel it is written as a count followed
     * by each value.
     */
    public final ArrayList<Integer> negativeChoices;
    public final ArrayList<SurveyQuestion> negativeQuestions;
    public final ArrayList<SurveyQuestion> positiveQuestions;
    public final String center;

    /**
     * Stores each argument as given and keeps the caller's list instances; negativeChoices is the
     * second parameter, although it is not the second field declared.
     */
    public SurveyData(String title, ArrayList<Integer> negativeChoices, String date, String hour, String pointsFeedbackTitleText,
                      String pointsFeedbackValueText,
                      int unsubscribeButtonAction, String unsubscribeButtonText, String skipButtonText, ArrayList<SurveyQuestion> negativeQuestions,
                      ArrayList<SurveyQuestion> positiveQuestions, String center) {
        this.title = title;
        this.negativeChoices = negativeChoices;
        this.date = date;
        this.hour = hour;
        this.pointsFeedbackTitleText = pointsFeedbackTitleText;
        this.pointsFeedbackValueText = pointsFeedbackValueText;
        this.unsubscribeButtonAction = unsubscribeButtonAction;
        this.unsubscribeButtonText = unsubscribeButtonText;
        this.skipButtonText = skipButtonText;
        this.negativeQuestions = negativeQuestions;
        this.positiveQuestions = positiveQuestions;
        this.center = center;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The list goes second, right after title, where the Parcel constructor expects it; for
        // example, title "T" with choices [2, 1] writes "T", then 2, 2, 1, then date.
        writeNegativeChoices(dest);
        dest.writeString(this.date);
        dest.writeString(this.hour);
        dest.writeString(this.pointsFeedbackTitleText);
        dest.writeString(this.pointsFeedbackValueText);
        dest.writeInt(this.unsubscribeButtonAction);
        dest.writeString(this.unsubscribeButtonText);
        dest.writeString(this.skipButtonText);
        // Each question is flattened through SurveyQuestion's Parcelable code and is read back
        // below with SurveyQuestion.CREATOR.
        dest.writeTypedList(this.negativeQuestions);
        dest.writeTypedList(this.positiveQuestions);
        dest.writeString(this.center);
    }

    private SurveyData(Parcel in) {
        this.title = in.readString();
        this.negativeChoices = readIntegerList(in);
        this.date = in.readString();
        this.hour = in.readString();
        this.pointsFeedbackTitleText = in.readString();
        this.pointsFeedbackValueText = in.readString();
        this.unsubscribeButtonAction = in.readInt();
        this.unsubscribeButtonText = in.readString();
        this.skipButtonText = in.readString();
        // readTypedList fills an existing list, so each list must be created before it is read.
        this.negativeQuestions = new ArrayList<>();
        in.readTypedList(this.negativeQuestions, SurveyQuestion.CREATOR);
        this.positiveQuestions = new ArrayList<>();
        in.readTypedList(this.positiveQuestions, SurveyQuestion.CREATOR);
        this.center = in.readString();
    }

    private static ArrayList<Integer> readIntegerList(Parcel in) {
        // c is the count written by writeNegativeChoices, so exactly c ints follow; after reading
        // them the parcel is positioned at date.
        int c = in.readInt();
        ArrayList<Integer> negativeChoices = new ArrayList<>(c);
        for (int i = 0; i < c; i++) {
            negativeChoices.add(in.readInt());
        }
        return negativeChoices;
    }

    private void writeNegativeChoices(Parcel dest) {
        // Requires negativeChoices to be non-null; Builder always supplies a list.
        int s = negativeChoices.size();
        dest.writeInt(s);
        for (int i = 0; i < s; i++) {
            dest.writeInt(negativeChoices.get(i));
        }
    }

    /**
     * Android uses this to rebuild single surveys and typed arrays from a parcel.
     */
    public static Parcelable.Creator<SurveyData> CREATOR = new Parcelable.Creator<SurveyData>() {
        public SurveyData createFromParcel(Parcel source) {
            return new SurveyData(source);
        }

        public SurveyData[] newArray(int size) {
            return new SurveyData[size];
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Every string starts as "" and every list starts empty, so build passes no nulls unless a
         * setter was given null.
         */
        private String title = "";
        private String date = "";
        private String hour = "";
        private String pointsFeedbackTitleText = "";
        private String pointsFeedbackValueText = "";
        /**
         * -1 matches neither UNSUBSCRIBE_ACTION nor SUBSCRIBE_ACTION, so a survey built without
         * setUnsubscribeButtonAction has neither action.
         */
        private int unsubscribeButtonAction = -1;
        private String unsubscribeButtonText = "";
        private String skipButtonText = "";
        private ArrayList<Integer> negativeChoices = new ArrayList<>();
        private ArrayList<SurveyQuestion> negativeQuestions = new ArrayList<>();
        private ArrayList<SurveyQuestion> positiveQuestions = new ArrayList<>();
        private String center = "";

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setHour(String hour) {
            this.hour = hour;
            return this;
        }

        public Builder setPointsFeedbackTitleText(String pointsFeedbackTitleText) {
            this.pointsFeedbackTitleText = pointsFeedbackTitleText;
            return this;
        }

        public Builder setPointsFeedbackValueText(String pointsFeedbackValueText) {
            this.pointsFeedbackValueText = pointsFeedbackValueText;
            return this;
        }

        public Builder setUnsubscribeButtonAction(int unsubscribeButtonAction) {
            this.unsubscribeButtonAction = unsubscribeButtonAction;
            return this;
        }

        public Builder setUnsubscribeButtonText(String unsubscribeButtonText) {
            this.unsubscribeButtonText = unsubscribeButtonText;
            return this;
        }

        public Builder setSkipButtonText(String skipButtonText) {
            this.skipButtonText = skipButtonText;
            return this;
        }

        /**
         * Appends values in call order and keeps duplicates.
         */
        public Builder addNegativeChoice(int value) {
            negativeChoices.add(value);
            return this;
        }

        public Builder addNegativeQuestion(SurveyQuestion negativeQuestion) {
            negativeQuestions.add(negativeQuestion);
            return this;
        }

        public Builder addPositiveQuestion(SurveyQuestion positiveQuestion) {
            positiveQuestions.add(positiveQuestion);
            return this;
        }

        public Builder setCenter(String center) {
            this.center = center;
            return this;
        }

        /**
         * The built object receives this builder's own lists rather than copies, so later add
         * calls on this builder also change it.
         */
        public SurveyData build() {
            return new SurveyData(title, negativeChoices, date, hour, pointsFeedbackTitleText, pointsFeedbackValueText, unsubscribeButtonAction, unsubscribeButtonText,
                    skipButtonText, negativeQuestions, positiveQuestions, center);
        }
    }
}
