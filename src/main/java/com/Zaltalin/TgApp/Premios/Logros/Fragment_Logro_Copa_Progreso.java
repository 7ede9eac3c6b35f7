/*
 * Shows one achievement's completion percentage as a text label and a cup-style progress bar. The
 * value does not come from fragment arguments: onCreateView reads the static
 * Activity_Logro_Progreso.logroProgress, so that field must be set before this view is inflated,
 * and later changes appear only after the view is inflated again. An exception while reading or
 * binding is logged under the tg-android tag, and the inflated layout is still returned.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

public class Fragment_Logro_Copa_Progreso extends Fragment {
    private View rootView;
    private TextView titleText;
    private TextView valueText;
    private PogressBarCopaPremios progressBar;
    private int progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tab_logro_copa_progreso,
                container, false);
        try {
            progress = Activity_Logro_Progreso.logroProgress;
            showProgress(progress);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return rootView;
    }

    /**
     * Looks up both labels and the bar inside rootView, so it must run after inflation. For
     * example, a progress of 75 shows as 75% and sets the bar to 75; no clamping to a range
     * happens here.
     */
    private void showProgress(int progress) {
        titleText = (TextView) rootView.findViewById(R.id.txt_titulo_progreso);
        AppUtils.applyTradeGothic(getActivity(), titleText);

        valueText = (TextView) rootView.findViewById(R.id.txt_valor_progreso);
        AppUtils.applyTradeGothic(getActivity(), valueText);
        valueText.setText(String.valueOf(progress) + "%");

        progressBar = (PogressBarCopaPremios) rootView.findViewById(R.id.pb_copa_progreso);
        progressBar.setProgress(progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
