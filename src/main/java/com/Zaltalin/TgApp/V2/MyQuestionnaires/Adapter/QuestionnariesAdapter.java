/*
 * Feeds a list of Questionnarie items to an Android list view, one row per item titled with the
 * upper-cased name. The constructor takes its own copy of the list and a layout inflater from the
 * context. getView inflates each row, fills the nested ViewHolder through ButterKnife, and tints
 * the row by whether its position is even or odd.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class QuestionnariesAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Questionnarie> questionnaries;
    private LayoutInflater inflater;

    public QuestionnariesAdapter(Context context, ArrayList<Questionnarie> questionnaries) {
        this.context = context;
        // Copying into a new list means later adds or removes on the caller's list do not change
        // what the adapter shows, though the items themselves are shared.
        this.questionnaries = new ArrayList<>();
        this.questionnaries.addAll(questionnaries);
        inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return questionnaries.size();
    }

    @Override
    public Object getItem(int position) {
        return questionnaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return questionnaries.hashCode();
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ViewHolder holder = null;
        // Even positions get bg_white and odd ones bg_gray_type_9; for position 3, 3 % 2 is 1, so
        // that row is gray.
        if (position % 2 == 0) {
            itemView = inflater.inflate(R.layout.row_item_questionnaries_v2, null);
            holder = new ViewHolder(itemView);
            setLayoutBackground(holder.container_title, ContextCompat.getColor(context, R.color.bg_white));
        } else {
            itemView = inflater.inflate(R.layout.row_item_questionnaries_v2, null);
            holder = new ViewHolder(itemView);
            setLayoutBackground(holder.container_title, ContextCompat.getColor(context, R.color.bg_gray_type_9));
        }
        if (holder.tv_title != null) {
            // getName() must be non-null here, since toUpperCase on null would throw.
            holder.tv_title.setText(questionnaries.get(position).getName().toUpperCase());
            AppUtils.applyTradeGothic(context, holder.tv_title);
        }
        return itemView;
    }

    static class ViewHolder {
        @BindView(R.id.container_title)
        RelativeLayout container_title;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View view) {
            // Fills container_title and tv_title from the row view, and throws if either id is
            // missing from it.
            ButterKnife.bind(this, view);
        }
    }

    private void setLayoutBackground(RelativeLayout layout, int color) {
        layout.setBackgroundColor(color);
    }
}
