/*
 * List adapter that shows each IndexedLabel as an upper-cased row label in the font applied by
 * AppUtils.applyTradeGothic.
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

public class MuscleGroupAdapter2 extends ArrayAdapter<IndexedLabel> {

    private ArrayList items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list goes to ArrayAdapter, which supplies the row count, and is also copied into a
     * private list used for labels, so labels reflect the contents at construction.
     */
    public MuscleGroupAdapter2(Context context, ArrayList<IndexedLabel> list) {

        super(context, 0, list);

        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static class MuscleGroupViewHolder {

        TextView label;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Create a view of the standard list view item
        View rowView = inflater.inflate(R.layout.row_salud_tab_grafica_list_grupos_musculares, null);


        // Any failure while binding, such as a position outside the private copy, is logged and
        // the inflated row is still returned with the layout's own text.
        try {

            MuscleGroupViewHolder holder = new MuscleGroupViewHolder();
            IndexedLabel temporal = (IndexedLabel) items.get(position);
            holder.label = (TextView) rowView.findViewById(R.id.txt_grupo_musculares);
            AppUtils.applyTradeGothic(this.context, holder.label);
            holder.label.setText(temporal.getLabel().toUpperCase());


        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }

        return rowView;
    }
}
