/*
 * Declares the templates screen: a template list or a single template, an error message, a flag
 * set through setLoading, a loading dialog shown and hidden around assignment, toolbar setup and
 * closing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public interface WorkoutTemplatesView {
    void showTemplates(ArrayList<WorkoutTemplates> templates);

    void showError(String string);

    void showTemplate(WorkoutTemplates template);

    void setLoading(boolean enable);

    void hideLoadingDialog();

    void showLoadingDialog();

    void setupToolbar();

    void close();
}
