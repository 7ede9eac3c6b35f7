/*
 * Binds the filters dialog layout. The caller inflates the view itself, since no inflate method
 * exists here, and passes it to bind. bind looks up nineteen ids in a fixed order, stops at the
 * first null with a NullPointerException naming that id, and otherwise builds the binding. The
 * constructor keeps fourteen of those views plus the root as fields. The other five are required
 * by bind but cannot be reached afterwards.
 */
package com.renvolix.reservations.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolix.common.ui.custom.CustomSearchView;
import com.proyecto.mygofit.R;

import unnamed.ChildViewFinder;
import unnamed.HasRootView;

public final class DialogFiltersBinding implements HasRootView {
    /**
     * The dialog root. It must be a ConstraintLayout, because bind casts it when building the
     * binding.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout activitiesContainer;
    public final Button applyFiltersButton;
    public final ConstraintLayout categoriesContainer;
    /**
     * The two collapse rows are typed as RelativeLayout and bind casts to that class. Changing
     * either row to another layout class in the layout therefore also needs this field type and
     * the cast changed.
     */
    public final RelativeLayout clickableCollapseActivities;
    public final RelativeLayout clickableCollapseCategories;
    /**
     * emptyViewState is kept, but emptyIcon and mptyTitle, which bind also requires, are not.
     */
    public final ConstraintLayout emptyViewState;
    public final NestedScrollView filterScrollView;
    /**
     * bind casts the view under filterSearchText to CustomSearchView, so the layout must use that
     * class or a subclass there.
     */
    public final CustomSearchView filterSearchText;
    public final ImageView imageCollapseActivities;
    public final ImageView imageCollapseCategories;
    /**
     * Typed as plain View, so bind does no cast and a view of any class may carry the line_divider
     * id.
     */
    public final View lineDivider;
    public final RecyclerView recyclerListFiltersActivities;
    public final RecyclerView recyclerListFiltersCategories;
    /**
     * A TextView rather than a Button, unlike applyFiltersButton. Each id needs a view of the
     * class its cast expects.
     */
    public final TextView removeFiltersButton;

    /**
     * Parameters follow bind's lookup order, with the root first. emptyIcon,
     * filterControlContainer, mptyTitle, textHeaderActivities and textHeaderCategories are
     * accepted and dropped. Same-typed pairs can be swapped without a compile error, which would
     * cross the activities and categories fields: the two RelativeLayouts, the two ImageViews and
     * the two RecyclerViews.
     */
    public DialogFiltersBinding(ConstraintLayout rootView, ConstraintLayout activitiesContainer, Button applyFiltersButton, ConstraintLayout categoriesContainer, RelativeLayout clickableCollapseActivities, RelativeLayout clickableCollapseCategories, AppCompatImageView emptyIcon, ConstraintLayout emptyViewState, LinearLayout filterControlContainer, NestedScrollView filterScrollView, CustomSearchView filterSearchText, ImageView imageCollapseActivities, ImageView imageCollapseCategories, View lineDivider, TextView mptyTitle, RecyclerView recyclerListFiltersActivities, RecyclerView recyclerListFiltersCategories, TextView removeFiltersButton, TextView textHeaderActivities, TextView textHeaderCategories) {
        this.rootLayout = rootView;
        this.activitiesContainer = activitiesContainer;
        this.applyFiltersButton = applyFiltersButton;
        this.categoriesContainer = categoriesContainer;
        this.clickableCollapseActivities = clickableCollapseActivities;
        this.clickableCollapseCategories = clickableCollapseCategories;
        this.emptyViewState = emptyViewState;
        this.filterScrollView = filterScrollView;
        this.filterSearchText = filterSearchText;
        this.imageCollapseActivities = imageCollapseActivities;
        this.imageCollapseCategories = imageCollapseCategories;
        this.lineDivider = lineDivider;
        this.recyclerListFiltersActivities = recyclerListFiltersActivities;
        this.recyclerListFiltersCategories = recyclerListFiltersCategories;
        this.removeFiltersButton = removeFiltersButton;
    }

    /**
     * The root must be a ConstraintLayout and must contain all nineteen ids. A view found under an
     * id but of an unrelated class throws ClassCastException at its cast, not the
     * NullPointerException at the end.
     */
    public static DialogFiltersBinding bind(View rootView) {
        // idx records the id under lookup before each call, so the final message names the first
        // missing view. For example, if every view through filterScrollView exists but
        // filterSearchText does not, idx holds R.id.filterSearchText and the message names it.
        int idx;
        // The ids activities_container, categories_container and line_divider are snake_case and
        // do not match their camelCase field names.
        idx = R.id.activities_container;
        ConstraintLayout activitiesContainer = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.activities_container);
        if (activitiesContainer != null) {
            idx = R.id.applyFiltersButton;
            Button applyFiltersButton = (Button) ChildViewFinder.findChildViewById(rootView, R.id.applyFiltersButton);
            if (applyFiltersButton != null) {
                idx = R.id.categories_container;
                ConstraintLayout categoriesContainer = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.categories_container);
                if (categoriesContainer != null) {
                    idx = R.id.clickableCollapseActivities;
                    RelativeLayout clickableCollapseActivities = (RelativeLayout) ChildViewFinder.findChildViewById(rootView, R.id.clickableCollapseActivities);
                    if (clickableCollapseActivities != null) {
                        idx = R.id.clickableCollapseCategories;
                        RelativeLayout clickableCollapseCategories = (RelativeLayout) ChildViewFinder.findChildViewById(rootView, R.id.clickableCollapseCategories);
                        if (clickableCollapseCategories != null) {
                            idx = R.id.emptyIcon;
                            // emptyIcon is cast to AppCompatImageView and must be present, yet the
                            // constructor drops it.
                            AppCompatImageView emptyIcon = (AppCompatImageView) ChildViewFinder.findChildViewById(rootView, R.id.emptyIcon);
                            if (emptyIcon != null) {
                                idx = R.id.emptyViewState;
                                ConstraintLayout emptyViewState = (ConstraintLayout) ChildViewFinder.findChildViewById(rootView, R.id.emptyViewState);
                                if (emptyViewState != null) {
                                    idx = R.id.filterControlContainer;
                                    // filterControlContainer must be a LinearLayout and must be
                                    // present, but it is not kept as a field.
                                    LinearLayout filterControlContainer = (LinearLayout) ChildViewFinder.findChildViewById(rootView, R.id.filterControlContainer);
                                    if (filterControlContainer != null) {
                                        idx = R.id.filterScrollView;
                                        NestedScrollView filterScrollView = (NestedScrollView) ChildViewFinder.findChildViewById(rootView, R.id.filterScrollView);
                                        if (filterScrollView != null) {
                                            idx = R.id.filterSearchText;
                                            CustomSearchView filterSearchText = (CustomSearchView) ChildViewFinder.findChildViewById(rootView, R.id.filterSearchText);
                                            if (filterSearchText != null) {
                                                idx = R.id.imageCollapseActivities;
                                                ImageView imageCollapseActivities = (ImageView) ChildViewFinder.findChildViewById(rootView, R.id.imageCollapseActivities);
                                                if (imageCollapseActivities != null) {
                                                    idx = R.id.imageCollapseCategories;
                                                    ImageView imageCollapseCategories = (ImageView) ChildViewFinder.findChildViewById(rootView, R.id.imageCollapseCategories);
                                                    if (imageCollapseCategories != null) {
                                                        idx = R.id.line_divider;
                                                        // No cast here, which matches the View-typed
                                                        // lineDivider field.
                                                        View lineDivider = ChildViewFinder.findChildViewById(rootView, R.id.line_divider);
                                                        if (lineDivider != null) {
                                                            idx = R.id.mptyTitle;
                                                            // mptyTitle is looked up under an id with the same
                                                            // spelling. It is required but not kept.
                                                            TextView mptyTitle = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.mptyTitle);
                                                            if (mptyTitle != null) {
                                                                idx = R.id.recyclerListFiltersActivities;
                                                                RecyclerView recyclerListFiltersActivities = (RecyclerView) ChildViewFinder.findChildViewById(rootView, R.id.recyclerListFiltersActivities);
                                                                if (recyclerListFiltersActivities != null) {
                                                                    idx = R.id.recyclerListFiltersCategories;
                                                                    RecyclerView recyclerListFiltersCategories = (RecyclerView) ChildViewFinder.findChildViewById(rootView, R.id.recyclerListFiltersCategories);
                                                                    if (recyclerListFiltersCategories != null) {
                                                                        idx = R.id.removeFiltersButton;
                                                                        TextView removeFiltersButton = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.removeFiltersButton);
                                                                        if (removeFiltersButton != null) {
                                                                            idx = R.id.textHeaderActivities;
                                                                            // Both header texts are required, yet neither
                                                                            // becomes a field.
                                                                            TextView textHeaderActivities = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.textHeaderActivities);
                                                                            if (textHeaderActivities != null) {
                                                                                idx = R.id.textHeaderCategories;
                                                                                TextView textHeaderCategories = (TextView) ChildViewFinder.findChildViewById(rootView, R.id.textHeaderCategories);
                                                                                if (textHeaderCategories != null) {
                                                                                    // Reaching here means all nineteen lookups
                                                                                    // succeeded. The root cast happens only now, so a
                                                                                    // root that is not a ConstraintLayout is detected
                                                                                    // last.
                                                                                    return new DialogFiltersBinding((ConstraintLayout) rootView, activitiesContainer, applyFiltersButton, categoriesContainer, clickableCollapseActivities, clickableCollapseCategories, emptyIcon, emptyViewState, filterControlContainer, filterScrollView, filterSearchText, imageCollapseActivities, imageCollapseCategories, lineDivider, mptyTitle, recyclerListFiltersActivities, recyclerListFiltersCategories, removeFiltersButton, textHeaderActivities, textHeaderCategories);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders idx as package:id/name for the message, for example ending in
        // id/filterSearchText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idx)));
    }

    @Override
    public View getRoot() {
        // Returns the root that was passed to bind.
        return this.rootLayout;
    }
}
