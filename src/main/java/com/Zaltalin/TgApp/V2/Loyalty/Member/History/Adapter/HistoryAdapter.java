/*
 * Supplies list rows for loyalty history entries held in a List of History objects that the caller
 * also holds. getCount, getItem and getHistory read that list directly. getView inflates or reuses
 * a row and binds its views through a fresh ViewHolder. It then starts an asynchronous icon load
 * through the application's Volley ImageLoader and fills the title, subtitle, points, date and
 * hour, applying one typeface to each. Any exception while filling a row is logged, and the row is
 * returned with whatever was set before the failure.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter {
    private Context context;
    private List<History> histories;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    public HistoryAdapter(Context context, List<History> histories) {
        // Resource id 0 is passed because getView inflates its own layout. The base class keeps
        // this same list, so ArrayAdapter.addAll also grows histories, which getCount reads.
        super(context, 0, histories);
        this.context = context;
        this.histories = histories;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = ClassApplication.getInstance().getImageLoader();
    }

    @Override
    public int getCount() {
        return this.histories.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistory(position);
    }

    @Override
    public long getItemId(int position) {
        // History does not override hashCode, so the id is the object's identity hash: two entries
        // with equal contents still get different ids.
        return this.histories.get(position).hashCode();
    }

    public History getHistory(int position) {
        return this.histories.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.inflater.inflate(R.layout.row_item_history_loyalti, parent, false);
        }
        // A new holder is bound on every call, even for a recycled row, so each view is looked up
        // again. The image view's tag holds the pending image request rather than the holder.
        final ViewHolder holder = new ViewHolder(view);
        try {
            if (holder.iv_selectorStatus != null) {
                // The icon loads asynchronously; a recycled row drops the request it started for
                // its previous position and clears the old image before loading its own.
                Object previous = holder.iv_selectorStatus.getTag();
                if (previous instanceof ImageLoader.ImageContainer) {
                    ((ImageLoader.ImageContainer) previous).cancelRequest();
                }
                holder.iv_selectorStatus.setImageDrawable(null);
                // Volley's ImageLoader may call onResponse at once with isImmediate true and a
                // null bitmap while the image is still loading, then again when it arrives. The
                // null check skips that first call.
                ImageLoader.ImageContainer container = this.imageLoader.get(this.histories.get(position).getIcon(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        try {
                            if (response.getBitmap() != null) {
                                holder.iv_selectorStatus.setImageBitmap(response.getBitmap());
                            }
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                    }

                    // Load failures are ignored, leaving the row without an icon.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                holder.iv_selectorStatus.setTag(container);
            }
            if (holder.tv_title_item_1 != null) {
                // If the title is null, toUpperCase throws; the outer catch logs it and the fields
                // below stay as they were in the reused row.
                holder.tv_title_item_1.setText(this.histories.get(position).getTitle().toUpperCase());
                AppUtils.applyTradeGothic(this.context, holder.tv_title_item_1);
            }
            if (holder.tv_subtitle_item_1 != null) {
                holder.tv_subtitle_item_1.setText(this.histories.get(position).getText().toUpperCase());
                AppUtils.applyTradeGothic(this.context, holder.tv_subtitle_item_1);
            }
            if (holder.tv_value_item_1 != null) {
                // getPoints already returns a String, so String.valueOf just passes the
                // upper-cased text through; points are shown as text, not as a number.
                holder.tv_value_item_1.setText(String.valueOf(this.histories.get(position).getPoints().toUpperCase()));
                AppUtils.applyTradeGothic(this.context, holder.tv_value_item_1);
            }
            if (holder.tv_date_item_1 != null) {
                // Date and hour are shown exactly as received, with no case change.
                holder.tv_date_item_1.setText(this.histories.get(position).getDate());
                AppUtils.applyTradeGothic(this.context, holder.tv_date_item_1);
            }
            if (holder.tv_hour_item_1 != null) {
                holder.tv_hour_item_1.setText(this.histories.get(position).getHour());
                AppUtils.applyTradeGothic(this.context, holder.tv_hour_item_1);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return view;
    }

    /**
     * Field names match the ids looked up by the binding class; ButterKnife.bind fills them from
     * the given row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_selectorStatus)
        ImageView iv_selectorStatus;
        @BindView(R.id.tv_date_item_1)
        TextView tv_date_item_1;
        @BindView(R.id.tv_hour_item_1)
        TextView tv_hour_item_1;
        @BindView(R.id.tv_subtitle_item_1)
        TextView tv_subtitle_item_1;
        @BindView(R.id.tv_title_item_1)
        TextView tv_title_item_1;
        @BindView(R.id.tv_value_item_1)
        TextView tv_value_item_1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
