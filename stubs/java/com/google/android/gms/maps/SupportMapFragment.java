// Stand-in for Google Maps' SupportMapFragment (served play-services-maps is androidx-only): a support Fragment that hands out its GoogleMap once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        map = new GoogleMap(screen);
        return screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback callback : ready) deliver(callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    // The callback gets the map on the main thread, once the fragment's view exists.
    public void getMapAsync(OnMapReadyCallback callback) {
        // Real getMapAsync must be called on the main thread and throws otherwise; this stub
        // accepts calls from any thread.
        if (map == null) waiting.add(callback);
        else deliver(callback);
    }

    private void deliver(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (map != null) callback.onMapReady(map);
                else waiting.add(callback);
            }
        });
    }
}
