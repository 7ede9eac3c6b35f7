/*
 * Supplies InfoPromociones items to an adapter view. Each row comes from
 * list_titulo_listado_promociones and shows two titles in different fonts and an image loaded from
 * the item's photo URL.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.List;

public class InfoPromocionesAdapter extends ArrayAdapter<InfoPromociones> {

    private Context context;
    private LayoutInflater inflater;

    public InfoPromocionesAdapter(Context context, List<InfoPromociones> list) {
        // The resource id is 0 because getView inflates its own layout and never relies on the
        // ArrayAdapter default row.
        super(context, 0, list);
        this.context = context;

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflamos layout
        convertView = inflater.inflate(R.layout.list_titulo_listado_promociones, null);

        // Localizamos elementos
        InfoPromociones itemInfo = getItem(position);

        holder = new ViewHolder();
        holder.title1 = (TextView) convertView.findViewById(R.id.txt_titulo1);
        // The two titles get different fonts through FontLoader. Both calls run before the null
        // checks below, so each receives whatever findViewById returned.
        FontLoader.applyFuente1Font(context, holder.title1);

        holder.title2 = (TextView) convertView.findViewById(R.id.txt_titulo2);
        FontLoader.applyFuente2Font(context, holder.title2);

        holder.image = (SmartImageView) convertView.findViewById(R.id.img_promocion);

        // Aplicamos contenido
        if (null != holder.title1) {
            // Each view is filled only if the layout contains its id, so a layout that lacks one
            // of them still shows the others.
            holder.title1.setText(itemInfo.getTitulo1());
        }

        if (null != holder.title2) {
            holder.title2.setText(itemInfo.getTitulo2());
        }

        if (null != holder.image) {
            holder.image.setImageUrl(itemInfo.getFoto());
        }

        return convertView;
    }

    // Cache de elementos
    static class ViewHolder {
        public TextView title1;
        public TextView title2;
        public SmartImageView image;
    }

}
