/*
 * Contract for detail-screen input: a clicked id, date changes or resets, state restore, and
 * release.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import java.util.Date;

public interface DetailController {
    void onDetailClicked(int id);
    void restoreState(Bundle savedInstanceState);
    void onDateReset(Date date);
    void release();
    void onDateChanged(Date date);
}
