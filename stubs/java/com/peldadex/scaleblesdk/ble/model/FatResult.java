// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): one reading the scale sends: the weight and the body's measured resistance (impedance, ohms; negative when the feet made no contact).
package com.peldadex.scaleblesdk.ble.model;

public class FatResult {
    private final float weight;
    private final int resistance;
    private final long timeMillis;

    public FatResult(float weight, int resistance, long timeMillis) {
        this.weight = weight;
        this.resistance = resistance;
        this.timeMillis = timeMillis;
    }

    public float getWeight() {
        return weight;
    }

    public int getResistance() {
        return resistance;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public String toString() {
        return "FatResult{weight=" + weight + ", resistance=" + resistance + ", time=" + timeMillis + "}";
    }
}
