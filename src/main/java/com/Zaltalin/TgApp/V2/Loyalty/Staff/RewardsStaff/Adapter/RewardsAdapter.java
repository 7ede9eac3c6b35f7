/*
 * Renders a list of Rewards in a ListView, one row per reward. getView inflates a row, binds its
 * views into a ViewHolder and fills them from the reward at that position. A row shows a status
 * icon chosen from the status code, the title, the status text and the points with a localized
 * suffix. Each text view is also passed to AppUtils.applyTradeGothic.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends ArrayAdapter<Rewards> {

    /**
     * Private copy of the list given to the constructor, and getView reads rows from it.
     * ArrayAdapter's own list, which is the constructor argument, backs getCount and getItem.
     */
    private ArrayList<Rewards> rewards;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public RewardsAdapter(Context context, List<Rewards> rewards) {
        // Resource id 0 is passed because getView inflates its own layout instead of letting
        // ArrayAdapter do it.
        super(context, 0, rewards);
        this.context = context;
        this.rewards = new ArrayList<>();
        this.rewards.addAll(rewards);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row and a new holder are made on each call, and the holder field keeps only the
        // most recent one.
        final View view = inflater.inflate(R.layout.row_item_rewards_loyalti, null);
        holder = new ViewHolder(view);

        if (holder.iv_selectorStatus != null){
            // Se hace un switch para mostrar el ícono correspondiente
            // dependiendo del estado actual
            switch (rewards.get(position).getStatus()){
                case 0:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 1:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 2:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 3:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 4:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_padlock));
                    break;
                case 5:
                    holder.iv_selectorStatus.setImageDrawable(
                            ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;

            }
        }

        if (holder.tv_title_item_1 != null){
            holder.tv_title_item_1.setText(rewards.get(position).getTitle());
            AppUtils.applyTradeGothic(context, holder.tv_title_item_1);
        }

        if (holder.tv_subtitle_item_1 != null){
            holder.tv_subtitle_item_1.setText(rewards.get(position).getStatusText());
            AppUtils.applyTradeGothic(context, holder.tv_subtitle_item_1);
        }

        if (holder.tv_value_item_1 != null){
            // With points 150 the text is "150", a space, then the R.string.points text.
            holder.tv_value_item_1.setText(
                    String.valueOf(rewards.get(position).getPoints())
                            + " " + context.getResources().getString(R.string.points));
            AppUtils.applyTradeGothic(context, holder.tv_value_item_1);
        }

        return view;
    }

    /**
     * Holds the four row views, which the constructor fills through ButterKnife.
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

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
