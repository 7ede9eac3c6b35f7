/*
 * Lists staff entries as rows, each showing the entry's center name in upper case. The constructor
 * copies the given list into its own ArrayList, and count, item, id and view lookups all read that
 * copy, so later changes to the caller's list are not seen. getView keeps a recycled row when
 * given one, otherwise inflates the even-row layout, then fills the title through a
 * CenterLoginUserAdapter holder.
 */
package com.Zaltalin.TgApp.V2.Login.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class CenterLoginStaffAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LoginStaff> staffs;

    public CenterLoginStaffAdapter(Context context, List<LoginStaff> staffs) {
        this.context = context;
        this.staffs = new ArrayList<>();
        this.staffs.addAll(staffs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return staffs.size();
    }

    @Override
    public Object getItem(int position) {
        return staffs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode, so it is not tied to position and is not
        // guaranteed unique.
        return staffs.get(position).hashCode();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        if (v == null) {
            // Only a null convertView gets a new row; a recycled one keeps its layout and is
            // refilled below.
            v = inflater.inflate(R.layout.list_nombre_centro_par, null);
        }

        // A new holder is bound on every call, recycled or not. This holder's binding requires
        // both container_info and txt_titulo_centro, so the inflated layout must contain both.
        CenterLoginUserAdapter.ViewHolder holder = new CenterLoginUserAdapter.ViewHolder(v);

        if (holder.txt_titulo_centro != null) {
            // getCentro() must return non-null here, or toUpperCase throws.
            holder.txt_titulo_centro.setText(staffs.get(position).getCentro().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.txt_titulo_centro);
        }

        return v;
    }

    /**
     * Its title field is filled by the generated binding class when constructed.
     */
    static class ViewHolder {

        @BindView(R.id.txt_titulo_centro)
        TextView txt_titulo_centro;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
