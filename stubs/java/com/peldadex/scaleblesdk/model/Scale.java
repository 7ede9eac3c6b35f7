// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): what is known of the connected scale.
package com.peldadex.scaleblesdk.model;

public class Scale {
    private static final Scale INSTANCE = new Scale();
    private int bleVersion;

    public static Scale getInstance() {
        return INSTANCE;
    }

    public void setBleVersion(int version) {
        bleVersion = version;
    }

    public int getBleVersion() {
        return bleVersion;
    }
}
