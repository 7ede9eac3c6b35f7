/*
 * Input contract for the nutrition screen presenter, implemented by NutritionPresenter2. It covers
 * date changes, diet and menu choices, menu saves, and water-glass ticks, which arrive with the
 * clicked id, eight glass flags, boolProg and the screen date. showNutrition and showMenu pass
 * data to the progress model or the view, and release drops both.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

public interface NutritionEvents {
    void onDateChanged(Date date);
    void onDietToggled(int id, boolean checked);
    void onMenuSelected(Menu menu);
    void showMenu(Menu menu);
    void onMenuSaved(Menu menu, boolean checked, String ingestionName);
    void showNutrition(InfoNutrition infoNutrition, ArrayList<Ingestion> ingestions1, ArrayList<Ingestion> ingestions2, Date date, ArrayList<IngestionProgressDiet> progressDiets);
    void onGlassOfWaterChecked(int id, boolean boolA, boolean boolB, boolean boolC, boolean boolD,
                               boolean boolE, boolean boolF, boolean boolG, boolean boolH, boolean boolProg, Date date);
    void release();
}
