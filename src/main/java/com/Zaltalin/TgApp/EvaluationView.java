/*
 * Screen driven by FormPresenter: expand a category by index (-1 for none), open forms, show the
 * evaluation, report errors and close.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

public interface EvaluationView {
    void showEmpty();

    void showCategoryForms(int index);

    void showFormAt(int index);

    void showEvaluation(@NonNull HealthScoreData evaluation);

    void closeWithTransition();

    void close();

    void showLoadError();
}
