/*
 * Fills a list of invitation rows from a private copy of InvitationsHistory items, and picks each
 * row's colours, labels and expiry line by the state given at construction. getView reuses a
 * recycled row when one is passed in and binds its text views through ViewHolder. It then copies
 * the email and date from the item at that position. State 0 gives the red not-accepted style and
 * shows the expiry subtitle; any other state gives the green accepted style and hides it. No
 * method here adds or removes items after construction.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class InvitationsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds the adapter's own copy of the caller's list, so later adds or removes on the caller's
     * list do not change the rows shown.
     */
    private List<InvitationsHistory> items;
    private LayoutInflater inflater;
    //0-> No Aceptadas / 1-> Si Aceptadas
    private int state;

    public InvitationsAdapter(Context context, List<InvitationsHistory> items, int state) {
        this.context = context;
        this.items = new ArrayList<InvitationsHistory>();
        // A null list argument throws NullPointerException here, because addAll needs a
        // collection.
        this.items.addAll(items);
        this.state = state;
        // Fetched once here and reused for each row that getView has to inflate.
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
        // InvitationsHistory as shown does not override hashCode, so the id comes from the
        // object's identity and not from its email or date.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        if (vi == null){
            // A row is inflated only when the list passes no recycled view; otherwise the old row
            // is refilled in place.
            vi = inflater.inflate(R.layout.row_item_invitations_loyalti, null);
        }
        // A new ViewHolder, with a new ButterKnife lookup, is made on every call, even for a
        // recycled row, because the holder is not stored on the view.
        ViewHolder holder = new ViewHolder(vi);
        if(state==0){
            if (holder.tv_email != null) {
                holder.tv_email.setTextColor(ContextCompat.getColor(context, R.color.bg_red));
                holder.tv_email.setText(items.get(position).getEmail());
                AppUtils.applyTradeGothic(context, holder.tv_email);
            }
            if (holder.tv_title != null) {
                //noinspection ResourceType
                holder.tv_title.setText(context.getResources().getString(R.string.txt_invitations_not_accepted).toUpperCase());
                AppUtils.applyTradeGothicBoldItalic(context, holder.tv_title);
            }

            if (holder.tv_subtitle != null) {
                //noinspection ResourceType
                holder.tv_subtitle.setText(context.getResources().getString(R.string.txt_title_invitations_expire).toUpperCase());
                AppUtils.applyTradeGothic(context, holder.tv_subtitle);
            }

            if (holder.tv_date != null) {
                holder.tv_date.setText(items.get(position).getDate());
                holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.bg_red));
                AppUtils.applyTradeGothic(context, holder.tv_date);
            }

            if(holder.tv_subtitle_expire!=null){
                // The expiry line is made visible again and its text set, so the row always shows
                // the expiry notice in this state.
                holder.tv_subtitle_expire.setVisibility(View.VISIBLE);
                AppUtils.applyTradeGothic(context, holder.tv_subtitle_expire);
                //noinspection ResourceType
                holder.tv_subtitle_expire.setText(context.getResources().getString(R.string.txt_subtitle_invitations_expire));
            }

        }else{
            if (holder.tv_email != null) {
                holder.tv_email.setTextColor(ContextCompat.getColor(context, R.color.bg_green));
                holder.tv_email.setText(items.get(position).getEmail());
                AppUtils.applyTradeGothic(context, holder.tv_email);
            }
            if (holder.tv_title != null) {
                //noinspection ResourceType
                holder.tv_title.setText(context.getResources().getString(R.string.txt_invitations_accepted).toUpperCase());
                AppUtils.applyTradeGothicBoldItalic(context, holder.tv_title);
            }

            if (holder.tv_subtitle != null) {
                //noinspection ResourceType
                holder.tv_subtitle.setText(context.getResources().getString(R.string.txt_title_invitations_accept).toUpperCase());
                AppUtils.applyTradeGothic(context, holder.tv_subtitle);
            }

            if (holder.tv_date != null) {
                holder.tv_date.setText(items.get(position).getDate());
                holder.tv_date.setTextColor(ContextCompat.getColor(context, R.color.bg_green));
                AppUtils.applyTradeGothic(context, holder.tv_date);
            }

            if(holder.tv_subtitle_expire!=null){
                // INVISIBLE rather than GONE keeps the line's space, so accepted rows keep the
                // same height as the not-accepted rows. No text is set here.
                holder.tv_subtitle_expire.setVisibility(View.INVISIBLE);
                AppUtils.applyTradeGothic(context, holder.tv_subtitle_expire);
            }
        }
        return vi;
    }

    /**
     * Holds one row's text views; its constructor binds them from the given row view, so the
     * fields are filled once construction returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_email) TextView tv_email;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.tv_subtitle_expire) TextView tv_subtitle_expire;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
