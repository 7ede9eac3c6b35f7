/*
 * Lists users as rows with alternating layouts and background colours, each showing the user's web
 * name in upper case. The constructor copies the given list, and count, item, id and view lookups
 * all read that copy. getView picks the layout by position parity, binds a fresh holder, paints
 * container_info, then sets the title text and font.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class CenterLoginUserAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Usuario> users;

    public CenterLoginUserAdapter(Context context, List<Usuario> users) {
        this.context = context;
        this.users = new ArrayList<>();
        this.users.addAll(users);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the user's hashCode, so it does not follow position and may repeat across
        // users.
        return users.get(position).hashCode();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        ViewHolder holder;

        // Even positions get the even-row layout on white, odd ones the odd-row layout on gray;
        // e.g. position 0 is white, 1 gray, 2 white. The passed-in view is discarded, so every
        // call inflates and binds a new row regardless of recycling.
        if (position % 2 == 0) {
            v = inflater.inflate(R.layout.list_nombre_centro_par, null);
            holder = new ViewHolder(v);
            setRowBackground(holder.container_info, ContextCompat.getColor(context, R.color.bg_white));
        } else {
            v = inflater.inflate(R.layout.list_nombre_centro_impar, null);
            holder = new ViewHolder(v);
            setRowBackground(holder.container_info, ContextCompat.getColor(context, R.color.bg_gray_type_10));
        }

        if (holder.txt_titulo_centro != null) {
            // getNombreWEB() must return non-null, or toUpperCase throws.
            holder.txt_titulo_centro.setText(users.get(position).getNombreWEB().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.txt_titulo_centro);
        }

        return v;
    }

    /**
     * Takes an already resolved colour value, as ContextCompat.getColor returns, not a resource
     * id.
     */
    private void setRowBackground(RelativeLayout layout, int colorId) {
        layout.setBackgroundColor(colorId);
    }

    /**
     * Both fields are filled by the generated binding on construction; binding fails if the
     * inflated layout lacks either id.
     */
    static class ViewHolder {

        @BindView(R.id.container_info)
        RelativeLayout container_info;

        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
