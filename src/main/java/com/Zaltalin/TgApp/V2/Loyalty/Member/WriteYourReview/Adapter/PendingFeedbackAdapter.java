/*
 * Feeds a list widget with one row per PendingFeedback, showing its title and points in upper
 * case. The constructor copies the given list into its own ArrayList, so later changes to the
 * caller's list are not seen. Each getView call inflates a row when none is recycled, binds a
 * ViewHolder to it through ButterKnife and fills the two text views.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PendingFeedbackAdapter extends BaseAdapter
{
    // Class members
    private Context context;
    private List<PendingFeedback> items;
    private LayoutInflater inflater;

    // Constructor
    public PendingFeedbackAdapter(Context context, List<PendingFeedback> arrayItems) {
        this.context = context;
        items = new ArrayList<PendingFeedback>();
        // A null arrayItems throws here, and an empty list gives an adapter with zero rows.
        this.items.addAll(arrayItems);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The id comes from the item's hashCode, and PendingFeedback does not override it, so ids
        // follow object identity rather than the title and points.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_item_pending_feedback_loyalti, null);

        final ViewHolder holder = new ViewHolder(convertView);

        CircleImageView iv_item_1 = holder.iv_item_1;

        // Title and points must be non-null, since toUpperCase is called on them directly.
        if (holder.tv_title_item_1 != null)
        {
            holder.tv_title_item_1.setText(items.get(position).getTitle().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.tv_title_item_1);
        }

        if (holder.tv_value_item_1 != null)
        {
            holder.tv_value_item_1.setText(items.get(position).getPoints().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.tv_value_item_1);
        }

        // Return
        return convertView;
    }

    static class ViewHolder
    {
        @BindView(R.id.iv_item_1) CircleImageView iv_item_1;
        @BindView(R.id.tv_title_item_1) TextView tv_title_item_1;
        @BindView(R.id.tv_value_item_1) TextView tv_value_item_1;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
