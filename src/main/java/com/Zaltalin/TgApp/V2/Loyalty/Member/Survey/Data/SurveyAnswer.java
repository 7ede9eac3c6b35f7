/*
 * Holds one survey's score choice and its two answer lists as final fields, ready to send.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import java.util.ArrayList;

/**
 * The answers to one experience survey as they are sent: the score chosen (idExperienceChoice)
 * and the answers to the positive or the negative questions.
 */
public class SurveyAnswer {
    public final int idExperienceChoice;
    public final ArrayList<SurveyQuestionAnswer> positiveQuestions;
    public final ArrayList<SurveyQuestionAnswer> negativeQuestions;

    /**
     * The lists are stored as given, not copied, so later changes to them show here; nothing
     * checks them for null.
     */
    public SurveyAnswer(int idExperienceChoice, ArrayList<SurveyQuestionAnswer> positiveQuestions, ArrayList<SurveyQuestionAnswer> negativeQuestions) {
        this.idExperienceChoice = idExperienceChoice;
        this.positiveQuestions = positiveQuestions;
        this.negativeQuestions = negativeQuestions;
    }
}
