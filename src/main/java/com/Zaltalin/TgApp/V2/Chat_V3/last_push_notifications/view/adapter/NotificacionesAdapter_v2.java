/*
 * Fills one row of the notifications list per NotificationRow, copying its title, date and message
 * into the row's three text views.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Zaltalin.TgApp.NotificationRow;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Rows of the latest notifications: title, date sent and message.
 */
public class NotificacionesAdapter_v2 extends ArrayAdapter<NotificationRow> {

    public NotificacionesAdapter_v2(Context context, List<NotificationRow> items) {
        // The layout id 0 is never inflated, because getView inflates row_item_notification_v2
        // itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as it is, and only its three texts are overwritten, so every
        // field must be set on every call or old text would show through.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.row_item_notification_v2, parent, false);
        }
        NotificationRow item = getItem(position);
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_date)).setText(item.getDate());
        ((TextView) row.findViewById(R.id.tv_description)).setText(item.getMessage());
        return row;
    }
}
