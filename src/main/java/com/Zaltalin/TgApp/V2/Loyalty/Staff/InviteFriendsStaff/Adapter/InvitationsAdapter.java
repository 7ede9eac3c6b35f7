/*
 * Supplies rows for a list of InvitationsHistory items, drawing each one from the same row layout
 * in one of two styles, chosen once by the constructor's type. Type 0 gives a red, not-accepted
 * row with a visible expiry note; any other value gives a green, accepted row with the note
 * hidden. getView reuses a recycled row view when one is given and binds a fresh ViewHolder to it.
 * It then fills the email and date from the item and the titles from string resources.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class InvitationsAdapter extends BaseAdapter {

    private Context context;
    private List<InvitationsHistory> invitations;
    private LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime; 0 selects the not-accepted style and every other value
     * selects the accepted style.
     */
    private int viewType;

    public InvitationsAdapter(Context context, List<InvitationsHistory> items, int type) {

        this.context = context;
        // Copies the items into a new list, so later adds or removals on the caller's list don't
        // change the rows, although the item objects are shared. A null items list throws
        // NullPointerException at addAll.
        invitations = new ArrayList<>();
        invitations.addAll(items);
        this.viewType = type;
        // Fetched once and reused for every newly inflated row.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return invitations.size();
    }

    @Override
    public Object getItem(int position) {
        return invitations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, widened to long.
        return invitations.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder itemView;
        if (view == null) {
            // A row is inflated only when no recycled view is passed in.
            view = inflater.inflate(R.layout.row_item_invitations_loyalti, null);
        }

        // A new ViewHolder is bound on every call, even for recycled views, since none is stored
        // on the view.
        itemView = new ViewHolder(view);

        // Example: with viewType 0, an item's email and date appear in bg_red under the
        // not-accepted title; with viewType 1 the same item appears in bg_green under the accepted
        // title.
        if (viewType == 0) {
            if (itemView.tv_email != null) {
                itemView.tv_email.setTextColor(
                            ContextCompat.getColor(context, R.color.bg_red));
                itemView.tv_email.setText(invitations.get(position).getEmail());
                AppUtils.applyTradeGothic(context, itemView.tv_email);
            }
            if (itemView.tv_title != null) {
                itemView.tv_title.setText(
                            context.getResources().getString(
                                    R.string.txt_invitations_not_accepted).toUpperCase());
                AppUtils.applyTradeGothicBoldItalic(context, itemView.tv_title);
            }
            if (itemView.tv_subtitle != null) {
                itemView.tv_subtitle.setText(
                            context.getResources().getString(
                                    R.string.txt_title_invitations_expire).toUpperCase());
                AppUtils.applyTradeGothic(context, itemView.tv_subtitle);
            }
            if (itemView.tv_date != null) {
                itemView.tv_date.setText(invitations.get(position).getDate());
                itemView.tv_date.setTextColor(
                        ContextCompat.getColor(context, R.color.bg_red));
                AppUtils.applyTradeGothic(context, itemView.tv_date);
            }
            if (itemView.tv_subtitle_expire != null) {
                // Visible only for type 0; the other branch hides it with INVISIBLE, which keeps
                // its space, and leaves its text unchanged.
                itemView.tv_subtitle_expire.setVisibility(View.VISIBLE);
                AppUtils.applyTradeGothic(context, itemView.tv_subtitle_expire);
                itemView.tv_subtitle_expire.setText(context.getResources().getString(
                        R.string.txt_subtitle_invitations_expire));
            }
        } else {
            if (itemView.tv_email != null) {
                itemView.tv_email.setTextColor(
                        ContextCompat.getColor(context, R.color.bg_green));
                itemView.tv_email.setText(invitations.get(position).getEmail());
                AppUtils.applyTradeGothic(context, itemView.tv_email);
            }
            if (itemView.tv_title != null) {
                itemView.tv_title.setText(
                            context.getResources().getString(
                                    R.string.txt_invitations_accepted).toUpperCase());
                AppUtils.applyTradeGothicBoldItalic(context, itemView.tv_title);
            }
            if (itemView.tv_subtitle != null) {
                itemView.tv_subtitle.setText(
                            context.getResources().getString(
                                    R.string.txt_title_invitations_accept).toUpperCase());
                AppUtils.applyTradeGothic(context, itemView.tv_subtitle);
            }
            if (itemView.tv_date != null) {
                itemView.tv_date.setText(invitations.get(position).getDate());
                itemView.tv_date.setTextColor(
                        ContextCompat.getColor(context, R.color.bg_green));
                AppUtils.applyTradeGothic(context, itemView.tv_date);
            }
            if (itemView.tv_subtitle_expire != null) {
                itemView.tv_subtitle_expire.setVisibility(View.INVISIBLE);
                AppUtils.applyTradeGothic(context, itemView.tv_subtitle_expire);
            }
        }
        // Returns the same view object that was passed in or inflated, now filled for this
        // position.
        return view;
    }

    /**
     * Groups a row's five TextViews; the constructor binds them through
     * InvitationsAdapter$ViewHolder_ViewBinding, which throws if the view lacks any of the ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_email) TextView tv_email;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.tv_subtitle) TextView tv_subtitle;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.tv_subtitle_expire) TextView tv_subtitle_expire;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
