/*
 * Contract for the profile form: loading, teardown, radio-group changes and button clicks.
 */
package com.Zaltalin.TgApp;

import android.widget.RadioGroup;

public interface UserFormPresenter {
    void loadData();
    void onDestroy();
    void onCheckedChanged(RadioGroup radioGroup, int option);
    void onClick(int option);
}
