// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): works out body composition from a reading and the person's data, with published bioimpedance estimates (Sun et al. 2003 fat-free mass; Deurenberg 1991 without impedance; Katch-McArdle BMR).
package com.peldadex.scaleblesdk.util;

import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MeasureResultAnalyzer {
    private static final MeasureResultAnalyzer INSTANCE = new MeasureResultAnalyzer();
    private static final float WATER_OF_FAT_FREE = 0.732f;
    private static final float BONE_OF_FAT_FREE = 0.05f;

    private String weightUnit = "KG";

    public static MeasureResultAnalyzer getInstance() {
        return INSTANCE;
    }

    // The unit the scale displays ("KG" or "LB"), as the scale last reported it.
    public void setWeightUnit(String unit) {
        weightUnit = unit;
    }

    public MeasureResult getMeasureResult(FatResult fatResult, ScaleUser user) {
        float w = fatResult.getWeight();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fatResult.getTimeMillis()));
        int h = user.getHeight();
        if (w <= 0f || h <= 0) {
            return new MeasureResult(round(w), weightUnit, time, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f);
        }
        boolean man = user.getSex() == 1;
        float bmi = w / ((h / 100f) * (h / 100f));
        int r = fatResult.getResistance() > 0 ? fatResult.getResistance() : user.getImpedance();
        float fatFree;
        if (r > 0) {
            fatFree = man
                    ? -10.68f + 0.65f * h * h / r + 0.26f * w + 0.02f * r
                    : -9.53f + 0.69f * h * h / r + 0.17f * w + 0.02f * r;
        } else {
            float fatPercent = 1.2f * bmi + 0.23f * user.getAge() - 10.8f * (man ? 1 : 0) - 5.4f;
            fatFree = w * (1f - fatPercent / 100f);
        }
        fatFree = Math.max(0.3f * w, Math.min(fatFree, 0.97f * w));
        float fat = (w - fatFree) / w * 100f;
        float bone = BONE_OF_FAT_FREE * fatFree;
        float muscle = fatFree - bone;
        float water = WATER_OF_FAT_FREE * fatFree / w * 100f;
        float protein = (fatFree * (1f - WATER_OF_FAT_FREE) - bone) / w * 100f;
        float bmr = 370f + 21.6f * fatFree;
        // Rough visceral rating: grows with fat above the healthy mean, BMI above 22 and age above 30.
        float visceral = 5f + (fat - (man ? 15f : 22f)) * 0.5f + (bmi - 22f) * 0.8f + (user.getAge() - 30) * 0.08f;
        visceral = Math.max(1f, Math.min(30f, Math.round(visceral)));
        return new MeasureResult(round(w), weightUnit, time, round(bmi), Math.round(bmr), round(fat), round(muscle),
                round(bone), round(water), round(protein), visceral);
    }

    public OfflineMeasureResult getOfflineMeasureResult(FatResult fatResult, ScaleUser user) {
        return new OfflineMeasureResult(getMeasureResult(fatResult, user));
    }

    private static float round(float value) {
        return Math.round(value * 10f) / 10f;
    }
}
