package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

public interface TemplateListView
{
    /**
     * Callbacks for the template list: selection, display and routine assignment.
     */
    void assignRoutine(int pageId);

    void loadTemplates(int pos);

    void showTemplate(WorkoutTemplates template);

    void onDetach();
}
