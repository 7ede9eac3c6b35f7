/*
 * Builds filter panels into a caller's LinearLayout and returns the created views, so the caller
 * can fill them, read selections and react to the apply button. Each panel is made of FilterView
 * widgets with equal layout weight, followed by an accent-coloured apply button whose height comes
 * from a dimension resource. Views are added in the order they are created, so the button comes
 * last in both panels: after the employee-type filter (when requested) and the group-type filter,
 * or after the staff and goal routine filters. The FilterViews and RoutineFilterViews holders only
 * carry final references and add no behaviour.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.proyecto.mygofit.R;

public class FilterViewFactory
{

    /**
     * Shortcut that includes the employee-type filter, so the result has three views.
     */
    public static FilterViews createFilterViews(Context context, LinearLayout layout)
    {
        boolean isEmployeeTypeVisible = true;
        return createFilterViewsOptional(context, layout, isEmployeeTypeVisible);
    }

    /**
     * When isEmployeeTypeVisible is false only the group-type filter and the button are added, and
     * the returned employeeTypeFilter is null, so callers must null-check it.
     */
    public static FilterViews createFilterViewsOptional(Context context, LinearLayout layout, boolean isEmployeeTypeVisible)
    {
        FilterView mEmployeeTypeFilterView = null;
        if (isEmployeeTypeVisible)
        {
            mEmployeeTypeFilterView = new FilterView(context);
            // Weight 1 on each filter lets the filters share the layout's leftover space equally
            // along its orientation, while the button keeps its fixed height.
            LinearLayout.LayoutParams filterViewParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1);
            mEmployeeTypeFilterView.setLayoutParams(filterViewParams);
            layout.addView(mEmployeeTypeFilterView);
            mEmployeeTypeFilterView.setCheckAllByDefault(false);
            mEmployeeTypeFilterView.setFontTypeFace(ActivityUtils.getDefaultTypeface(context));
            mEmployeeTypeFilterView.setFilterTypeText(R.string.txt_filter_employee_type);
        }

        FilterView mGroupTypeFilterView = new FilterView(context);
        // A fresh params object for each view, built the same way as for the employee-type filter.
        LinearLayout.LayoutParams filterViewParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mGroupTypeFilterView.setLayoutParams(filterViewParams);
        layout.addView(mGroupTypeFilterView);
        mGroupTypeFilterView.setCheckAllByDefault(false);
        mGroupTypeFilterView.setFontTypeFace(ActivityUtils.getDefaultTypeface(context));
        mGroupTypeFilterView.setFilterTypeText(R.string.txt_filter_group_type);

        Button mFilterButton = new Button(context);
        // The button gets its font through AppUtils, while the filters take ActivityUtils' default
        // typeface.
        AppUtils.applyTradeGothic(context, mFilterButton);
        mFilterButton.setText(R.string.txt_filter_view_apply);
        mFilterButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        mFilterButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        // Width fills the layout; height is the filter_button_apply_height dimension converted to
        // pixels for the screen density.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.filter_button_apply_height));
        mFilterButton.setLayoutParams(layoutParams);
        layout.addView(mFilterButton);

        // Holder order matches the layout order: optional employee-type filter, group-type filter,
        // button.
        return new FilterViews(mEmployeeTypeFilterView, mGroupTypeFilterView, mFilterButton);
    }

    /**
     * Final references to the views created by createFilterViewsOptional; employeeTypeFilter is
     * null when that filter was not requested.
     */
    public static class FilterViews
    {
        @Nullable
        public final FilterView employeeTypeFilter;
        public final FilterView groupTypeFilter;
        public final Button applyButton;

        public FilterViews(@Nullable FilterView employeeTypeFilter, FilterView groupTypeFilter, Button applyButton)
        {
            this.employeeTypeFilter = employeeTypeFilter;
            this.groupTypeFilter = groupTypeFilter;
            this.applyButton = applyButton;
        }
    }

    /**
     * Builds the routine panel: staff filter, then goal filter, then the apply button, with the
     * same weights and sizes as the group panel.
     */
    public static RoutineFilterViews createRoutineFilterViews(Context context, LinearLayout layout)
    {
        FilterView mStaffRoutineFilterView = new FilterView(context);
        LinearLayout.LayoutParams filterViewParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mStaffRoutineFilterView.setLayoutParams(filterViewParams);
        layout.addView(mStaffRoutineFilterView);
        mStaffRoutineFilterView.setCheckAllByDefault(false);
        mStaffRoutineFilterView.setFontTypeFace(ActivityUtils.getDefaultTypeface(context));
        mStaffRoutineFilterView.setFilterTypeText(R.string.training_filter_routine_type_staff);

        FilterView mGoalRoutineFilterView = new FilterView(context);
        LinearLayout.LayoutParams goalFilterViewParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mGoalRoutineFilterView.setLayoutParams(goalFilterViewParams);
        layout.addView(mGoalRoutineFilterView);
        mGoalRoutineFilterView.setCheckAllByDefault(false);
        mGoalRoutineFilterView.setFontTypeFace(ActivityUtils.getDefaultTypeface(context));
        mGoalRoutineFilterView.setFilterTypeText(R.string.training_filter_routine_type_goal);

        Button mFilterButton = new Button(context);
        AppUtils.applyTradeGothic(context, mFilterButton);
        mFilterButton.setText(R.string.txt_filter_view_apply);
        // Unlike the button from createFilterViewsOptional, this one forces upper-case text.
        mFilterButton.setAllCaps(true);
        mFilterButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        mFilterButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.filter_button_apply_height));
        mFilterButton.setLayoutParams(layoutParams);
        layout.addView(mFilterButton);

        return new RoutineFilterViews(mStaffRoutineFilterView, mGoalRoutineFilterView, mFilterButton);
    }

    /**
     * Holder for the routine panel; none of its references is null, because
     * createRoutineFilterViews creates all three views.
     */
    public static class RoutineFilterViews
    {
        public final FilterView staffRoutineFilter;
        public final FilterView goalRoutineFilter;
        public final Button applyButton;

        public RoutineFilterViews(FilterView staffRoutineFilter, FilterView goalRoutineFilter, Button applyButton)
        {
            this.staffRoutineFilter = staffRoutineFilter;
            this.goalRoutineFilter = goalRoutineFilter;
            this.applyButton = applyButton;
        }
    }
}
