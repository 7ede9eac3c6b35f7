/*
 * Ties a question id to its translated texts and option list; both lists are returned as stored
 * and may be null.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import java.util.List;

/**
 * One question of the induction questionnaire with its options.
 */
public class QuestionInduction {

    private int id;
    private List<TranslationInduction> translations;
    private List<OptionsInductionQuestionnaire> options;

    public int getId() {
        return id;
    }

    public List<TranslationInduction> getTranslations() {
        return translations;
    }

    public List<OptionsInductionQuestionnaire> getOptions() {
        return options;
    }
}
