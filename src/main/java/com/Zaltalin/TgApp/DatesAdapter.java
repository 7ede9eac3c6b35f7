/*
 * List adapter that renders one row per Model_ListadoFechas entry, showing a value, a record
 * number and a date. The constructor copies the given list into its own field, while the
 * superclass keeps the list that was passed in. getView fills each row from the copy by position.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class DatesAdapter extends ArrayAdapter<Model_ListadoFechas> {
    /**
     * Private copy that getView reads; the adapter's own add and remove methods act on the
     * superclass list and do not change it.
     */
    private ArrayList<Model_ListadoFechas> fechas;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Groups the row's views while getView fills them.
     */
    static class DatesViewHolder {
        TextView valueText;
        RelativeLayout arrowContainer;
        TextView recordCountText;
        TextView dateText;
    }

    /**
     * The inflater comes from the given context, so that context must be able to supply
     * LAYOUT_INFLATER_SERVICE.
     */
    public DatesAdapter(Context context, ArrayList<Model_ListadoFechas> fechas) {
        super(context, 0, fechas);

        this.context = context;
        this.fechas = new ArrayList<>();
        this.fechas.addAll(fechas);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and any recycled convertView is replaced.
        convertView = inflater.inflate(R.layout.row_salud_tab_datos_list_fechas, null);

        try {
            DatesViewHolder holder = new DatesViewHolder();
            Model_ListadoFechas item = fechas.get(position);

            holder.valueText = (TextView) convertView.findViewById(R.id.txt_valor);
            AppUtils.applyTradeGothic(context, holder.valueText);

            //Flecha
            holder.arrowContainer = (RelativeLayout) convertView.findViewById(R.id.contenedor_flecha_list);

            // For test number 12 the arrow is hidden and the value is taken from the item's data
            // cast to Vo2Measurement; other test numbers show the arrow and leave the value text
            // as inflated. If that data is not a Vo2Measurement, the cast throws and the record
            // number and date stay unset.
            if (item.getTestNumber() == 12) {
                holder.arrowContainer.setVisibility(View.GONE);

                Vo2Measurement dataItem = (Vo2Measurement) item.getData();
                holder.valueText.setText(dataItem.getVo2());
            } else {
                holder.arrowContainer.setVisibility(View.VISIBLE);
            }

            //Numero de registro
            holder.recordCountText = (TextView) convertView.findViewById(R.id.txt_num_registro);
            AppUtils.applyTradeGothic(context, holder.recordCountText);
            holder.recordCountText.setText(String.valueOf(item.getRecordNumber()));

            //Fecha
            holder.dateText = (TextView) convertView.findViewById(R.id.txt_fecha);
            AppUtils.applyTradeGothic(context, holder.dateText);
            holder.dateText.setText(item.getDate());
        } catch (Exception e) {
            // The error is only logged and the partly filled row is still returned, so a bad item
            // does not stop the list.
            Log.e("tg-android", "Generic exception", e);
        }

        return convertView;
    }
}
