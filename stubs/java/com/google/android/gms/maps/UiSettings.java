// Stand-in for Google Maps' UiSettings (served play-services-maps is androidx-only): which map controls are shown.
package com.google.android.gms.maps;

/**
 * Covers only zoom controls and compass; the Maps SDK's also covers gestures.
 */
public final class UiSettings {
    private final Runnable onChange;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        onChange.run();
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        onChange.run();
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
