/*
 * Describes one survey question: its id and type, title, icon URL, placeholder, button text,
 * whether several options may be picked, and the ordered list of SurveyQuestionOption entries.
 * Instances are immutable after construction and are usually made through Builder, which supplies
 * defaults for anything not set. The class is Parcelable so a question can travel inside a Bundle.
 * The options list is written and read as a typed list with SurveyQuestionOption.CREATOR.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SurveyQuestion implements Parcelable {

    /**
     * The id of the question.
     */
    public final int id;

    /**
     * <ul>
     *     <li>1 -> List</li>
     * </ul>
     */
    public final int questionType;

    /**
     * The title of the question.
     */
    public final String title;

    /**
     * The icon of the question.
     */
    public final String iconUrl;

    /**
     * The placeholder of the question.
     */
    public final String placeholder;

    /**
     * The options to choose of the question.
     */
    public final ArrayList<SurveyQuestionOption> options;

    /**
     * The text of the button.
     */
    public final String buttonText;

    /**
     * Flag to allow multi selected options.
     */
    public final boolean isMultiOption;

    /**
     * Stores the given options list by reference, so the question shares that list object with
     * whoever passed it in.
     */
    public SurveyQuestion(int id, int questionType, String title, String iconUrl, String placeholder, ArrayList<SurveyQuestionOption> options, String buttonText, boolean isMultiOption) {
        this.id = id;
        this.questionType = questionType;
        this.title = title;
        this.iconUrl = iconUrl;
        this.placeholder = placeholder;
        this.options = options;
        this.buttonText = buttonText;
        this.isMultiOption = isMultiOption;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. The options are rebuilt into a fresh
     * list through SurveyQuestionOption.CREATOR, and isMultiOption comes back true only when the
     * stored int is exactly 1.
     */
    private SurveyQuestion(Parcel source) {
        id = source.readInt();
        questionType = source.readInt();
        title = source.readString();
        iconUrl = source.readString();
        placeholder = source.readString();
        options = new ArrayList<>();
        source.readTypedList(options, SurveyQuestionOption.CREATOR);
        buttonText = source.readString();
        isMultiOption = (source.readInt() == 1);
    }

    public static SurveyQuestion.Builder builder() {
        return new SurveyQuestion.Builder();
    }

    /**
     * Defaults are -1 for id and questionType, empty strings for the texts, an empty option list
     * and single selection. build() does no checks, so an unset id reaches the question as -1.
     */
    public static class Builder {
        public int id = -1;
        public int questionType = -1;
        public String title = "";
        public String iconUrl = "";
        public String placeholder = "";
        public ArrayList<SurveyQuestionOption> options = new ArrayList<>();
        public String buttonText = "";
        public boolean isMultiOption = false;
        public Builder setId(int id) {
            this.id = id;
            return this;
        }
        public Builder setQuestionType(int questionType) {
            this.questionType = questionType;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }
        public Builder setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }
        /**
         * Appends in call order, and that order is the order of the options list. Adding option A
         * and then option B puts A at index 0 and B at index 1.
         */
        public Builder addOption(SurveyQuestionOption option) {
            this.options.add(option);
            return this;
        }
        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }
        public Builder setMultiOption(boolean isMultiOption) {
            this.isMultiOption = isMultiOption;
            return this;
        }
        /**
         * Each call hands over the builder's own options list, so questions built from one builder
         * share it, and a later addOption also changes questions that were already built.
         */
        public SurveyQuestion build() {
            return new SurveyQuestion(id, questionType, title, iconUrl, placeholder, options, buttonText, isMultiOption);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format read by the private Parcel constructor: two
        // ints, three Strings, the typed option list, a String, then the flag as 1 or 0.
        dest.writeInt(id);
        dest.writeInt(questionType);
        dest.writeString(title);
        dest.writeString(iconUrl);
        dest.writeString(placeholder);
        // Writes the option count and then each option through its own writeToParcel, so
        // SurveyQuestionOption must keep its read and write order in step.
        dest.writeTypedList(options);
        dest.writeString(buttonText);
        dest.writeInt(isMultiOption ? 1 : 0);
    }
    /**
     * Android looks up this static field by the name CREATOR when unparcelling a SurveyQuestion,
     * for example from a fragment's arguments Bundle.
     */
    public static Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel source) {
            return new SurveyQuestion(source);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };
}
