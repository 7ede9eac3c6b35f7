/*
 * Fills a grid from a list of MenuV2. Each cell shows the upper-cased title and the image loaded
 * from the photo address. A tap passes only the option id to the listener, so the receiver has to
 * map the id back to a screen itself.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * The home tab's bottom grid of shortcuts (secondary menu and partner apps): title and image of
 * each; a tap reports the shortcut's option id, which the presenter resolves.
 */
public class GridMenuOptionsAdapter extends BaseAdapter {

    /**
     * Gets the tapped shortcut's option id, not its position or the MenuV2 itself.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int idOption);
    }

    private final ArrayList<MenuV2> items;
    private final OnOptionClickListener listener;

    public GridMenuOptionsAdapter(ArrayList<MenuV2> items, OnOptionClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override public int getCount() { return items.size(); }

    @Override public MenuV2 getItem(int position) { return items.get(position); }

    /**
     * The row id is the option id, matching what onOptionClick reports.
     */
    @Override public long getItemId(int position) { return items.get(position).getIdOption(); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_option, parent, false);
        final MenuV2 item = items.get(position);
        ((TextView) view.findViewById(R.id.textView_home_title_option)).setText(item.getTitle().toUpperCase());
        ((SmartImageView) view.findViewById(R.id.imageView_home_option)).setImageUrl(item.getPhoto());
        // The listener is set again on every bind and captures this position's item, so a recycled
        // cell always reports the option it shows now.
        view.setOnClickListener(v -> listener.onOptionClick(item.getIdOption()));
        return view;
    }
}
