/*
 * Holds the fixed ids, type and text of one answer, plus two values that change on screen: the
 * free text and the chosen flag, both kept as strings.
 */
package com.Zaltalin.TgApp;

/**
 * One answer of a club survey question (old "Encuestas" screens), as the survey service lists it:
 * its type ("0" choice, "1" choice with a free text), its text, and the choice and free text the
 * member gives it on screen.
 */
public class SurveyAnswer2 {

    private final String textField;
    private final String masterAnswerId;
    private final String questionId;
    private final String type;
    private final String answerId;
    private final String title;
    /**
     * Starts as the constructor's value, is replaced by setValue, and is what getFreeText returns.
     */
    private String value;
    /**
     * A string, not a boolean: it starts as "false" and callers set it. Compare it with "true"
     * rather than testing it as a flag.
     */
    private String selected = "false";

    public SurveyAnswer2(String textField, String masterAnswerId, String questionId, String type, String answerId, String title, String value) {
        this.textField = textField;
        this.masterAnswerId = masterAnswerId;
        this.questionId = questionId;
        this.type = type;
        this.answerId = answerId;
        this.title = title;
        this.value = value;
    }

    public String getTextField() {
        return textField;
    }

    public String getMasterAnswerId() {
        return masterAnswerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getTitle() {
        return title;
    }

    /** The free text the member wrote for this answer. */
    public String getFreeText() {
        return value;
    }

    /**
     * Writes the same field that getFreeText reads.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /** "true" when the member chose this answer. */
    public String isSelected() {
        return selected;
    }

    /**
     * Any string is accepted; only the exact value "true" means chosen.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
