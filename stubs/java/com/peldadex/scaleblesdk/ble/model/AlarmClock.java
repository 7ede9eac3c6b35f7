// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): an alarm set on the scale.
package com.peldadex.scaleblesdk.ble.model;

public class AlarmClock {
    private final int hour;
    private final int minute;
    private final boolean enabled;

    public AlarmClock(int hour, int minute, boolean enabled) {
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "AlarmClock{%02d:%02d, enabled=%b}", hour, minute, enabled);
    }
}
