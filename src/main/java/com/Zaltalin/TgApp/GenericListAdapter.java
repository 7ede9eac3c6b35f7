/*
 * Fills list rows from InfoListadoGenerico items: each row shows two titles in a custom font and
 * an image fetched by URL through SmartImageView. getView builds every row from scratch and wraps
 * all binding in a catch that logs, so a failing item still yields a row.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Adapter generico para la lista de InfoListadoGenerico
 */
public class GenericListAdapter extends ArrayAdapter<InfoListadoGenerico> {

    private Context context;
    private LayoutInflater inflater;

    public GenericListAdapter(Context context, List<InfoListadoGenerico> tarjetas) {

        // Resource id 0 is passed because getView inflates its own layout and never falls back to
        // ArrayAdapter's default row.
        super(context, 0, tarjetas);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is discarded; with no parent given,
        // the root's layout_ attributes are not applied.
        convertView = inflater.inflate(R.layout.list_titulo_listado_generico, null);
        try {

            InfoListadoGenerico item = getItem(position);
            GenericRowHolder holder = new GenericRowHolder();

            holder.title1 = (TextView) convertView.findViewById(R.id.txt_titulo1);
            FontLoader.applyFuente1Font(context, holder.title1);

            holder.title2 = (TextView) convertView.findViewById(R.id.txt_titulo2);
            FontLoader.applyFuente1Font(context, holder.title2);

            holder.image = (SmartImageView) convertView.findViewById(R.id.img_listado_generico);

            // Each view is null-checked, so a layout lacking one of the three ids still binds the
            // others.
            if (holder.title1 != null) {
                holder.title1.setText(item.getTitulo1());
            }

            if (holder.title2 != null) {
                holder.title2.setText(item.getTitulo2());
            }

            if(holder.image != null) {
                holder.image.setImageUrl(item.getFoto());
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return convertView;
    }

    /**
     * Filled fresh per row and never attached to the view, so it only groups the lookups of one
     * getView call.
     */
    static class GenericRowHolder {
        public TextView title1;
        public TextView title2;
        public SmartImageView image;
    }
}
