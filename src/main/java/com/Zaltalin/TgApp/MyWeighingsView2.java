package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * View for the weighings summary; measurements arrive as already formatted strings.
 */
public interface MyWeighingsView2 {
    void setWeighings(ArrayList<Weighings> weighingList, String weighingDate);

    void setWeight(String weight);

    void setImc(String imc);

    void showEmptyView();

    void hideEmptyView();

    void setFat(String fat);

    void setVisceralFat(String visceralFat);

    void setBone(String bone);

    void setWater(String water);

    void setMuscle(String muscle);

    void setBloodPressure(String bloodPressure);

    void setImageProgress(String imageProgressUrl);

    void addInsertView(View insertView);

    void showProgress();

    void hideProgress();
}
