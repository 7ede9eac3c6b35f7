/*
 * Shows a list of follow-up records as rows, each with the record number, date and notes set in
 * the Trade Gothic font through AppUtils. The constructor keeps its own copy of the given list,
 * and getView reads row data from that copy by position. The ArrayAdapter base class is given the
 * caller's list.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.Seguimiento.Model_ListadoFechaSeguimiento;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FollowUpAdapter extends ArrayAdapter<Model_ListadoFechaSeguimiento> {

    private Context context;
    private ArrayList<Model_ListadoFechaSeguimiento> items;
    private LayoutInflater inflater;

    public FollowUpAdapter(Context context, ArrayList<Model_ListadoFechaSeguimiento> items) {
        super(context, 0, items);

        this.context = context;
        // Row data is read from this separate copy, so adds or removes made later on the caller's
        // list do not change what getView reads.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        TextView numberView;
        TextView dateView;
        TextView notesView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new row from the layout with no parent, and the ViewHolder only
        // groups the three lookups for this row.
        View rowView = inflater.inflate(R.layout.row_salud_tab_datos_seguimiento_list_fechas, null);

        // Any failure while filling the row, such as a position outside the copy, is logged, and
        // the row is still returned with the fields set before the failure.
        try {
            ViewHolder holder = new ViewHolder();
            Model_ListadoFechaSeguimiento m = items.get(position);

            holder.numberView = (TextView) rowView.findViewById(R.id.txt_num_registro);
            AppUtils.applyTradeGothic(context, holder.numberView);
            // String.valueOf keeps setText from treating a numeric value as a string resource id.
            holder.numberView.setText(String.valueOf(m.getNumRegistro()));

            holder.dateView = (TextView) rowView.findViewById(R.id.txt_fecha);
            AppUtils.applyTradeGothic(context, holder.dateView);
            holder.dateView.setText(m.getFecha());

            holder.notesView = (TextView) rowView.findViewById(R.id.txt_observaciones);
            AppUtils.applyTradeGothic(context, holder.notesView);
            holder.notesView.setText(m.getObservaciones());

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return rowView;
    }
}
