// Stand-in for Google Maps' CameraUpdateFactory (served play-services-maps is androidx-only).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    // Zoom levels run from 2 (whole world) to 21 (buildings).
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Real factory keeps any zoom; the map clamps it.
        return new CameraUpdate(latLng, Math.max(2f, Math.min(zoom, 21f)));
    }
}
