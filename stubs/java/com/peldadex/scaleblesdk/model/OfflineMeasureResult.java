// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): a weighing the scale stored while no phone was connected.
package com.peldadex.scaleblesdk.model;

public class OfflineMeasureResult extends MeasureResult {

    public OfflineMeasureResult(MeasureResult result) {
        super(result.getWeight(), result.getWeightUnit(), result.getMeasureTime(), result.getBmi(), result.getBmr(),
                result.getFat(), result.getMuscleVolume(), result.getBoneVolume(), result.getWaterRate(),
                result.getProtein(), result.getVisceralFat());
    }
}
