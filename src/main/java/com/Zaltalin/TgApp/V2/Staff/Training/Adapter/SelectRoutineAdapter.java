/*
 * Feeds one RecyclerView list made of three stacked sections: the selected members, a single
 * header row, and the routines that can be chosen. The header shows either default prompts or the
 * active filter label. All position arithmetic rests on that order. Members take positions 0 to
 * m-1, the header sits at m, and routine i sits at m+1+i, so getItemViewType, onBindViewHolder,
 * getSelectedRoutinePosition and the row click handlers must all agree on it. The setters replace
 * the lists, label or selection and notify the adapter. Row actions go to the
 * RoutineSelectionListener given at construction and do not change any state here.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Routine;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ListDiffCallback;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class SelectRoutineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on; each is
     * paired with the layout declared below it.
     */
    private static final int viewTypeSelectedMember      = 1;
    @LayoutRes
    private static final int layoutSelectedMember        = R.layout.item_selected_member_with_divider;

    private static final int viewTypeHeader              = 2;
    @LayoutRes
    private static final int layoutHeader                = R.layout.item_filter_header;

    private static final int viewTypeAvailableRoutine    = 3;
    @LayoutRes
    private static final int layoutAvailableRoutine      = R.layout.item_available_routine;

    /**
     * Receives every user action from the rows. The adapter does not change its own lists in
     * response, so the caller has to push new state back through the setters.
     */
    public interface RoutineSelectionListener
    {
        void onMemberDeselected(Member member);
        void onRoutineLongSelected(Routine routine);
        void onRoutineSelected(Routine routine);
        void onRoutinePdfRequested(Routine routine);
        void onFilterCleared();
    }

    private final Context                  context;
    private final RoutineSelectionListener listener;

    /**
     * Members and routines start as empty lists, so counts and lookups work before the first
     * setter call; with both empty, the list still shows the header alone.
     */
    private List<Member>                   selectedMembers;
    private List<Routine>                  routines;
    /**
     * Null or empty means no filter, and the header then shows the default prompts.
     */
    private String                         filterLabel;
    /**
     * Compared with equals against routines, both when binding check icons and when computing the
     * selected position.
     */
    private Routine                        selectedRoutine;

    public SelectRoutineAdapter(Context context, RoutineSelectionListener listener)
    {
        super();
        this.listener = listener;
        this.context = context;
        selectedMembers = Collections.emptyList();
        routines = Collections.emptyList();
        selectedRoutine = null;
    }

    public void setSelectedMembers(@NonNull List<Member> selectedMembers)
    {
        // Members start at position 0, so positions in the member diff equal adapter positions.
        // Dispatched inserts and removes therefore shift the header and routines correctly.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.selectedMembers, selectedMembers));
        // The new list is stored before dispatch, so counts and binds that follow the
        // notifications already see it.
        this.selectedMembers = selectedMembers;
        diffResult.dispatchUpdatesTo(this);

        // Rebind the last member so its divider state is refreshed
        final int count = this.selectedMembers.size();
        if(count > 0)
        {
            // With two members, the last one is at position 1 and is rebound with isLastMember
            // true, which hides its divider.
            notifyItemChanged(count - 1);
        }
    }

    public void setRoutines(@NonNull List<Routine> routines)
    {
        // Every row after the header may change, so the whole list is refreshed rather than
        // diffed.
        this.routines = routines;
        notifyDataSetChanged();
    }

    public void setSelectedRoutine(@Nullable Routine routine)
    {
        // Any routine row may gain or lose its check icon, and the old selection's position is not
        // kept, so every row is rebound.
        selectedRoutine = routine;
        notifyDataSetChanged();
    }

    public void setFilterLabel(@Nullable String label)
    {
        filterLabel = label;
        // The header always sits right after the members, so its position equals the member count.
        notifyItemChanged(selectedMembers.size());
    }

    /**
     * Returns the adapter position of the selected routine, or 0 when nothing is selected or it is
     * absent from routines. For example, with 2 members and the selected routine at index 1, the
     * result is 1 + 2 + 1 = 4, which skips the members and the header.
     */
    public int getSelectedRoutinePosition()
    {
        if(null == selectedRoutine)
            return 0;

        final int position = routines.indexOf(selectedRoutine);
        if(-1 == position)
            return 0;

        return position + selectedMembers.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each type inflates its own layout against parent without attaching it, because
        // RecyclerView attaches the row itself; a type outside the three ids falls through to
        // null.
        switch(viewType)
        {
            case viewTypeSelectedMember:
            {
                final View view = LayoutInflater.from(context).inflate(layoutSelectedMember, parent, false);
                return new SelectedMemberViewHolder(view);
            }

            case viewTypeHeader:
            {
                final View view = LayoutInflater.from(context).inflate(layoutHeader, parent, false);
                return new HeaderViewHolder(view);
            }

            case viewTypeAvailableRoutine:
            {
                final View view = LayoutInflater.from(context).inflate(layoutAvailableRoutine, parent, false);
                return new AvailableRoutineViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Uses the same three-way split as getItemViewType, so each cast matches the holder
        // created for that position.
        final int memberCount = selectedMembers.size();
        if(position < memberCount)
        {
            // Only the last member hides its divider; with 3 members, that is position 2.
            final boolean isLastMember = position == memberCount - 1;
            final SelectedMemberViewHolder viewHolder = (SelectedMemberViewHolder) holder;
            final Member member = selectedMembers.get(position);
            viewHolder.bind(member, isLastMember);
        }
        else if(position == memberCount)
        {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bind(filterLabel);
        }
        else if(position > memberCount)
        {
            final AvailableRoutineViewHolder viewHolder = (AvailableRoutineViewHolder) holder;
            // The routine index is the position minus the members minus the header: with 2
            // members, position 3 reads routines.get(0).
            final Routine routine = routines.get(position - memberCount - 1);
            viewHolder.bind(routine);
        }
    }

    // Selected members, then one header row, then the available routines
    @Override
    public int getItemCount()
    {
        // The header row is always counted, so the count is at least 1 even when both lists are
        // empty.
        return selectedMembers.size() + 1 + routines.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        final int memberCount = selectedMembers.size();

        if(position < memberCount)
            return viewTypeSelectedMember;
        else if(position == memberCount)
            return viewTypeHeader;
        else if(position > memberCount)
            return viewTypeAvailableRoutine;
        return super.getItemViewType(position);
    }

    /**
     * Row for one selected member. It reads selectedMembers, context and listener from the
     * enclosing adapter instance.
     */
    public class SelectedMemberViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_member_name)  TextView         tv_member_name;
        @BindView(R.id.civ_member_photo) CircleImageView civ_member_photo;
        @BindView(R.id.member_divider)   View            member_divider;

        public SelectedMemberViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Typeface and background depend on nothing in the member, so they are set once when
            // the holder is created rather than on every bind.
            AppUtils.applyTradeGothic(context, tv_member_name);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_type_12));
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.iv_member_deselect)
        public void onDeselectClick()
        {
            // NO_POSITION comes back while the row is being removed or before layout has caught
            // up, and the click is ignored then. Otherwise the position indexes selectedMembers
            // directly, because members come first.
            final int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION)
                return;
            listener.onMemberDeselected(selectedMembers.get(position));
        }

        public void bind(Member member, boolean isLastMember)
        {
            // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
            // height as the others.
            member_divider.setVisibility(isLastMember ? View.INVISIBLE : View.VISIBLE);
            tv_member_name.setText(member.fullName);
            // The placeholder is set first, so a recycled row does not keep the previous member's
            // photo while the new one loads.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            // Tagging the view with its member lets a late image response detect that the row has
            // since been bound to someone else.
            civ_member_photo.setTag(member);
            // Volley's ImageLoader can call onResponse with isImmediate true during this get call,
            // for example with a cached bitmap, and delivers network results later.
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl, new ImageLoader.ImageListener()
            {
                private final Member requestedMember = member;

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
                {
                    try
                    {
                        // An immediate response belongs to the member just bound. A later one is
                        // applied only if the tag still equals the requested member under
                        // Member.equals. A null bitmap leaves the placeholder in place.
                        if(response.getBitmap() != null && (isImmediate || civ_member_photo != null && civ_member_photo.getTag().equals(requestedMember)))
                        {
                            civ_member_photo.setImageBitmap(response.getBitmap());
                        }
                    }
                    catch(Exception error)
                    {
                        // Any exception is logged and swallowed, so a failed image update does not
                        // stop the bind.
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

    /**
     * The single header row between members and routines. Its texts switch between the default
     * prompts and the filter label.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_header_1)      TextView tv_header_1;
        @BindView(R.id.tv_header_2)      TextView tv_header_2;
        @BindView(R.id.iv_delete_filter) ImageView iv_delete_filter;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            AppUtils.applyTradeGothic(context, tv_header_1);
            AppUtils.applyTradeGothic(context, tv_header_2);
            // The second header line can show a caller-supplied label, so it is limited to one
            // line and cut with an ellipsis at the end.
            tv_header_2.setMaxLines(1);
            tv_header_2.setEllipsize(TextUtils.TruncateAt.END);
        }

        @OnClick(R.id.iv_delete_filter)
        public void onDeleteFilterClick()
        {
            // No position check is needed here, because the callback takes no row data.
            listener.onFilterCleared();
        }

        public void bind(@Nullable String filterLabel)
        {
            // TextUtils.isEmpty treats null and an empty string alike. Both show the default
            // prompts and remove the delete icon with GONE.
            if(TextUtils.isEmpty(filterLabel))
            {
                tv_header_1.setText(R.string.training_select_routine_header_1);
                tv_header_2.setText(R.string.training_select_routine_header_2);
                iv_delete_filter.setVisibility(View.GONE);
            }
            else
            {
                tv_header_1.setText(R.string.training_select_routine_filter_by_label);
                tv_header_2.setText(filterLabel);
                iv_delete_filter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Row for one available routine. A tap on the check icon selects it, the PDF icon requests its
     * document, and a long press on the container is reported separately.
     */
    public class AvailableRoutineViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_routine_name)    TextView  tv_routine_name;
        @BindView(R.id.iv_routine_select)  ImageView iv_routine_select;

        public AvailableRoutineViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtils.applyTradeGothic(context, tv_routine_name);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_type_9));
        }

        @SuppressWarnings("unused")
        @OnLongClick(R.id.container_routine)
        public boolean onRoutineLongClick()
        {
            // Returns true even when the position is gone, so the long press still counts as
            // consumed.
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return true;
            listener.onRoutineLongSelected(getRoutine());
            return true;
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.iv_routine_select)
        public void onSelectClick()
        {
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.onRoutineSelected(getRoutine());
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.iv_routine_pdf)
        public void onViewPDFClick()
        {
            if(getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            listener.onRoutinePdfRequested(getRoutine());
        }

        private Routine getRoutine()
        {
            // Uses the same offset as onBindViewHolder: with 3 members, adapter position 5 maps to
            // routines index 1.
            final int position = getAdapterPosition() - selectedMembers.size() - 1;
            return routines.get(position);
        }

        public void bind(Routine routine)
        {
            tv_routine_name.setText(routine.description);
            // The null check comes first, so when nothing is selected every row shows the off
            // icon.
            final boolean isSelectedRoutine = (selectedRoutine != null && selectedRoutine.equals(routine));
            iv_routine_select.setImageResource( isSelectedRoutine ? R.drawable.ic_check_on : R.drawable.ic_check_off );
        }
    }
}
