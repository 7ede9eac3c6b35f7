/*
 * Renders a List of HistoryStaff entries as list rows, one per entry. Each row shows an icon
 * fetched through the application's Volley ImageLoader and five text fields, set in a fixed font.
 * The same list object is passed to ArrayAdapter, so ArrayAdapter.addAll appends to it and the
 * overridden getCount, getItem and getView read from it directly. getView reuses a recycled row's
 * view but binds a fresh ViewHolder on every call, and it stores the pending image request in the
 * icon's tag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.AppUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter {
    private Context context;
    /**
     * Same list instance as the one given to super, which is what keeps addAll and the reads below
     * in step.
     */
    private List<HistoryStaff> items;

    private LayoutInflater inflater;
    /**
     * Application-wide loader from the ClassApplication singleton, so its request queue and cache
     * are shared across screens.
     */
    private ImageLoader imageLoader;

    @Override
    public Object getItem(int position) {
        // Returns the typed entry, so callers can cast the Object to HistoryStaff.
        return getHistoryStaff(position);
    }

    public HistoryAdapter(Context context, List<HistoryStaff> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = ClassApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        // Positions outside 0..size-1 make items.get throw in the methods below.
        return items.size();
    }

    public HistoryStaff getHistoryStaff(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        HistoryStaff item = items.get(position);
        // The id is whatever HistoryStaff.hashCode returns, so two entries with the same hash
        // share an id.
        return item.hashCode();
    }

    /**
     * Fields are filled by the generated HistoryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {

        @BindView(R.id.iv_selectorStatus)
        ImageView iv_selectorStatus;
        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;
        @BindView(R.id.tv_subtitle_item_1)
        TextView tv_subtitle_item_1;
        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;
        @BindView(R.id.tv_date_item_1)
        TextView tv_date_item_1;
        @BindView(R.id.tv_hour_item_1)
        TextView tv_hour_item_1;

        public ViewHolder(View view) {
            // Looks up all six views; a row layout missing one throws here, outside getView's try
            // block.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        if(rowView==null) {
            // Inflates against the parent for layout params but does not attach; the ListView adds
            // the row itself.
            rowView = inflater.inflate(R.layout.row_item_history_loyalti, parent, false);
        }
        // The holder is not cached in the row, so every call repeats the six view lookups, even
        // for a recycled row.
        final ViewHolder holder = new ViewHolder(rowView);

        try {
            if (holder.iv_selectorStatus != null) {
                // The load is asynchronous; a recycled row drops the request it started for its
                // previous position and clears the old image before loading its own.
                Object previous = holder.iv_selectorStatus.getTag();
                if (previous instanceof ImageLoader.ImageContainer) {
                    ((ImageLoader.ImageContainer) previous).cancelRequest();
                }
                holder.iv_selectorStatus.setImageDrawable(null);
                // Volley's ImageLoader calls onResponse at once, with a cached bitmap or with a
                // null one while the fetch runs, and again when the fetch completes. The null
                // check below therefore skips the placeholder call.
                ImageLoader.ImageContainer container = imageLoader.get(items.get(position).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                holder.iv_selectorStatus.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception ex) {
                            Log.e("tg-android", "Generic exception", ex);
                        }
                    }
                });
                // Kept so the next reuse of this row can cancel the request.
                holder.iv_selectorStatus.setTag(container);
            }

            if (holder.tv_title_item_1 != null) {
                // An exception in any field, such as a null title, is caught below and skips every
                // field after it, so those views keep whatever they showed before.
                holder.tv_title_item_1.setText(items.get(position).getTitle().toUpperCase());
                AppUtils.applyTradeGothic(this.context, holder.tv_title_item_1);
            }

            if (holder.tv_subtitle_item_1 != null) {
                holder.tv_subtitle_item_1.setText(items.get(position).getText().toUpperCase());
                AppUtils.applyTradeGothic(this.context, holder.tv_subtitle_item_1);
            }

            if (holder.tv_value_item_1 != null) {
                holder.tv_value_item_1.setText(String.valueOf(items.get(position).getPoints().toUpperCase()));
                AppUtils.applyTradeGothic(this.context, holder.tv_value_item_1);
            }

            if (holder.tv_date_item_1 != null) {
                // Date and hour are shown as given, without upper-casing.
                holder.tv_date_item_1.setText(items.get(position).getDate());
                AppUtils.applyTradeGothic(this.context, holder.tv_date_item_1);
            }

            if (holder.tv_hour_item_1 != null) {
                holder.tv_hour_item_1.setText(items.get(position).getHour());
                AppUtils.applyTradeGothic(this.context, holder.tv_hour_item_1);
            }

        }catch(Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        // Returned even when binding failed part way.
        return rowView;
    }

}
