/*
 * Only selected can change after reading, so an option's id and texts stay fixed.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import java.util.List;

/**
 * One answer option of an induction question; selected is the member's choice, sent back on
 * submit.
 */
public class OptionsInductionQuestionnaire {

    private int id;
    private List<TranslationInduction> translations;
    private boolean selected;

    public int getId() {
        return id;
    }

    public List<TranslationInduction> getTranslations() {
        return translations;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This is the only setter in the questionnaire tree; the member's answers are recorded here on
     * each option.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
