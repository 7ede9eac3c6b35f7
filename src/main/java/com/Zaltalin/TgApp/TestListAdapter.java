/*
 * Shows a list of Selectable2 rows in two layouts: selectable rows as sections with two titles,
 * and the rest as blocks with two values. getView picks the layout from isSelectable, and it
 * reuses a recycled view only when its ViewHolder was built for the same kind. It casts the row to
 * SelectableItem or UnselectableItem before binding its label and description. Exceptions are
 * logged rather than thrown, so a bad row yields an unbound or stale view instead of a crash.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class TestListAdapter extends ArrayAdapter<Selectable2> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * These fields keep the item cast for the row being bound; each holds the last item of its
     * type.
     */
    private SelectableItem sectionItem;
    private UnselectableItem blockItem;
    private ArrayList<Selectable2> items;

    public TestListAdapter(Context context, ArrayList<Selectable2> items) {
        super(context, 0, items);
        this.context = context;
        // getView reads rows from this copy, so later changes to the caller's list do not reach
        // the rows it binds.
        this.items = new ArrayList<Selectable2>();
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        TextView title1;
        TextView title2;
        TextView value1;
        TextView value2;
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        View rowView = vi;
        try {
            Selectable2 row = items.get(position);
            ViewHolder holder = null;

            // A row is inflated when vi is null or was built for the other row type.
            if (vi == null || (((ViewHolder) vi.getTag()).title1 != null) != row.isSelectable()) {
                holder = new ViewHolder();
                if (row.isSelectable()) {
                    sectionItem = (SelectableItem) row;
                    // Inflating with a null parent applies no parent layout parameters to the row.
                    rowView = inflater.inflate(R.layout.row_item_seccion_listado_test_generico, null);
                    holder.title1 = (TextView) rowView.findViewById(R.id.txt_titulo_1);
                    AppUtils.applyTradeGothic(context, holder.title1);
                    holder.title2 = (TextView) rowView.findViewById(R.id.txt_titulo_2);
                    AppUtils.applyTradeGothic(context, holder.title2);
                    rowView.setTag(holder);
                } else {
                    blockItem = (UnselectableItem) row;
                    rowView = inflater.inflate(R.layout.row_item_bloque_listado_test_generico, null);
                    holder.value1 = (TextView) rowView.findViewById(R.id.txt_valor_1);
                    AppUtils.applyTradeGothic(context, holder.value1);
                    holder.value2 = (TextView) rowView.findViewById(R.id.txt_valor_2);
                    AppUtils.applyTradeGothic(context, holder.value2);
                    rowView.setTag(holder);
                }
            } else {
                holder = (ViewHolder) rowView.getTag();
                if (row.isSelectable()) {
                    sectionItem = (SelectableItem) row;
                } else {
                    blockItem = (UnselectableItem) row;
                }
            }

            // Both binding blocks run for every row. Only the block matching the row's layout has
            // views in the holder; the other fails on null views, and its exception is logged.
            try {
                holder.title1.setText(sectionItem.getLabel());
                holder.title2.setText(sectionItem.getDescription());
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
            try {
                holder.value1.setText(blockItem.getLabel());
                holder.value2.setText(blockItem.getDescription());
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return rowView;
    }
}
