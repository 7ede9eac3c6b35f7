/*
 * Renders a list of Toggleable items as two kinds of rows. Enabled items become title rows with
 * their click handling removed. Other items become value rows. Each row shows a label and a detail
 * in two TextViews, with the AppUtils font applied. The adapter reads rows from its own copy of
 * the list it was given. Every getView call inflates a new row instead of reusing convertView.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ReferralsListAdapter extends ArrayAdapter<Toggleable> {

    /**
     * A copy taken at construction. getView reads positions from it, while ArrayAdapter itself was
     * given the caller's list.
     */
    private ArrayList<Toggleable> items;
    private Context context;
    private LayoutInflater inflater;

    public ReferralsListAdapter(Context context, ArrayList<Toggleable> items) {
        super(context, 0, items);
        this.context = context;
        this.items = new ArrayList<Toggleable>();
        this.items.addAll(items);
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = new ViewHolder();
        Toggleable item = items.get(position);
        // For a null item, convertView is returned unchanged and may be null.
        if (item != null) {
            // Enabled items must be EnabledItem and disabled items DisabledQuadItem, or the cast
            // below fails.
            if (item.isEnabled()) {
                EnabledItem aItem = (EnabledItem) item;
                // Inflated with no parent and without reusing convertView, so every call builds a
                // new row.
                rowView = inflater.inflate(R.layout.row_item_cabecera_seccion_doble, null);
                //Deshabilitamos los clicks de la fila de cabecera
                rowView.setOnClickListener(null);
                rowView.setOnLongClickListener(null);
                rowView.setLongClickable(false);
                holder.title1 = (TextView) rowView.findViewById(R.id.txt_titulo_1);
                AppUtils.applyTradeGothic(context, holder.title1);
                holder.title1.setText(aItem.getLabel());
                holder.title2 = (TextView) rowView.findViewById(R.id.txt_titulo_2);
                AppUtils.applyTradeGothic(context, holder.title2);
                holder.title2.setText(aItem.getDetail());
            } else {
                DisabledQuadItem aItem = (DisabledQuadItem) item;
                rowView = inflater.inflate(R.layout.row_item_cabecera_bloque_doble, null);
                holder.value1 = (TextView) rowView.findViewById(R.id.txt_valor_1);
                AppUtils.applyTradeGothic(context, holder.value1);
                holder.value1.setText(aItem.getLabel());
                holder.value2 = (TextView) rowView.findViewById(R.id.txt_valor_2);
                AppUtils.applyTradeGothic(context, holder.value2);
                holder.value2.setText(aItem.getDetail());
            }
        }
        return rowView;
    }

    /**
     * Created on each call and never attached to the row, so it only groups the views looked up
     * during one getView.
     */
    static class ViewHolder {
        TextView title1;
        TextView title2;
        TextView value1;
        TextView value2;
    }
}
