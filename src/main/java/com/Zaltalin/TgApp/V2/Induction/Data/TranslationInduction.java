/*
 * Holds one language's texts; nothing here marks which language it is, so the owner's list order
 * decides.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

/**
 * Title and description of a questionnaire, question or option in one language.
 */
public class TranslationInduction {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
