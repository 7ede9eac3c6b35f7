/*
 * Shows the selected members as a flat list with one row per member, kept in sorted order.
 * setMembers sorts the incoming list, diffs it against the current one and dispatches only the
 * changed rows. A tap on a row's deselect icon reports that member to the SelectedMemberListener
 * and leaves any removal to a later setMembers call.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ListDiffCallback;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class SelectedMembersAdapter extends RecyclerView.Adapter
{
    public interface SelectedMemberListener
    {
        void onMemberDeselected(Member member);
    }

    private final SelectedMemberListener listener;
    private final Context                context;
    /**
     * Starts as an empty list, so the first diff compares against zero rows; after that it holds
     * the caller's list itself, not a copy.
     */
    private List<Member>                 members;

    public SelectedMembersAdapter(Context context, SelectedMemberListener listener)
    {
        super();
        this.listener = listener;
        this.context  = context;
        members = Collections.emptyList();
    }

    public void setMembers(@NonNull List<Member> members)
    {
        // Sorts the caller's list in place by Member's natural order before diffing, so the diff
        // and the shown rows use the same order. The list passed in must therefore be modifiable.
        Collections.sort(members);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.members, members));
        this.members = members;
        // Dispatched after the list is stored, so binds that follow these notifications read the
        // new members.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public SelectedMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // There is only one row type, so viewType is ignored. This layout is the one without the
        // divider used in SelectRoutineAdapter.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_selected_member, parent, false);
        return new SelectedMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final SelectedMemberViewHolder viewHolder = (SelectedMemberViewHolder) holder;
        final Member member = members.get(position);
        viewHolder.bind(member);
    }

    @Override
    public int getItemCount()
    {
        return members.size();
    }

    public class SelectedMemberViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_member_name)  TextView         tv_member_name;
        @BindView(R.id.civ_member_photo) CircleImageView civ_member_photo;

	    public SelectedMemberViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            AppUtils.applyTradeGothic(context, tv_member_name);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.iv_member_deselect)
        public void onDeselectClick()
        {
            // A row being removed returns NO_POSITION. Otherwise the adapter position indexes
            // members directly.
            final int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION)
            {
                return;
            }
            listener.onMemberDeselected(members.get(position));
        }

        public void bind(Member member)
        {
            tv_member_name.setText(member.fullName);
            // The placeholder is set first, then the member is set as the tag, so a late image
            // response for a recycled row can be told apart.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            civ_member_photo.setTag(member);
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl, new ImageLoader.ImageListener()
            {
                private final Member requestedMember = member;

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
                {
                    try
                    {
                        // An immediate response is applied at once. A later one is applied only
                        // while the tag still equals the member it was requested for. A null
                        // bitmap keeps the placeholder.
                        if(response.getBitmap() != null && (isImmediate || civ_member_photo != null && civ_member_photo.getTag().equals(requestedMember)))
                        {
                            civ_member_photo.setImageBitmap(response.getBitmap());
                        }
                    }
                    catch(Exception error)
                    {
                        Log.e("tg-android", "Generic exception", error);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error)
                {
                    Log.e("tg-android", "Generic exception", error);
                }
            });
        }
    }

}
