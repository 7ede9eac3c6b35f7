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
 * Adapter for title-and-image rows built from InfoListadoGenerico items.
 */
public class GenericListAdapter2 extends ArrayAdapter<InfoListadoGenerico> {
    // region Variables
    private Context context;
    private LayoutInflater inflater;
    //endregion

    //region Constructor
    /**
     * Constructor
     */
    public GenericListAdapter2(Context context, List<InfoListadoGenerico> infoElementosDetalles) {
        super(context, 0, infoElementosDetalles);
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    //endregion

    //region Metodos
    static class ViewHolder {
        public TextView titleView;
        public SmartImageView imageView;
    }

    /**
     * Metodo usado por la lista para obtener la vista
     * del renglon con la info del elemento
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the ViewHolder is
        // not kept between calls.
        View rowView = inflater.inflate(R.layout.row_item_news_only_title_main_v2, null);
        try {
            // 1. Obtener el dato del elemento correspondiente a la posicion del renglon
            final InfoListadoGenerico elemento = getItem(position);

            // 2. Crear el ViewHolder del renglon
            ViewHolder holder = new ViewHolder();

            holder.titleView = (TextView) rowView.findViewById(R.id.tv_title);
            // The font is applied before the text is set, on each new row.
            AppUtils.applyRalewayBold(context, holder.titleView);
            holder.imageView = (com.loopj.android.image.SmartImageView) rowView.findViewById(R.id.iv_background);

            // 3. Actualizar valores del ViewHolder
            if (holder.titleView != null) {
                holder.titleView.setText(elemento.getTitulo1());
            }
            if (holder.imageView != null) {
                holder.imageView.setImageUrl(elemento.getFoto());
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return rowView;
    }
    //endregion
}
