/*
 * Shows an achievement's description text. Like the progress tab, it reads shared static state,
 * Activity_Logro_Progreso.logroDetail, when its view is inflated, so that field must be filled
 * first.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Fragment_Logro_Descripcion extends Fragment {
    private TextView descriptionText;
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_logro_descripcion,
                container, false);
        try {
            // A null description leaves the label empty. A failed lookup or font call is logged,
            // and the layout is returned regardless.
            description = Activity_Logro_Progreso.logroDetail;

            descriptionText = (TextView) rootView.findViewById(R.id.txt_descripcion_logro);
            AppUtils.applyTradeGothic(getActivity(), descriptionText);
            descriptionText.setText(description);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
