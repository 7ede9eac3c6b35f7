/*
 * Shows centers in a list with alternating even and odd row styles, each row giving the center's
 * web name in upper case with a custom font and a matching icon tint. ArrayAdapter supplies the
 * count and items from the list given to the constructor. getView inflates a new row on each call
 * according to position parity, binds a fresh holder, then colours the background, text and icon
 * from that parity's colour pair.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.FontLoader;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.proyecto.mygofit.R;

import java.util.List;

public class CentersPremiunAdapter extends ArrayAdapter<InfoCenter> {

    private LayoutInflater inflater;
    private Context context;

    public CentersPremiunAdapter(Context context, List<InfoCenter> items) {
        // Resource id 0 is passed because this getView is overridden and inflates its own layouts,
        // so ArrayAdapter's default row creation is not used here.
        super(context, 0, items);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // getItem is ArrayAdapter's and reads the list passed to the constructor.
        InfoCenter item = getItem(position);
        ViewHolder holder;

        // Parity picks layout and colours: even rows use f_ParCentros for the background and
        // t_ParCentros for text and icon, odd rows the Impar pair; e.g. position 3 gets the odd
        // layout. The incoming view is never reused.
        if (position % 2 == 0) {
            view = inflater.inflate(R.layout.list_nombre_centro_par, null);
            holder = new ViewHolder(view);
            setRowBackground(holder.container_info, ContextCompat.getColor(context, R.color.f_ParCentros));
            if (holder.txt_titulo_centro != null) {
                // getNombreWEB() must not be null, or toUpperCase throws.
                holder.txt_titulo_centro.setText(item.getNombreWEB().toUpperCase());
                FontLoader.applyFuente1Font(context, holder.txt_titulo_centro);
                holder.txt_titulo_centro.setTextColor(ContextCompat.getColor(context, R.color.t_ParCentros));
            }
            if (holder.icon_expand_centro != null) {
                // The icon is tinted with the same colour as the title, so both stand out equally
                // on this row's background.
                holder.icon_expand_centro.setColorFilter(ContextCompat.getColor(context, R.color.t_ParCentros));
            }
        } else {
            view = inflater.inflate(R.layout.list_nombre_centro_impar, null);
            holder = new ViewHolder(view);
            setRowBackground(holder.container_info, ContextCompat.getColor(context, R.color.f_ImparCentros));
            if (holder.txt_titulo_centro != null) {
                holder.txt_titulo_centro.setText(item.getNombreWEB().toUpperCase());
                FontLoader.applyFuente1Font(context, holder.txt_titulo_centro);
                holder.txt_titulo_centro.setTextColor(ContextCompat.getColor(context, R.color.t_ImparCentros));
            }
            if (holder.icon_expand_centro != null) {
                holder.icon_expand_centro.setColorFilter(ContextCompat.getColor(context, R.color.t_ImparCentros));
            }
        }

        return view;
    }

    /**
     * Expects an already resolved colour value, not a resource id.
     */
    private void setRowBackground(RelativeLayout layout, int colorId) {
        layout.setBackgroundColor(colorId);
    }

    /**
     * Filled by the generated binding on construction; binding fails if a row layout lacks any of
     * the three ids.
     */
    static class ViewHolder {

        @BindView(R.id.container_info)
        RelativeLayout container_info;

        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;

        @BindView(R.id.icon_expand_centro)
        ImageView icon_expand_centro;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
