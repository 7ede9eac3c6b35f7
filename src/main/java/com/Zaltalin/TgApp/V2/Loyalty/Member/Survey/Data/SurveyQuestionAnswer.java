/*
 * Holds one answer to a survey question: the question id and type, a text, the selected option ids
 * and a boolean flag. It is assembled through Builder, which keeps the option ids in ascending
 * order as they are added. The answer is not Parcelable and has no setters after build.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;
import java.util.Collections;

public class SurveyQuestionAnswer {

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
     * The text of the answer.
     */
    public final String text;

    /**
     * The id of the selected options.
     */
    public final ArrayList<Integer> options;

    /**
     * Set only through Builder.setOption, and defaults to false.
     */
    public final boolean option;

    public SurveyQuestionAnswer(int id, int questionType, String text, ArrayList<Integer> options, boolean option) {
        this.id = id;
        this.questionType = questionType;
        this.text = text;
        this.options = options;
        this.option = option;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Defaults are -1 for id and questionType, an empty text, no options and a false flag. build()
     * validates nothing.
     */
    public static class Builder {
        private int id = -1;
        private int questionType = -1;
        private String text = "";
        ArrayList<Integer> options = new ArrayList<>();
        boolean option = false;
        public Builder setId(int id) {
            this.id = id;
            return this;
        }
        public Builder setQuestionType(int questionType) {
            this.questionType = questionType;
            return this;
        }
        public Builder setText(String text) {
            this.text = text;
            return this;
        }
        public Builder setOption(boolean option) {
            this.option = option;
            return this;
        }
        /**
         * The list is re-sorted after each add, so it stays ascending whatever the call order. For
         * example, adding 5 and then 2 gives [2, 5]. Duplicates are kept, so adding 3 twice gives
         * [3, 3].
         */
        public Builder addOption(int option) {
            this.options.add(option);
            Collections.sort(this.options);
            return this;
        }
        public SurveyQuestionAnswer build() {
            // Passes the builder's list itself, so further addOption calls on this builder also
            // change the built answer.
            return new SurveyQuestionAnswer(id, questionType, text, options, option);
        }
    }
}
