/*
 * Drives the list on a training-generation setup screen: row 0 shows the selected member, row 1 a
 * goal header, then one checkable row per goal in alphabetical order, then ten fixed rows of
 * section headers, a day picker, an hour range and three toggles. Callers push state in through
 * setSelectedMember and setData. getItemCount, getItemViewType and onBindViewHolder all derive
 * each row's role from the same arithmetic on its position and the current goal count. Inner view
 * holders turn user actions into SetupListener calls and never change the adapter's fields, so
 * stored state changes only when the caller pushes it back in.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.DaysOfWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SetupGenerationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values 0 to 9 are offsets counted from the first row after the goal list, not absolute
     * positions; the switches in onBindViewHolder and getItemViewType decide which row each offset
     * shows.
     */
    private static final int ROW_TYPE_SELECTED_MEMBER = 0;
    private static final int ROW_TYPE_HEADER = 1;
    private static final int ROW_TYPE_GOAL = 2;
    private static final int ROW_TYPE_DAYS = 3;
    private static final int ROW_TYPE_HOURS = 4;
    private static final int ROW_TYPE_CARDIO_SWITCH = 5;
    private static final int ROW_TYPE_FITNESS = 6;
    private static final int ROW_TYPE_FITNESS_SWITCH = 7;
    private static final int ROW_TYPE_ACTIVITIES = 8;
    private static final int ROW_TYPE_ACTIVITIES_SWITCH = 9;
    /**
     * Twelve is the member row plus the goal header plus the ten offset rows 0 to 9; it has to
     * change together with those switches.
     */
    private static final int FIXED_ROW_COUNT = 12;
    /**
     * View types link getItemViewType to onCreateViewHolder, one per layout: every header row
     * shares VIEW_TYPE_HEADER and all three toggles share VIEW_TYPE_SWITCH.
     */
    private static final int VIEW_TYPE_SELECTED_MEMBER = 10;
    private static final int VIEW_TYPE_HEADER = 11;
    private static final int VIEW_TYPE_GOAL = 13;
    private static final int VIEW_TYPE_DAYS = 14;
    private static final int VIEW_TYPE_HOURS = 15;
    private static final int VIEW_TYPE_SWITCH = 16;
    /**
     * The only two rows whose positions do not depend on the goal count.
     */
    private static final int POSITION_MEMBER = 0;
    private static final int POSITION_HEADER = 1;

    private final Context context;
    private final SetupListener listener;
    private Member selectedMember;

    /**
     * goalsByKey maps goal key to display name, and selectedGoalKey picks the checked one.
     * goalNames is a sorted copy of the names, or null when no map was given; goal rows index into
     * goalNames, not into the map.
     */
    private SparseArray<String> goalsByKey;
    private int selectedGoalKey;
    private List<String> goalNames;
    private Set<Integer> selectedDays;
    private String fromHour;
    private String toHour;
    private boolean cardioEnabled;
    private String cardioText;
    private boolean fitnessEnabled;
    private String fitnessText;
    private boolean activitiesEnabled;
    private String activitiesText;

    public SetupGenerationAdapter(Context context, SetupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Refreshes only row 0; a null member makes bind return early, so the row keeps whatever it
     * showed before.
     */
    public void setSelectedMember(Member selectedMember) {
        this.selectedMember = selectedMember;
        notifyItemChanged(POSITION_MEMBER);
    }

    /**
     * Replaces every setup value at once and rebuilds goalNames. Example: keys {2: "Strength", 5:
     * "Endurance"} give goalNames ["Endurance", "Strength"], so row 2 shows Endurance and row 3
     * shows Strength.
     */
    public void setData(SparseArray<String> goalsByKey, int selectedGoalKey, Set<Integer> selectedDays,
                        String fromHour, String toHour, boolean cardioEnabled, String cardioText, boolean fitnessEnabled,
                        String fitnessText, boolean activitiesEnabled, String activitiesText) {
        this.goalsByKey = goalsByKey;
        this.selectedGoalKey = selectedGoalKey;
        // Reset first so that a null map leaves goalNames null and getGoalCount returns zero goal
        // rows.
        this.goalNames = null;
        if (this.goalsByKey != null) {
            this.goalNames = new ArrayList<>();
            for (int i = 0; i < this.goalsByKey.size(); ++i) {
                goalNames.add(this.goalsByKey.valueAt(i));
            }
            // Sorting by String natural order, which is case-sensitive, makes row order
            // independent of key order.
            Collections.sort(goalNames);
        }
        this.selectedDays = selectedDays;
        this.fromHour = fromHour;
        this.toHour = toHour;
        this.cardioEnabled = cardioEnabled;
        this.cardioText = cardioText;
        this.fitnessEnabled = fitnessEnabled;
        this.fitnessText = fitnessText;
        this.activitiesEnabled = activitiesEnabled;
        this.activitiesText = activitiesText;
        // A full refresh is needed because the goal count, and so every later row's position, may
        // have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_SELECTED_MEMBER:
                // The row is inflated against parent for its layout params but not attached, since
                // RecyclerView attaches it itself.
                view = LayoutInflater.from(context).inflate(R.layout.item_selected_member, parent, false);
                return new SelectedMemberViewHolder(view);
            case VIEW_TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false);
                return new HeaderViewHolder(view);
            case VIEW_TYPE_GOAL:
                view = LayoutInflater.from(context).inflate(R.layout.item_entry_check_with_divider, parent, false);
                return new GoalViewHolder(view);
            case VIEW_TYPE_DAYS:
                view = LayoutInflater.from(context).inflate(R.layout.item_days_of_week_selector, parent, false);
                return new DaysOfWeekViewHolder(view);
            case VIEW_TYPE_HOURS:
                view = LayoutInflater.from(context).inflate(R.layout.item_hours_interval_selector, parent, false);
                return new HoursOfDayViewHolder(view);
            case VIEW_TYPE_SWITCH:
                view = LayoutInflater.from(context).inflate(R.layout.item_entry_switch, parent, false);
                return new SwitchViewHolder(view);
            default:
        }
        return null;
    }

    /**
     * Casts holder to the class that getItemViewType chose for this same position, so both methods
     * must keep the same position mapping or the cast fails.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case POSITION_MEMBER:
                ((SelectedMemberViewHolder) holder).bind(selectedMember);
                return;
            case POSITION_HEADER:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_goal_header_1,
                        R.string.training_setup_generation_goal_header_2);
                return;
            default:
        }

        int goalCount = getGoalCount();
        // Goal rows occupy positions 2 through goalCount + 1; with 3 goals those are positions 2,
        // 3 and 4, mapping to goalIndex 0, 1 and 2.
        if (position > POSITION_HEADER && position < goalCount + POSITION_HEADER + 1) {
            int goalIndex = position - POSITION_HEADER - 1;
            String goalName = goalNames.get(goalIndex);
            // Selection is matched by name, so if two keys share a name both rows show as checked.
            boolean goalSelected = goalName.equals(goalsByKey.get(selectedGoalKey));
            // Only the last goal row hides its divider, so the list does not end in a line.
            boolean last = goalIndex == (goalNames.size() - 1);
            ((GoalViewHolder) holder).bind(goalName, goalSelected, last);
            return;
        }

        // Offset of the row counted from the first row after the goal list
        int offset = position - POSITION_HEADER - goalCount - 1;
        // Even offsets 0, 2, 4, 6 and 8 bind section headers; offset 1 binds the day picker, 3 the
        // hour range, and 5, 7 and 9 the cardio, fitness and activities toggles.
        switch (offset) {
            case ROW_TYPE_SELECTED_MEMBER:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_training_days_header_1,
                        R.string.training_setup_generation_training_days_header_2);
                return;
            case ROW_TYPE_HEADER:
                ((DaysOfWeekViewHolder) holder).setSelectedDays(selectedDays);
                return;
            case ROW_TYPE_GOAL:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_training_hours_header_1,
                        R.string.training_setup_generation_training_hours_header_2);
                return;
            case ROW_TYPE_DAYS:
                ((HoursOfDayViewHolder) holder).setHours(fromHour, toHour);
                return;
            case ROW_TYPE_HOURS:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_cardio_header_1,
                        R.string.training_setup_generation_cardio_header_2);
                return;
            case ROW_TYPE_CARDIO_SWITCH:
                // When enabled, the title is the txt_si string, a colon and cardioText, for
                // example txt_si + ": " + "3 sessions"; when disabled, setChecked(false) shows the
                // txt_no string alone.
                if (cardioEnabled) {
                    String si = context.getString(R.string.txt_si);
                    ((SwitchViewHolder) holder).setTitleAndChecked(si + ": " + cardioText, true);
                } else {
                    ((SwitchViewHolder) holder).setChecked(false);
                }
                return;
            case ROW_TYPE_FITNESS:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_fitness_header_1,
                        R.string.training_setup_generation_fitness_header_2);
                return;
            case ROW_TYPE_FITNESS_SWITCH:
                if (fitnessEnabled) {
                    String si = context.getString(R.string.txt_si);
                    ((SwitchViewHolder) holder).setTitleAndChecked(si + ": " + fitnessText, true);
                } else {
                    ((SwitchViewHolder) holder).setChecked(false);
                }
                return;
            case ROW_TYPE_ACTIVITIES:
                ((HeaderViewHolder) holder).setHeaders(R.string.training_setup_generation_activities_header_1,
                        R.string.training_setup_generation_activities_header_2);
                return;
            case ROW_TYPE_ACTIVITIES_SWITCH:
                if (activitiesEnabled) {
                    String si = context.getString(R.string.txt_si);
                    ((SwitchViewHolder) holder).setTitleAndChecked(si + ": " + activitiesText, true);
                } else {
                    ((SwitchViewHolder) holder).setChecked(false);
                }
        }
    }

    /**
     * Uses the same position arithmetic as onBindViewHolder; both must change together.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case POSITION_MEMBER:
                return VIEW_TYPE_SELECTED_MEMBER;
            case POSITION_HEADER:
                return VIEW_TYPE_HEADER;
            default:
        }

        int goalCount = getGoalCount();
        if (position > POSITION_HEADER && position < goalCount + POSITION_HEADER + 1) {
            return VIEW_TYPE_GOAL;
        }

        int offset = position - POSITION_HEADER - goalCount - 1;
        switch (offset) {
            case ROW_TYPE_SELECTED_MEMBER:
                return VIEW_TYPE_HEADER;
            case ROW_TYPE_HEADER:
                return VIEW_TYPE_DAYS;
            case ROW_TYPE_GOAL:
                return VIEW_TYPE_HEADER;
            case ROW_TYPE_DAYS:
                return VIEW_TYPE_HOURS;
            case ROW_TYPE_HOURS:
                return VIEW_TYPE_HEADER;
            case ROW_TYPE_CARDIO_SWITCH:
            case ROW_TYPE_FITNESS_SWITCH:
            case ROW_TYPE_ACTIVITIES_SWITCH:
                return VIEW_TYPE_SWITCH;
            case ROW_TYPE_FITNESS:
            case ROW_TYPE_ACTIVITIES:
                return VIEW_TYPE_HEADER;
            default:
        }
        // Reached only outside offsets 0 to 9, which no position below getItemCount produces: the
        // last position, goalCount + 11, gives offset 9.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: 3 goals give 15 rows, positions 0 to 14.
        return getGoalCount() + FIXED_ROW_COUNT;
    }

    private int getGoalCount() {
        // A null goalNames, from setData with no map, counts as zero goals.
        return goalNames != null ? goalNames.size() : 0;
    }

    /**
     * The adapter's only outward channel: each row reports the user's action here and leaves it to
     * the implementer to push updated state back through setData or setSelectedMember.
     */
    public interface SetupListener {
        void onDeselectMember();

        /**
         * Receives the SparseArray key of the tapped goal, not its row index or name.
         */
        void onGoalSelected(int key);

        void onDaysSelected(Set<Integer> days);

        void onFromHourClicked();

        void onToHourClicked();

        void onCardioToggled(boolean enabled);

        void onFitnessToggled(boolean enabled);

        void onActivitiesToggled(boolean enabled);
    }

    /**
     * Shows the chosen member's name and photo and reports taps on the deselect icon.
     */
    public class SelectedMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_member_photo)
        CircleImageView civ_member_photo;
        @BindView(R.id.tv_member_name)
        TextView tv_member_name;

        public SelectedMemberViewHolder(View itemView) {
            super(itemView);
            // Must run before the field uses below, since the fields are null until bound.
            ButterKnife.bind(this, itemView);
            AppUtils.applyTradeGothic(context, tv_member_name);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray_type_12));
            tv_member_name.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        @OnClick(R.id.iv_member_deselect)
        public void onDeselectClick() {
            listener.onDeselectMember();
        }

        /**
         * Sets the name at once, shows the placeholder, then asks the shared ImageLoader for the
         * photo and swaps it in when a bitmap arrives.
         */
        public void bind(Member member) {
            if (member == null) {
                return;
            }
            tv_member_name.setText(member.fullName);
            // The placeholder goes in first so a recycled row does not keep showing a previous
            // member's photo while loading.
            civ_member_photo.setImageResource(R.drawable.nofotousuario);
            ClassApplication.getInstance().getImageLoader().get(member.imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    try {
                        // The loader can answer with an empty container, for example an immediate
                        // callback before the image is cached; a null bitmap is skipped and the
                        // placeholder stays.
                        if (response.getBitmap() != null) {
                            civ_member_photo.setImageBitmap(response.getBitmap());
                        }
                    } catch (Exception exception) {
                        Log.e("tg-android", "Generic exception", exception);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only a log entry is written, so the placeholder remains.
                    Log.e("tg-android", "Generic exception", error);
                }
            });
        }
    }

    /**
     * Two-line section title used for row 1 and for every even offset row after the goals.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header_1)
        TextView tv_header_1;
        @BindView(R.id.tv_header_2)
        TextView tv_header_2;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            AppUtils.applyTradeGothic(context, tv_header_1);
            AppUtils.applyTradeGothic(context, tv_header_2);
        }

        /**
         * Takes string resource ids, not text, so callers pass R.string values.
         */
        public void setHeaders(@StringRes int header1, @StringRes int header2) {
            tv_header_1.setText(header1);
            tv_header_2.setText(header2);
        }
    }

    /**
     * A goal row whose whole item view is clickable, not just the check button.
     */
    public class GoalViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.check_button)
        CompoundButton check_button;
        @BindView(R.id.view_divider)
        View view_divider;

        public GoalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtils.applyTradeGothic(context, tv_title);
            itemView.setOnClickListener(this);
        }

        public void bind(String title, boolean checked, boolean last) {
            tv_title.setText(title);
            check_button.setChecked(checked);
            // INVISIBLE rather than GONE keeps the divider's space, so the last row has the same
            // height as the others.
            view_divider.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The position can be unknown while the list is being laid out; the tap is then
            // ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Turns the row back into a goal name, then scans goalsByKey for the first entry with
            // that name and reports its key. With duplicate names, the lowest key wins because
            // SparseArray keeps keys in ascending order; with no match, nothing is reported.
            int index = adapterPosition - POSITION_HEADER - 1;
            String goalName = goalNames.get(index);
            for (int i = 0; i < goalsByKey.size(); ++i) {
                String goal = goalsByKey.valueAt(i);
                if (goalName.equals(goal)) {
                    int key = goalsByKey.keyAt(i);
                    listener.onGoalSelected(key);
                    return;
                }
            }
        }
    }

    /**
     * Hosts the day picker and forwards every selection change to the listener unchanged.
     */
    public class DaysOfWeekViewHolder extends RecyclerView.ViewHolder implements DaysOfWeekSelector.OnSelectionListener {
        @BindView(R.id.days_of_week_selector)
        DaysOfWeekSelector days_of_week_selector;

        public DaysOfWeekViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Applies the shared typeface before any days are shown.
            days_of_week_selector.setFontTypeFace(ActivityUtils.getTypeface(context));
            days_of_week_selector.setOnSelectionListener(this);
        }

        public void setSelectedDays(Set<Integer> days) {
            days_of_week_selector.setSelectedDays(days);
        }

        @Override
        public void onSelectionChanged(Set<Integer> selectedDays) {
            listener.onDaysSelected(selectedDays);
        }
    }

    /**
     * Shows the from and to hours as text; taps on either are routed here by the binding and only
     * notify the listener, since picking the hour happens outside the adapter.
     */
    public class HoursOfDayViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_from_value)
        TextView tv_from_value;
        @BindView(R.id.tv_to_value)
        TextView tv_to_value;

        public HoursOfDayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ActivityUtils.prepare(context);
            ViewStyler.style(itemView);
        }

        public void setHours(String from, String to) {
            tv_from_value.setText(from);
            tv_to_value.setText(to);
        }

        @OnClick(R.id.tv_from_value)
        void onFromHourClick() {
            listener.onFromHourClicked();
        }

        @OnClick(R.id.tv_to_value)
        void onToHourClick() {
            listener.onToHourClicked();
        }
    }

    /**
     * One of the three toggle rows; which toggle it is comes only from its position at the time of
     * the change.
     */
    public class SwitchViewHolder extends RecyclerView.ViewHolder
            implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.switch_compat)
        CompoundButton switch_compat;

        /**
         * No checked-change listener is attached here, only in setTitleAndChecked, so the switch
         * reports nothing until it has been bound once.
         */
        public SwitchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtils.applyTradeGothic(context, tv_title);
        }

        public void setChecked(boolean checked) {
            // The title mirrors the state: txt_si when checked, txt_no when not.
            String title = checked ? context.getString(R.string.txt_si) : context.getString(R.string.txt_no);
            setTitleAndChecked(title, checked);
        }

        public void setTitleAndChecked(String title, boolean checked) {
            tv_title.setText(title);
            // The listener is detached while setting the state so that binding does not report a
            // toggle the user never made, then reattached.
            switch_compat.setOnCheckedChangeListener(null);
            switch_compat.setChecked(checked);
            switch_compat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example with 3 goals: position 10 gives 10 - 1 - 3 - 1 = 5, the cardio toggle. An
            // unknown position of -1 yields a negative index that matches no case, so nothing is
            // reported.
            int index = getAdapterPosition() - POSITION_HEADER - getGoalCount() - 1;
            switch (index) {
                case ROW_TYPE_CARDIO_SWITCH:
                    listener.onCardioToggled(isChecked);
                    break;
                case ROW_TYPE_FITNESS_SWITCH:
                    listener.onFitnessToggled(isChecked);
                    break;
                case ROW_TYPE_ACTIVITIES_SWITCH:
                    listener.onActivitiesToggled(isChecked);
                    break;
            }
        }
    }
}
