/*
 * Callbacks a categories screen forwards: view ready, view destroyed, item clicked.
 */
package com.Zaltalin.TgApp;

import android.view.View;

public interface CategoriesView {
    void onViewReady(View v);
    void onDestroyView();
    void onCategoryClick(int position);
}
