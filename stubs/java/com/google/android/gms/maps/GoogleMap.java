// Stand-in for Google Maps' GoogleMap (served play-services-maps is androidx-only): keeps the map type, camera, controls and markers, and shows the place as text.
package com.google.android.gms.maps;

import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final TextView screen;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings;
    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);

    GoogleMap(TextView screen) {
        this.screen = screen;
        uiSettings = new UiSettings(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
        show();
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    public int getMapType() {
        return mapType;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        show();
    }

    public void animateCamera(CameraUpdate update) {
        // This stub moves at once, with no animation, unlike the real map.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    // The my-location layer is never switched on here, so there is no location fix.
    public Location getMyLocation() {
        return null;
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        // Real map types also include none, terrain and hybrid; this stub shows any type but
        // satellite as normal.
        text.append(String.format(Locale.US, "%.5f, %.5f  (%s, zoom %.0f)",
                camera.target.latitude, camera.target.longitude,
                mapType == MAP_TYPE_SATELLITE ? "satellite" : "normal", camera.zoom));
        for (Marker marker : markers) {
            text.append('\n').append("\u25CF ");
            if (marker.getTitle() != null) text.append(marker.getTitle());
            if (marker.getSnippet() != null) text.append(" - ").append(marker.getSnippet());
            if (marker.getPosition() != null) {
                text.append(String.format(Locale.US, " (%.5f, %.5f)", marker.getPosition().latitude, marker.getPosition().longitude));
            }
        }
        screen.setText(text);
    }
}
