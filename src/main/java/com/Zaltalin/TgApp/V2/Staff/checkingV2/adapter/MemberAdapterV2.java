/*
 * Feeds a RecyclerView with a list of members, showing one row per member with an avatar and a
 * formatted name. Rows are inflated from a single layout, and each row's click is turned back into
 * the MemberSummary at its current adapter position and handed to the listener set through
 * setListener. On binding, each holder cancels its previous avatar request before starting a new
 * one through the application's shared Volley ImageLoader. The item list lives in BaseListAdapter
 * and is read through getItems().
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BaseViewHolder;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.MemberSummary;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberAdapterV2 extends BaseListAdapter {

    private OnMemberClickListener listener;

    public MemberAdapterV2(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces MemberViewHolder instances.
        bindMemberViewHolder((MemberViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as zero rows rather than failing.
        return getItems() != null ? getItems().size() : 0;
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    public MemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        final MemberViewHolder holder = inflateItemView(parent);
        // One click listener is attached per holder at creation time, not per bind, so recycled
        // rows do not pile up listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured when the holder
                // is created, so the click still resolves to the right member after items are
                // inserted or removed. NO_POSITION, which occurs while a row is being removed or
                // laid out again, is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onMemberClick((MemberSummary) getItems().get(position));
            }
        });
        return holder;
    }

    public void bindMemberViewHolder(MemberViewHolder holder, int position) {
        holder.bind((MemberSummary) getItems().get(position), position);
    }

    private MemberViewHolder inflateItemView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        final View view = getInflater().inflate(R.layout.item_user_checking, parent, false);
        return new MemberViewHolder(view);
    }

    public interface OnMemberClickListener {

        void onMemberClick(MemberSummary member);

    }

    /**
     * Holds one member row. Only the avatar and name are filled in, and both validation button
     * containers are hidden for the life of the holder.
     */
    static class MemberViewHolder extends BaseViewHolder<MemberSummary> {

        @BindView(R.id.circleimageview_item_user_checking)
        CircleImageView userCircleImageView;

        @BindView(R.id.textview_item_user_checking_user_name)
        TextView userNameTextView;

        @BindView(R.id.relativelayout_item_user_checking_validated_button_container)
        RelativeLayout validatedButtonContainer;

        @BindView(R.id.relativelayout_item_user_checking_not_validated_button_container)
        RelativeLayout notValidatedButtonContainer;

        /**
         * This is the in-flight Volley avatar request for the member currently bound, kept so that
         * rebinding can cancel it.
         */
        ImageLoader.ImageContainer avatarRequest;

        public MemberViewHolder(View itemView) {
            super(itemView);
            // The bound fields are dereferenced right after super(itemView), so they must already
            // be populated when the base constructor returns.
            setupNameTextView();

            validatedButtonContainer.setVisibility(View.GONE);
            notValidatedButtonContainer.setVisibility(View.GONE);
        }

        @Override
        public void bind(MemberSummary member, int position) {
            loadAvatar(member);
            // Only the first name is reformatted; the last name is shown as given, with one space
            // between the two.
            userNameTextView.setText(capitalizeName(member.getName()) + " " + member.getLastName());
        }

        private void setupNameTextView() {
            AppUtils.applyTradeGothic(itemView.getContext(), userNameTextView);
        }

        private void loadAvatar(MemberSummary member) {
            // The placeholder is set first so that a recycled row never keeps showing the previous
            // member's photo while the new one loads.
            this.userCircleImageView.setImageResource(R.drawable.nofotousuario);
            if (avatarRequest != null) {
                // Cancelling the old request stops a late response for the previous member from
                // overwriting this row's avatar.
                avatarRequest.cancelRequest();
            }
            avatarRequest = ClassApplication.getInstance().getImageLoader().get(member.getPhoto(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // Volley can call onResponse immediately with a null bitmap when the image
                        // is not cached yet; in that case the placeholder stays until the real
                        // response arrives.
                        if (response.getBitmap() != null)
                            userCircleImageView.setImageBitmap(response.getBitmap());
                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }

        // Lower-cases the name and upper-cases the first letter of each word
        private String capitalizeName(String name) {
            // Trimming first ensures that a space is never the last character, so the charAt(i +
            // 1) lookup below always has a following character. An all-blank name comes back as
            // the empty string.
            name = name.trim();
            if (name.length() >= 1) {
                String capitalized = String.valueOf(name.charAt(0)).toUpperCase() +
                        name.subSequence(1, name.length()).toString().toLowerCase();
                // The rebuilt string always has the same length, so the loop bound stays valid.
                // For example, "  mARIA jose " is trimmed and becomes "Maria jose"; at i = 5 (the
                // space) the rebuild gives "Maria " + "J" + "ose", which is "Maria Jose".
                for (int i = 0; i < capitalized.length(); i++) {
                    if (String.valueOf(capitalized.charAt(i)).contains(" ")) {
                        capitalized = capitalized.subSequence(0, i + 1) +
                                String.valueOf(capitalized.charAt(i + 1)).toUpperCase() +
                                capitalized.subSequence(i + 2, capitalized.length()).toString().toLowerCase();
                    }
                }
                return capitalized;
            }
            return name;
        }

    }

}
