/*
 * Screen operations the detail presenter drives: a loading dialog, data and no-data layouts with a
 * text message, the week calendar's start day and date, and summary and detail panels built from
 * InfoNutrition. showSummary gets the progress percent and calories the model computes from the
 * same nutrition. showDetails gets second ingestions before first ones.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.util.ArrayList;
import java.util.Date;

public interface DetailView {
    void setUpDateControls(Bundle outState);
    void showLoadingDialog();
    void showNoDataLayout();
    void startWeekOnMonday();
    void dismissLoadingDialog();
    void setDetailsButtonListener();
    void bindViews(View itemView);
    void startWeekOnSunday();
    void showText(String message);
    void setDateSelectorDate(Date date);
    void setCalendarWeekDate(Date date);
    void showDataLayout();
    void applyFonts();
    void showDetails(InfoNutrition nutritionGetApiRest
            , ArrayList<Ingestion> secondIngestions
            , ArrayList<Ingestion> firstIngestions
            , ArrayList<IngestionProgressDiet> dietProgressItems);
    void showSummary(InfoNutrition nutritionGetApiRest
            , int progressPercentage
            , int progressCalories);
    void showMessage(String summary, String description);
}
