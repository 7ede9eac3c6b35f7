/*
 * Gives typed access to the exercise detail dialog's views. bind looks up eighteen children of the
 * given root in a fixed order, and only when every one is found does it build the binding;
 * otherwise it throws with the resource name of the first missing one. The root itself must be a
 * CustomSwipeLayout, and it serves both as getRoot() and as swipeContainer. Most other fields hold
 * one found child each, keyed by the ID of the same name.
 */
package com.renvolix.prescriptor.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.renvolix.common.ui.custom.CustomLinearSelectorView;
import com.renvolix.common.ui.custom.CustomSwipeLayout;
import com.renvolix.common.ui.custom.CustomToolbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.proyecto.mygofit.R;

import unnamed.ViewBindingRoot;
import unnamed.ViewLookup;

public final class DialogPrescriptorExerciseDetailBinding implements ViewBindingRoot {
    /**
     * Name, description and selector are required children like every other field, so a layout
     * lacking any of them fails in bind, not later.
     */
    public final TextView exerciseInfoDescription;
    public final CustomLinearSelectorView exerciseInfoExerciseSelector;
    public final TextView exerciseInfoName;
    public final LinearLayout exerciseInfoTotalContainer;
    /**
     * Each Total block pairs a LinearLayout field with a matching Text field, for Duration,
     * Repeat, Rest and Series; bind requires both halves of each pair.
     */
    public final LinearLayout exerciseInfoTotalDuration;
    public final TextView exerciseInfoTotalDurationText;
    public final LinearLayout exerciseInfoTotalRepeat;
    public final TextView exerciseInfoTotalRepeatText;
    public final LinearLayout exerciseInfoTotalRest;
    public final TextView exerciseInfoTotalRestText;
    public final LinearLayout exerciseInfoTotalSeries;
    public final TextView exerciseInfoTotalSeriesText;
    /**
     * PlayerView from the ExoPlayer UI library; bind requires it under exerciseInfoVideoPlayer
     * like any other child.
     */
    public final PlayerView exerciseInfoVideoPlayer;
    public final ImageView exerciseMenuMore;
    /**
     * mainContent and scrollContainer are the last two lookups, so their absence is reported only
     * after all the earlier views were found.
     */
    public final ConstraintLayout mainContent;
    public final NestedScrollView scrollContainer;
    /**
     * swipeLayout and swipeContainer receive the same CustomSwipeLayout object from bind, namely
     * the root view being bound.
     */
    public final CustomSwipeLayout swipeLayout;
    public final CustomSwipeLayout swipeContainer;
    public final CustomToolbar toolbar;

    /**
     * Answers with swipeLayout because the root of this layout is the CustomSwipeLayout itself;
     * there is no separate rootView field.
     */
    @Override
    public View getRoot() {
        return this.swipeLayout;
    }

    /**
     * Parameters follow bind's argument order, not field order; the first LinearLayout, the
     * exerciseInfoContainer, is accepted but not stored, and mainContent and scrollContainer come
     * last.
     */
    public DialogPrescriptorExerciseDetailBinding(CustomSwipeLayout customSwipeLayout, CustomToolbar customToolbar, CustomSwipeLayout customSwipeLayout2, LinearLayout linearLayout, TextView textView, CustomLinearSelectorView customLinearSelectorView, TextView textView2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView3, LinearLayout linearLayout4, TextView textView4, LinearLayout linearLayout5, TextView textView5, LinearLayout linearLayout6, TextView textView6, PlayerView playerView, ImageView imageView, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView) {
        this.swipeLayout = customSwipeLayout;
        this.toolbar = customToolbar;
        this.swipeContainer = customSwipeLayout2;
        this.exerciseInfoDescription = textView;
        this.exerciseInfoExerciseSelector = customLinearSelectorView;
        this.exerciseInfoName = textView2;
        this.exerciseInfoTotalContainer = linearLayout2;
        this.exerciseInfoTotalDuration = linearLayout3;
        this.exerciseInfoTotalDurationText = textView3;
        this.exerciseInfoTotalRepeat = linearLayout4;
        this.exerciseInfoTotalRepeatText = textView4;
        this.exerciseInfoTotalRest = linearLayout5;
        this.exerciseInfoTotalRestText = textView5;
        this.exerciseInfoTotalSeries = linearLayout6;
        this.exerciseInfoTotalSeriesText = textView6;
        this.exerciseInfoVideoPlayer = playerView;
        this.exerciseMenuMore = imageView;
        this.mainContent = constraintLayout;
        this.scrollContainer = nestedScrollView;
    }

    public static DialogPrescriptorExerciseDetailBinding bind(View view) {
        // i is reassigned to each ID just before its lookup, so when any lookup returns null the
        // nested ifs unwind to the throw at the end with i naming the view that was missing.
        int i = R.id.customToolbar;
        CustomToolbar customToolbar = (CustomToolbar) ViewLookup.findChildViewById(view, R.id.customToolbar);
        if (customToolbar != null) {
            // The root cast runs once the toolbar is found; a root that is not a CustomSwipeLayout
            // throws ClassCastException here rather than the missing-view exception.
            CustomSwipeLayout customSwipeLayout = (CustomSwipeLayout) view;
            i = R.id.exerciseInfoContainer;
            // exerciseInfoContainer must exist for bind to succeed even though the binding keeps
            // no field for it.
            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoContainer);
            if (linearLayout != null) {
                i = R.id.exerciseInfoDescription;
                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoDescription);
                if (textView != null) {
                    i = R.id.exerciseInfoExerciseSelector;
                    // A view found under this ID but of another type throws ClassCastException at
                    // the cast, not the NullPointerException reserved for missing views; the same
                    // holds for every cast below.
                    CustomLinearSelectorView customLinearSelectorView = (CustomLinearSelectorView) ViewLookup.findChildViewById(view, R.id.exerciseInfoExerciseSelector);
                    if (customLinearSelectorView != null) {
                        i = R.id.exerciseInfoName;
                        TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoName);
                        if (textView2 != null) {
                            i = R.id.exerciseInfoTotalContainer;
                            LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalContainer);
                            if (linearLayout2 != null) {
                                i = R.id.exerciseInfoTotalDuration;
                                LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalDuration);
                                if (linearLayout3 != null) {
                                    i = R.id.exerciseInfoTotalDurationText;
                                    TextView textView3 = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalDurationText);
                                    if (textView3 != null) {
                                        // Lookups run top to bottom: with exerciseInfoTotalRepeat
                                        // absent, the eight earlier views are found, i becomes
                                        // R.id.exerciseInfoTotalRepeat, the null check fails and
                                        // every later lookup is skipped.
                                        i = R.id.exerciseInfoTotalRepeat;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalRepeat);
                                        if (linearLayout4 != null) {
                                            i = R.id.exerciseInfoTotalRepeatText;
                                            TextView textView4 = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalRepeatText);
                                            if (textView4 != null) {
                                                i = R.id.exerciseInfoTotalRest;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalRest);
                                                if (linearLayout5 != null) {
                                                    i = R.id.exerciseInfoTotalRestText;
                                                    TextView textView5 = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalRestText);
                                                    if (textView5 != null) {
                                                        i = R.id.exerciseInfoTotalSeries;
                                                        LinearLayout linearLayout6 = (LinearLayout) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalSeries);
                                                        if (linearLayout6 != null) {
                                                            i = R.id.exerciseInfoTotalSeriesText;
                                                            TextView textView6 = (TextView) ViewLookup.findChildViewById(view, R.id.exerciseInfoTotalSeriesText);
                                                            if (textView6 != null) {
                                                                i = R.id.exerciseInfoVideoPlayer;
                                                                PlayerView playerView = (PlayerView) ViewLookup.findChildViewById(view, R.id.exerciseInfoVideoPlayer);
                                                                if (playerView != null) {
                                                                    i = R.id.exerciseMenuMore;
                                                                    ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.exerciseMenuMore);
                                                                    if (imageView != null) {
                                                                        i = R.id.mainContent;
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, R.id.mainContent);
                                                                        if (constraintLayout != null) {
                                                                            i = R.id.scrollContainer;
                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChildViewById(view, R.id.scrollContainer);
                                                                            if (nestedScrollView != null) {
                                                                                // The CustomSwipeLayout is passed twice, filling
                                                                                // both swipeLayout and swipeContainer; the remaining
                                                                                // arguments follow the lookup order, starting with
                                                                                // the toolbar and the container.
                                                                                return new DialogPrescriptorExerciseDetailBinding(customSwipeLayout, customToolbar, customSwipeLayout, linearLayout, textView, customLinearSelectorView, textView2, linearLayout2, linearLayout3, textView3, linearLayout4, textView4, linearLayout5, textView5, linearLayout6, textView6, playerView, imageView, constraintLayout, nestedScrollView);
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
        // Reached when any lookup returned null; getResourceName turns i into the
        // package:type/name form used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
