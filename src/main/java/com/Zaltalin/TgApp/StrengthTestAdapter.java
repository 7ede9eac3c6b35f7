/*
 * An array adapter that inflates or reuses a row per position and fills its single label.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * List of the muscle groups of a strength test; each row shows the muscle group name in upper case and the item is the model itself.
 */
public class StrengthTestAdapter extends ArrayAdapter<Model_TestFuerza> {

    private LayoutInflater inflater;

    public StrengthTestAdapter(Context context, ArrayList<Model_TestFuerza> list) {
        // Layout id 0 is passed because getView inflates the row itself, so the base class's
        // default layout is never used.
        super(context, 0, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list offers one; a new row is inflated only when
        // convertView is null.
        View rowView = convertView != null ? convertView
                : inflater.inflate(R.layout.row_salud_tab_grafica_list_grupos_musculares, parent, false);
        TextView label = (TextView) rowView.findViewById(R.id.txt_grupo_musculares);
        AppUtils.applyTradeGothic(getContext(), label);
        // Each item needs a non-null muscle group name, since it is upper-cased directly.
        label.setText(getItem(position).getGrupoMuscular().toUpperCase());
        return rowView;
    }
}
