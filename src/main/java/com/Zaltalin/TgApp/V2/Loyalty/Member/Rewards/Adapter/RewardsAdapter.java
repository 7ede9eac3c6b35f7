/*
 * Supplies one row per Rewards item to an AdapterView. getView inflates the rewards row layout and
 * lets ViewHolder bind its views through ButterKnife. It then fills a status icon, a title, the
 * status text and a points label from the Rewards at that position. The row data is read from a
 * copy of the list made in the constructor, while the ArrayAdapter superclass keeps the list it
 * was given.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class RewardsAdapter extends ArrayAdapter<Rewards> {

    /**
     * Filled once in the constructor with the same items as the given list. getView reads every
     * row's data from this list by position.
     */
    private ArrayList<Rewards> rewards;
    private LayoutInflater inflater;
    /**
     * Holder of the most recently built row. Each getView call replaces it with a new one.
     */
    private ViewHolder holder;
    private Context context;

    public RewardsAdapter(Context context, List<Rewards> rewardsList) {
        // Resource id 0 is passed because getView inflates its own layout rather than having
        // ArrayAdapter build the rows.
        super(context, 0, rewardsList);
        this.context = context;
        rewards = new ArrayList<Rewards>();
        rewards.addAll(rewardsList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The row is inflated with no parent, so it is not attached here. The AdapterView attaches
        // the returned row itself.
        View rowView = inflater.inflate(R.layout.row_item_rewards_loyalti, null);
        holder = new RewardsAdapter.ViewHolder(rowView);


        if (holder.iv_selectorStatus != null) {

            // Status icon by reward status code
            switch (rewards.get(position).getStatus()) {
                // Codes 0, 1 and 5 show the red icon, 2 and 3 the gray one, and 4 the padlock. Any
                // other code leaves the image as the layout defines it.
                case 0:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 1:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
                case 2:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 3:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_gray));
                    break;
                case 4:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_padlock));
                    break;
                case 5:
                    holder.iv_selectorStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_red));
                    break;
            }
        }
        if (holder.tv_title_item_1 != null) {
            holder.tv_title_item_1.setText(rewards.get(position).getTitle());
            AppUtils.applyTradeGothic(context, holder.tv_title_item_1);
        }

        if (holder.tv_subtitle_item_1 != null) {
            holder.tv_subtitle_item_1.setText(rewards.get(position).getStatusText());
            AppUtils.applyTradeGothic(context, holder.tv_subtitle_item_1);
        }

        if (holder.tv_value_item_1 != null) {
            // The label is the point count, a space, then the R.string.points text. For example,
            // 250 points gives "250 " followed by that text.
            holder.tv_value_item_1.setText(String.valueOf(rewards.get(position).getPoints()) + " " + context.getResources().getString(R.string.points));
            AppUtils.applyTradeGothic(context, holder.tv_value_item_1);
        }



        return rowView;
    }

    /**
     * Holds the four views of one row. The constructor passes itself to ButterKnife.bind, which
     * fills the annotated fields from the row view.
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
