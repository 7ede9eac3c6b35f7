/*
 * Final references to a block's id, title and question list. The list is stored as passed, so
 * later changes the caller makes to it show through.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;

import java.util.ArrayList;

/**
 * A block of a questionnaire: its id, title and questions.
 */
public class SectionItem {
    public final int sectionId;
    public final String sectionName;
    public final ArrayList<QuestionnaireQuestion> questions;

    public SectionItem(int sectionId, String sectionName, ArrayList<QuestionnaireQuestion> questions) {
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.questions = questions;
    }
}
