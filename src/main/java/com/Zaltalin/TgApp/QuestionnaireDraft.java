/*
 * Tracks a questionnaire block's answers while they are edited. addQuestions stores each loaded
 * question and a new QuestionnaireQuestion built from it, and the option methods change only those
 * edited objects. getChanges then compares each original with its edited one to find what differs.
 * The option methods find nothing for ids that were never added and return silently.
 */
package com.Zaltalin.TgApp;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireOption;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers of one questionnaire block being edited: the questions as loaded and an edited copy
 * of each, keyed by question id. An option is selected while it is not deleted and has a response
 * id other than NULL_ID; a new selection takes NEW_ID, and an answer the server already holds
 * (id above 0) is marked deleted instead of dropped, so the send can tell it to delete it.
 */
public class QuestionnaireDraft {
    /**
     * Keyed by question id; a later question with the same id replaces the earlier one in both
     * arrays.
     */
    private final SparseArray<QuestionnaireQuestion> original = new SparseArray<>();
    public final SparseArray<QuestionnaireQuestion> edited = new SparseArray<>();

    /**
     * Must run before any edit, because every option method looks questions up in edited.
     */
    public void addQuestions(List<QuestionnaireQuestion> questions) {
        for (QuestionnaireQuestion question : questions) {
            original.put(question.id, question);
            edited.put(question.id, new QuestionnaireQuestion(question));
        }
    }

    /**
     * Replaces entries with the same id and adds the others. Ids that are not in original are kept
     * in edited, but getChanges never sees them, because it walks original.
     */
    public void copyEditedFrom(QuestionnaireDraft other) {
        for (int i = 0; i < other.edited.size(); i++) {
            edited.put(other.edited.keyAt(i), new QuestionnaireQuestion(other.edited.valueAt(i)));
        }
    }

    /**
     * Each changed question's original paired with its edited copy, in question order.
     */
    public Map<QuestionnaireQuestion, QuestionnaireQuestion> getChanges() {
        // SparseArray keys iterate in ascending id order, and the LinkedHashMap keeps that order.
        // For example, questions 3, 7 and 12, with 7 and 12 changed, come back as 7 then 12.
        Map<QuestionnaireQuestion, QuestionnaireQuestion> changes = new LinkedHashMap<>();
        for (int i = 0; i < original.size(); i++) {
            QuestionnaireQuestion draft = edited.get(original.keyAt(i));
            if (draft != null && !original.valueAt(i).equals(draft)) {
                changes.put(original.valueAt(i), draft);
            }
        }
        return changes;
    }

    public boolean hasChanges() {
        // Rebuilds and compares the whole change map on every call.
        return !getChanges().isEmpty();
    }

    public void restoreOption(int questionId, int optionId) {
        QuestionnaireOption option = findOption(questionId, optionId);
        if (option != null) select(option);
    }

    public void removeOption(int questionId, int optionId) {
        QuestionnaireOption option = findOption(questionId, optionId);
        if (option != null) unselect(option);
    }

    /**
     * Radio-style selection: in one pass the chosen option is selected and every other option is
     * unselected. An optionId that matches nothing leaves every option unselected.
     */
    public void selectSingleOption(int questionId, int optionId) {
        QuestionnaireQuestion question = edited.get(questionId);
        if (question == null) return;
        for (QuestionnaireOption option : question.options) {
            if (option.id == optionId) select(option);
            else unselect(option);
        }
    }

    public void removeSingleOption(int questionId, int optionId) {
        removeOption(questionId, optionId);
    }

    public void setAnswerText(int questionId, int optionId, String text) {
        QuestionnaireOption option = findOption(questionId, optionId);
        // The text is stored whether or not the option is selected.
        if (option != null) option.answeredText = text;
    }

    /**
     * Clearing isDeleted revives an answer marked for deletion. NEW_ID is set only when there is
     * no response id, so a server id such as 17 stays 17 on restore.
     */
    private void select(QuestionnaireOption option) {
        option.isDeleted = false;
        if (option.idMemberResponse == QuestionnaireOption.NULL_ID) {
            option.idMemberResponse = QuestionnaireOption.NEW_ID;
        }
    }

    private void unselect(QuestionnaireOption option) {
        // A positive id (for example 17) is kept and only flagged, so the deletion can refer to
        // it. Any other id, such as NEW_ID for an unsent pick, is simply reset to NULL_ID.
        if (option.idMemberResponse > 0) {
            option.isDeleted = true;
        } else {
            option.idMemberResponse = QuestionnaireOption.NULL_ID;
        }
    }

    /**
     * Returns the first option with that id inside the edited question, or null when the question
     * or the option is absent.
     */
    private QuestionnaireOption findOption(int questionId, int optionId) {
        QuestionnaireQuestion question = edited.get(questionId);
        if (question == null) return null;
        for (QuestionnaireOption option : question.options) {
            if (option.id == optionId) return option;
        }
        return null;
    }
}
