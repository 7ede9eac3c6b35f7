/*
 * Screen operations NutritionPresenter2 calls: date display, nutrition and summary panels, a menu
 * list with its enabled state, progress and loading indicators, messages and the water-glass
 * controls. The glass setters form a chain: the second glass through the fifth, then setVisible,
 * the seventh, the eighth and setOptionC, in the order onGlassOfWaterChecked enables them.
 * setGlasses takes eight positional booleans, so their order matters.
 */
package com.Zaltalin.TgApp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

public interface NutritionView2 {
    void restoreState(Bundle outState);

    void setDate(Date date);

    void showDate(Date date);

    void showNutrition(InfoNutrition nutritionGetApiRest);

    void showMenu(Menu menu);

    void showList(ArrayList<RequestStatus> items);

    void showProgress();

    void showItems(ArrayList<RequestStatus> items);

    void showNutritionSummary(InfoNutrition nutritionGetApiRest);

    void showEmpty();

    void showMessage(String summary, String description);

    void scrollToTop();

    void refreshList();

    void showLoading();

    void setThirdGlassEnabled(boolean enabled);

    void setFifthGlassEnabled(boolean enabled);

    void setFourthGlassEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setSecondGlassEnabled(boolean enabled);

    void setSeventhGlassEnabled(boolean enabled);

    void setEighthGlassEnabled(boolean enabled);

    void setOptionC(boolean optionC);

    void setListEnabled(boolean enabled);

    void setGlasses(boolean doubleGlass, boolean listGlasses, boolean noonSnack, boolean afternoonSnack, boolean nightSnack
            , boolean extraSnack1, boolean extraSnack2, boolean extraSnack3);

    void showWaterText(String message1);

    void openQrScreen();

    void setTitle(int titleStringId);

    void hideLoading();

    void setBackground(View itemView, Drawable background);
}
