/*
 * Holds the question list of one block; nothing in this class assigns it, so it stays null when
 * the reply has no list.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import java.util.List;

/**
 * A block of questions of the induction questionnaire.
 */
public class BlocksInductionQuestionnaire {

    private List<QuestionInduction> questions;

    public List<QuestionInduction> getQuestions() {
        return questions;
    }
}
