/*
 * Root of the questionnaire tree: blocks hold QuestionInduction items, which hold
 * OptionsInductionQuestionnaire items, and each level carries its own TranslationInduction list.
 * Both getters return the stored lists, which may be null.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import java.util.List;

/**
 * The induction questionnaire as the server sends it, read with Gson.
 */
public class InductionQuestionnaireDbo {

    private List<TranslationInduction> translations;
    private List<BlocksInductionQuestionnaire> blocks;

    public List<TranslationInduction> getTranslations() {
        return translations;
    }

    public List<BlocksInductionQuestionnaire> getBlocks() {
        return blocks;
    }
}
