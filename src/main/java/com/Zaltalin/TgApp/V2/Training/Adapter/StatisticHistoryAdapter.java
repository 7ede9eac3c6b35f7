/*
 * Shows a list of StadisticsSeries as two-column rows whose layout alternates with position. The
 * left column shows the part of getDateCompleted() before the first 'T'. The right column shows
 * getLoad() when mode is 5 or 7 and getDistance() otherwise. Fonts are applied in getView each
 * time a row is filled.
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
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.proyecto.mygofit.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class StatisticHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<StadisticsSeries> series;
    private LayoutInflater inflater;
    private Date date;
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat timeFormatter=new SimpleDateFormat("HH:mm:ss");
    /**
     * Chooses the right column: 5 or 7 selects load, any other value selects distance.
     */
    private int mode;

    public StatisticHistoryAdapter(Context context, List<StadisticsSeries> availableSlots, int mode) {
        this.context = context;
        // Copies the caller's list into a new one, so later adds or removes on that list do not
        // change the count.
        this.series = new ArrayList<>();
        this.series.addAll(availableSlots);
        this.mode = mode;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return series.size();
    }

    @Override
    public Object getItem(int position) {
        return series.get(position);
    }

    @Override
    public long getItemId(int position) {
        return series.hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        ViewHolder holder;



        // convertView is ignored and a new row is inflated on every call. Parity picks the layout:
        // for example, position 3 gives 3 % 2 = 1 and the odd layout.
        if (position % 2 == 0 ) {
            view = inflater.inflate(R.layout.row_item_statistics_history_even_v2, null);
            holder = new ViewHolder(view);

        }else  {
            view = inflater.inflate(R.layout.row_item_statistics_history_odd_v2, null);
            holder = new ViewHolder(view);
        }

        if (mode == 5 || mode == 7) {

            if (holder.tv_title != null) {
                holder.tv_title.setText(extractTime(series.get(position).getDateCompleted()));
                AppUtils.applyTradeGothic(context,holder.tv_title);
            }

            if (holder.tv_value != null) {
                holder.tv_value.setText(String.valueOf(series.get(position).getLoad()));
                AppUtils.applyTradeGothic(context,holder.tv_value);
            }
        }
        else {
            if (holder.tv_title != null) {
                holder.tv_title.setText(extractTime(series.get(position).getDateCompleted()));
                AppUtils.applyTradeGothic(context,holder.tv_title);
            }
            if (holder.tv_value != null) {
                holder.tv_value.setText(String.valueOf(series.get(position).getDistance()));
                AppUtils.applyTradeGothic(context,holder.tv_value);
            }
        }

        return view;
    }

    // Returns the part of the value before the "T" separator
    private String extractTime(String DateCompleted)
    {
        String Date = "";
        try{
            StringTokenizer tokens = new StringTokenizer(DateCompleted, "T");

            Date = tokens.nextToken();
            tokens.nextToken();

        }catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return Date;
    }


    /**
     * Only binds the views; getView applies the fonts.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
