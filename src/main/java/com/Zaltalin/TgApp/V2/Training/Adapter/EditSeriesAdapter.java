/*
 * Shows a list of EditSeries as rows of three text values whose meaning depends on showAlternate:
 * repetitions, load and rest, or distance, pulse and duration. The constructor copies the given
 * series into its own list, so later changes to the caller's list are not seen. getView recycles
 * row views through a ViewHolder kept in the view's tag. It reports a tap on any of the three
 * values through SeriesActionListener with the tapped view's id, the series and its position.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditSeriesAdapter extends BaseAdapter {

    private Context context;
    private List<EditSeries> items;
    private LayoutInflater inflater;
    private boolean showAlternate;
    private EditSeries selectedSeries;

    private DateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
    private Date parsedDate;
    private SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
    SeriesActionListener listener;

    public EditSeriesAdapter(Context context, List<EditSeries> items, boolean showAlternate) {
        this.context = context;
        // Copying fixes the adapter's contents at construction. A null list throws in addAll.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.showAlternate = showAlternate;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(SeriesActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the hash of the whole list, so every position shares one id.
        return items.hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A view is inflated only when none is recycled; otherwise the holder stored in its tag is
        // reused. For that reason, every value below is set on each call, overwriting the previous
        // row's text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_item_edit_series_v2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Assigned on every render, then replaced again by whichever row is tapped.
        selectedSeries = items.get(position);
        if (showAlternate) {
            if (holder.tv_valueLeft != null) {
                holder.tv_valueLeft.setText(items.get(position).getNumberRepetition());
                AppUtils.applyTradeGothic(context, holder.tv_valueLeft);
            }
            if (holder.tv_valueCenter != null) {
                holder.tv_valueCenter.setText(String.valueOf(items.get(position).getLoad()));
                AppUtils.applyTradeGothic(context, holder.tv_valueCenter);
            }
            if (holder.tv_valueRight != null){
                AppUtils.applyTradeGothic(context, holder.tv_valueRight);
                // Rest seconds become an HH:mm:ss string that is parsed back and reformatted. A
                // failure leaves the old text, which may come from a recycled row, and is only
                // logged.
                try{
                    parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(items.get(position).getRest()));
                    holder.tv_valueRight.setText(displayFormat.format(parsedDate));
                } catch(Exception e){
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        } else {
            if (holder.tv_valueLeft != null) {
                holder.tv_valueLeft.setText(String.valueOf(items.get(position).getDistance()));
                AppUtils.applyTradeGothic(context, holder.tv_valueLeft);
            }
            if (holder.tv_valueCenter != null) {
                holder.tv_valueCenter.setText(String.valueOf(items.get(position).getPulse()));
                AppUtils.applyTradeGothic(context, holder.tv_valueCenter);
            }
            if (holder.tv_valueRight != null){
                AppUtils.applyTradeGothic(context, holder.tv_valueRight);
                try{
                    // Duration uses the same round trip in this mode, shown in the right column
                    // instead of rest.
                    parsedDate = parseFormat.parse(AppUtils.formatSecondsAsHms(items.get(position).getDuration()));
                    holder.tv_valueRight.setText(displayFormat.format(parsedDate));
                } catch(Exception e){
                    Log.e("tg-android", "Generic exception", e);
                }
            }
        }
        // Listeners are replaced on every call, so a recycled view reports the position it now
        // shows rather than the one it was created for.
        holder.tv_valueLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    selectedSeries = items.get(position);
                    listener.onItemValueClick(v.getId(), selectedSeries, position);
                }
            }
        });

        holder.tv_valueCenter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    selectedSeries = items.get(position);
                    listener.onItemValueClick(v.getId(), selectedSeries, position);
                }
            }
        });

        holder.tv_valueRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    selectedSeries = items.get(position);
                    listener.onItemValueClick(v.getId(), selectedSeries, position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_valueLeft)
        TextView tv_valueLeft;

        @BindView(R.id.tv_valueCenter)
        TextView tv_valueCenter;

        @BindView(R.id.tv_valueRight)
        TextView tv_valueRight;

        /**
         * ButterKnife.bind fills the three fields from the inflated row. A missing id throws here,
         * before the holder is stored in the tag.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the id of the tapped text view, so one callback can tell the three columns apart.
     */
    public interface SeriesActionListener {
        void onItemValueClick(int viewId, EditSeries series, int position);
    }
}
