/*
 * Fills one list row per contest trial, showing the trial's image loaded from a URL, its
 * upper-cased name and its score, both in the app's custom typeface. Each getView call builds its
 * row and holder from scratch. Any failure while filling a row is logged and the row is still
 * returned.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Concurso.Model_ArrayPruebas_WS;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class ContestTrialsAdapter extends ArrayAdapter<Model_ArrayPruebas_WS> {

    private ArrayList<Model_ArrayPruebas_WS> items;
    private Context context;
    private LayoutInflater inflater;

    public ContestTrialsAdapter(Context context, ArrayList<Model_ArrayPruebas_WS> items) {
        super(context, 0, items);
        this.context = context;
        // A copy of the caller's list is kept, so later changes to the caller's list leave it as
        // it was, while getView reads rows through getItem.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled convertView is overwritten. With a
        // null parent, no parent layout params apply.
        convertView = inflater.inflate(R.layout.item_list_mis_pruebas_concurso, null);
        // An exception here, such as a null trial name reaching toUpperCase, skips the remaining
        // setup, and the partly filled row is still returned.
        try {
            // Get state data for current position
            Model_ArrayPruebas_WS item = getItem(position);

            // Set up UI elements
            ViewHolder holder = new ViewHolder();
            holder.image = (SmartImageView) convertView.findViewById(R.id.img_prueba);
            holder.image.setImageUrl(item.getEjerURL());
            holder.name = (TextView) convertView.findViewById(R.id.txt_nombre);
            // Set custom typeface
            AppUtils.applyTradeGothic(context, holder.name);
            holder.name.setText(item.getPrueba().toUpperCase());
            holder.score = (TextView) convertView.findViewById(R.id.txt_puntuacion);
            // Set custom typeface
            AppUtils.applyTradeGothic(context, holder.score);
            holder.score.setText(item.getPuntuacion());
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
        return convertView;
    }

    /**
     * Holds the three views of one row. getView creates a fresh one on each call.
     */
    static class ViewHolder {
        SmartImageView image;
        TextView name;
        TextView score;
    }
}
