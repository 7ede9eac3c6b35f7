/*
 * Shows RewardsLevel items as one-line rows. getView inflates the generic row layout, binds its
 * title through ViewHolder, sets the level name as the text and colors it with the level's color
 * string. A color that cannot be parsed is logged, and the title keeps the layout's text color.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class RewardsLevelAdapter extends ArrayAdapter<RewardsLevel> {

    /**
     * A copy of the constructor's list. getView reads each row's name and color from it by
     * position.
     */
    private ArrayList<RewardsLevel> levels;
    private LayoutInflater inflater;
    private ViewHolder holder;
    private Context context;

    public RewardsLevelAdapter(Context context, List<RewardsLevel> levelList) {
        super(context, 0, levelList);
        this.context = context;
        levels = new ArrayList<RewardsLevel>();
        levels.addAll(levelList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = inflater.inflate(R.layout.row_item_generic_loyalti, null);
        holder = new RewardsLevelAdapter.ViewHolder(rowView);

        if (holder.tv_title != null) {
            holder.tv_title.setText(levels.get(position).getName());
            AppUtils.applyTradeGothic(context, holder.tv_title);

            try {
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some color
                // names. For example, "#FF0000" gives red, while unrecognized text throws
                // IllegalArgumentException. Any other exception falls to the second catch.
                holder.tv_title.setTextColor(Color.parseColor(levels.get(position).getColor()));
            } catch (IllegalArgumentException i) {
                Log.e("tg-android", "Generic exception", i);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }

        return rowView;
    }

    /**
     * Holds the row's title view, which ButterKnife.bind fills from the given row view.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
