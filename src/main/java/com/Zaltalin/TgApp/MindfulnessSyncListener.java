/*
 * Receives loaded mindfulness details, one or a list, and asks for view and toolbar setup.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

public interface MindfulnessSyncListener {
    void onDetailsLoaded(ArrayList<MindfulnessDetails> list);
    void onDetailLoaded(MindfulnessDetails mindfulnessDetails);
    void bindViews();
    void setupToolbar();
}
