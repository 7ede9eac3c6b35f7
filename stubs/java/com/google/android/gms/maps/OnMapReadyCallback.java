// Stand-in for Google Maps' OnMapReadyCallback (served play-services-maps is androidx-only).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
