/*
 * Lists members found by a search, each with a name and a circular photo, and reports a tapped
 * member to the OnMemberSelectedListener. updateMembers sorts the incoming list, diffs it against
 * the current one and dispatches the changes. Binding fills in the name, shows a placeholder image
 * and asks the application's Volley ImageLoader for the photo. Because holders are recycled, each
 * photo view is tagged with its member, and a late image is applied only if the tag still matches.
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

public class SearchedMembersAdapter extends RecyclerView.Adapter<SearchedMembersAdapter.SearchedMemberViewHolder> {

    private final Context context;
    private final OnMemberSelectedListener listener;

    /**
     * This list starts empty and is never null, so getItemCount and the diff need no null checks.
     */
    private List<Member> members;

    public SearchedMembersAdapter(Context context, OnMemberSelectedListener listener) {
        this.listener = listener;
        this.context = context;
        members = Collections.emptyList();
    }

    public void updateMembers(@NonNull List<Member> members) {
        // Sorts the caller's list in place by Member's natural order. The adapter keeps this same
        // list object, so any later change the caller makes to it bypasses the diff.
        Collections.sort(members);
        // The diff runs against the old list before the field is replaced. Dispatching afterwards
        // means rebinding reads the new list.
        ListDiffCallback<Member> diffCallback = new ListDiffCallback<>(this.members, members);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.members = members;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public SearchedMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    public SearchedMemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_searched_member, parent, false);
        return new SearchedMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchedMemberViewHolder holder, int position) {
        bindMemberViewHolder(holder, position);
    }

    public void bindMemberViewHolder(SearchedMemberViewHolder holder, int position) {
        holder.bindMember(members.get(position));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public interface OnMemberSelectedListener {
        void onMemberSelected(Member member);
    }

    public class SearchedMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_member_photo)
        CircleImageView civ_member_photo;
        @BindView(R.id.tv_member_name)
        TextView tv_member_name;

        public SearchedMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is applied once per holder rather than on every bind, because the text view
            // is reused.
            AppUtils.applyTradeGothic(context, tv_member_name);
        }

        @OnClick(R.id.container_member)
        public void onClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Passes the Member object itself, taken from the current list at click time.
            listener.onMemberSelected(members.get(position));
        }

        public void bindMember(Member member) {
            tv_member_name.setText(member.fullName);
            // The placeholder is set first so a recycled view does not keep showing the previous
            // member's photo while the new one loads.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            // The tag records which member this view now shows, and the image callback compares
            // against it.
            civ_member_photo.setTag(member);

            // Volley calls onResponse once synchronously with isImmediate true, carrying the
            // bitmap if it is cached and null otherwise. It calls onResponse again later when a
            // network load completes.
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl, new ImageLoader.ImageListener() {
                // Captures the member this request was made for, so it can be compared with the
                // view's tag when the response arrives.
                final private Member expectedMember = member;

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Immediate responses arrive inside this bind call, so they are applied
                    // without the tag check. A null bitmap leaves the placeholder in place.
                    try {
                        // Skip late responses once the recycled view shows another member
                        if (response.getBitmap() != null && (isImmediate || civ_member_photo != null && civ_member_photo.getTag().equals(expectedMember)))
                            civ_member_photo.setImageBitmap(response.getBitmap());
                    } catch (Exception e) {
                        // Any failure while applying the image is logged, and the placeholder
                        // stays.
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Load errors are only logged, and the row keeps its placeholder.
                    Log.e("tg-android", "Generic exception", error);
                }
            });
        }


    }
}
