/*
 * Feeds a list view from a list of ConfigurationItem. Each row is inflated once and reused, then
 * filled with the title and a subtitle that is hidden when it is empty. The list is kept by
 * reference, so changes to it show only after the list view is told to redraw.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.ConfigurationItem;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Rows of the settings tab: title and subtitle; the row id is the item id.
 */
public class ConfigurationTabAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's own list, not a copy; positions index into it directly.
     */
    private final ArrayList<ConfigurationItem> items;

    public ConfigurationTabAdapter(Context context, ArrayList<ConfigurationItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override public int getCount() { return items.size(); }

    @Override public ConfigurationItem getItem(int position) { return items.get(position); }

    /**
     * The row id is the item's own id rather than its position, so click handlers that get the id
     * see the item's id.
     */
    @Override public long getItemId(int position) { return items.get(position).getId(); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every field below must be set again on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_list_tab_configuration, parent, false);
        ConfigurationItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_title_configuration)).setText(item.getTitle());
        TextView subtitle = view.findViewById(R.id.tv_subtitle_configuration);
        // The text is set even when the row will be hidden, so a recycled row never keeps an older
        // item's subtitle.
        subtitle.setText(item.getSubtitle());
        // TextUtils.isEmpty is true for both null and "", and GONE removes the subtitle from the
        // layout instead of leaving a blank gap.
        subtitle.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
        return view;
    }
}
