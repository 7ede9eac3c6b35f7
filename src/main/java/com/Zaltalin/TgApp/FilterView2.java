/*
 * Gives a single-choice list its view calls: option ids and texts as two lists, the chosen id, an
 * empty-choice error, and closing.
 */
package com.Zaltalin.TgApp;

import java.util.List;

/**
 * View of a single-choice list driven by SingleSelectPresenter.
 */
public interface FilterView2 {
    void showOptions(List<Integer> optionIdList, List<String> optionTextList);

    void showSelection(int selectedId);

    void showNoSelectionError();

    void finishWithSelection(int id);

    void finishUnchanged();
}
