package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring of stacked progress bars, each drawn as a slice that starts where the previous one ended,
 * with an optional icon placed at the middle of its slice. Progress bar i, icon layout i, base
 * icon i and overlay icon i share the same index across the four lists.
 */
public class CircleMultiProgressBar extends FrameLayout implements View.OnClickListener {
    public static final int NO_PROGRESS = -1;
    public static final int NO_ICON = -1;
    public static final int NO_COLOR = -1;
    public static final int NO_ANGLE = -1;

    private static final int START_ANGLE = 270;
    private static final int MIN_ICON_SWEEP = 10; // In degrees
    @DrawableRes
    private static final int DEFAULT_PROGRESS_DRAWABLE = R.drawable.shape_circle_multi_progress_big;

    private List<ProgressBar> progressBars;             // Primary top layer (core progress bars only)
    private List<ImageView> overlayIcons;               // Overlay icons (drawn over the base icons)
    private List<ImageView> baseIcons;                  // Base icons
    private List<FrameLayout> iconLayouts;              // Icon container layouts
    private int iconSize;                               // Base icon + overlay icon size in pixels
    private int iconPadding;                            // Overlay icon padding in pixels
    private int iconMarginTop;                          // Icon margin top in pixels
    @ColorInt
    private int baseIconColor;                          // Default base icon color
    @ColorInt
    private int overlayIconColor;                       // Default overlay icon color
    private int progressBarCount;                       // The number of visible progress bars
    private SparseIntArray clickValues;                 // Linked index-values for icon click detection
    private SparseIntArray tintColors;                  // Individual tint colors for every progress bar
    @DrawableRes
    private int progressDrawable;                       // Drawable used to draw the progress bars

    @DrawableRes
    private int grayIconRes;                            // Default base icon drawable res

    private int highlightedIndex;                       // Index of the progress bar that has to be highlighted (NO_PROGRESS for nothing)

    private OnIconClickListener iconClickListener;

    public interface OnIconClickListener {
        void onIconClick(int index, int value);
    }

    public CircleMultiProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleMultiProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleMultiProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CircleMultiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        grayIconRes = R.drawable.shape_circle_gray;
        iconSize = (int) getResources().getDimension(R.dimen.circle_multi_progress_bar_icon_size);
        iconPadding = (int) getResources().getDimension(R.dimen.circle_multi_progress_bar_icon_padding);
        iconMarginTop = (int) getResources().getDimension(R.dimen.circle_multi_progress_bar_icon_margin_top);
        progressDrawable = DEFAULT_PROGRESS_DRAWABLE;
        highlightedIndex = NO_PROGRESS;
        progressBars = new ArrayList<>();
        overlayIcons = new ArrayList<>();
        baseIcons = new ArrayList<>();
        iconLayouts = new ArrayList<>();
        overlayIconColor = ContextCompat.getColor(getContext(), R.color.white);
        baseIconColor = ContextCompat.getColor(getContext(), R.color.bg_gray_type_8);
        progressBarCount = 0;
        clickValues = new SparseIntArray();
        tintColors = new SparseIntArray();
    }


    /**
     * Adds a new progress bar at the end of the ordered hierarchy.
     *
     * @see #addIconItem()
     */
    public void addProgressBar() {
        // Default bar layout params
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflate layout and set the default progress drawable
        final ProgressBar bar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.item_circle_multi_progress, null);
        // Each bar gets its own wrapped drawable so that setting the tint on one bar does not
        // change the others.
        Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), progressDrawable));
        bar.setProgressDrawable(d);
        // Progress values are read as percentages of a full turn, so 25 covers a quarter of the
        // circle.
        bar.setMax(100);
        // Add directly to layout + list
        addView(bar, params);
        progressBars.add(bar);
    }

    /**
     * Adds a new base icon item at the end of the ordered hierarchy.
     *
     * @see #addProgressBar()
     */
    public void addIconItem() {
        // The container, base icon and overlay icon are added together so that all icon lists stay
        // index-aligned with progressBars. A container starts hidden until updateProgress finds
        // enough sweep to show its icon.
        LayoutParams lp;
        // ==== Icon container layout covering the whole view ====
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout layout = new FrameLayout(getContext());
        this.addView(layout, lp);
        iconLayouts.add(layout);
        layout.setVisibility(INVISIBLE);
        // ==== Base icon ====
        lp = new LayoutParams(iconSize, iconSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(0, iconMarginTop, 0, 0);
        ImageView baseIcon = new ImageView(getContext());
        baseIcon.setImageResource(grayIconRes);
        baseIcon.setColorFilter(baseIconColor, PorterDuff.Mode.SRC_ATOP);
        layout.addView(baseIcon, lp);
        baseIcons.add(baseIcon);
        // ==== Overlay icon ====
        lp = new LayoutParams(iconSize, iconSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(0, iconMarginTop, 0, 0);
        ImageView overlayIcon = new ImageView(getContext());
        overlayIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        overlayIcon.setColorFilter(overlayIconColor, PorterDuff.Mode.SRC_ATOP);
        layout.addView(overlayIcon, lp);
        overlayIcons.add(overlayIcon);
        // Link base icon to overlay icon index
        baseIcon.setTag(overlayIcons.size() - 1);
        baseIcon.setOnClickListener(this);
    }

    public int getProgressBarCount() {
        return progressBarCount;
    }

    /**
     * Changes the default progress bar drawable.
     *
     * @param drawableRes Drawable that will be used to draw the progress bars.
     */
    public void setProgressBarDrawable(@DrawableRes int drawableRes) {
        // Drawables are reloaded only when the resource changes. Existing bars lose any tint until
        // updateTints runs again.
        if (progressDrawable != drawableRes) {
            progressDrawable = drawableRes;
            for (ProgressBar bar : progressBars) {
                Drawable d = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), progressDrawable));
                bar.setProgressDrawable(d);
            }
        }
    }

    /**
     * Sets necessary data to render the progress bars hierarchy.
     *
     * @param progressBarCount The number of progress bars to render from the first one.
     * @param progressValues   Progress values for every progress bar
     * @param iconValues       Values referenced to each icon item (used for click detection)
     * @param tintValues       Rendered tints for every progress bar (null uses {@link #baseIconColor})
     * @param iconResValues    Drawable resources for each overlay icon (null uses {@link #NO_ICON})
     * @see #setHighlightedProgressBar(int)
     */
    public void setContent(int progressBarCount, SparseIntArray progressValues, @Nullable SparseIntArray iconValues, @Nullable SparseIntArray tintValues, @Nullable SparseIntArray iconResValues) {
        // Reset progress bar and icon rotations if necessary
        if (this.progressBarCount != progressBarCount) {
            // A change in the visible count changes every slice's start angle, so all bars are
            // zeroed and rotated back to START_ANGLE first.
            resetProgressBars();
        }
        // Fill no existing progress bars and icons
        this.progressBarCount = progressBarCount;
        // The caller's arrays are stored as given, not copied.
        this.clickValues = iconValues != null ? iconValues : new SparseIntArray();
        this.tintColors = tintValues != null ? tintValues : new SparseIntArray();

        // Views are only ever added, never removed. Bars beyond progressBarCount keep their old
        // state and are not touched by the update loops.
        if (progressBars.size() < progressBarCount) {
            int difference = progressBarCount - progressBars.size();
            for (int i = 0; i < difference; i++) {
                addProgressBar();
                addIconItem();
            }
        }

        // Tints must be applied before updateProgress, and after any new bars exist, because both
        // loops index up to progressBarCount.
        updateTints();
        updateProgress(progressValues, iconResValues != null ? iconResValues : new SparseIntArray());
    }

    /**
     * Changes the highlighted progress bar index if necessary ({@link #NO_PROGRESS} for nothing).
     *
     * @param highlightedIndex New highlighted progress bar index.
     */
    public void setHighlightedProgressBar(int highlightedIndex) {
        if (this.highlightedIndex != highlightedIndex) {
            this.highlightedIndex = highlightedIndex;
            updateTints();
        }
    }

    /**
     * Resets the progress bars to rotate to the initial position.
     */
    private void resetProgressBars() {
        for (ProgressBar bar : progressBars) {
            bar.setProgress(0);
            bar.setRotation(START_ANGLE);
        }
        for (FrameLayout layout : iconLayouts) {
            layout.setRotation(START_ANGLE);
            layout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Colors the progress bars based on the {@link #tintColors} array ({@link #baseIconColor} if not specified).
     * If {@link #highlightedIndex} is specified, {@link #baseIconColor} is used for non-highlighted progress bars,
     * and the highlighted progress bar uses the {@link #tintColors} array, but using {@link #baseIconColor} if not specified.
     */
    private void updateTints() {
        // In highlight mode only the highlighted index may use its own tint. Every other bar falls
        // back to baseIconColor.
        if (highlightedIndex != NO_PROGRESS) {
            for (int i = 0; i < progressBarCount; i++) {
                // A tint whose int value equals NO_COLOR (-1, which is opaque white) can't be told
                // apart from "unset", so it falls back to baseIconColor.
                int c = i == highlightedIndex ? tintColors.get(i, NO_COLOR) : NO_COLOR;
                int finalColor = c != NO_COLOR ? c : baseIconColor;
                ProgressBar bar = progressBars.get(i);
                DrawableCompat.setTint(bar.getProgressDrawable(), finalColor);
                bar.invalidate();
                baseIcons.get(i).setColorFilter(finalColor, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            for (int i = 0; i < progressBarCount; i++) {
                int c = tintColors.get(i, NO_COLOR);
                int finalColor = c != NO_COLOR ? c : baseIconColor;
                ProgressBar bar = progressBars.get(i);
                DrawableCompat.setTint(bar.getProgressDrawable(), finalColor);
                bar.invalidate();
                baseIcons.get(i).setColorFilter(finalColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Updates the progress in all its progress bars.
     *
     * @param progressValues Progress values for every progress bar.
     * @param iconValues     Drawable resource to apply to each overlay icon.
     */
    private void updateProgress(SparseIntArray progressValues, SparseIntArray iconValues) {
        int index = 0;
        // Each bar starts where the previous bar's slice ended. For example, with values 25 and
        // 50, bar 0 covers 270 to 360 degrees and bar 1 covers 360 to 540 degrees.
        int startAngle = START_ANGLE;
        for (index = 0; index < progressBarCount; index++) {
            ProgressBar bar = progressBars.get(index);
            int progress = progressValues.get(index, 0);
            // ==== Manage angles ====
            bar.setRotation(startAngle);               // Set the start angle based on the previous progress bar
            // Progress is offset by one, so a 0 value still draws a minimal slice. The angle below
            // uses the value without the offset.
            bar.setProgress(progress + 1);             // Update progress (offset by one)
            // Raising each bar in order keeps later slices drawn above earlier ones.
            bar.bringToFront();
            bar.invalidate();
            // Update to next offset to get next bar start angle
            int finalAngle = (int) (Integer.valueOf(progress).floatValue() / 100f * 360f) + startAngle;
            // ==== Manage icon angles and values ====
            int resource;
            boolean renderNoIcon = true;
            // Show the indexed icon
            if ((resource = iconValues.get(index, NO_ICON)) != NO_ICON &&
                    // Check for the minimum amount of angle required to show the icon
                    (finalAngle - startAngle) / 2 >= MIN_ICON_SWEEP) {
                // Calculate the half-way angle between the slice, relative to the start angle of 270º
                int iconAngle = startAngle + (finalAngle - startAngle) / 2 - START_ANGLE;
                // Rotate the layout so the default icon angle is at 12:00, then set the image and rotate it to counter the previous layout rotation
                iconLayouts.get(index).setRotation(iconAngle);
                overlayIcons.get(index).setImageResource(resource);
                // The counter-rotation keeps the icon image upright while its container is rotated
                // around the centre.
                overlayIcons.get(index).setRotation(-iconAngle);

                // Show both layers
                iconLayouts.get(index).setVisibility(VISIBLE);
                overlayIcons.get(index).setVisibility(VISIBLE);
                // Flag to correctly hide an empty layer depending on angle and resource parameters
                renderNoIcon = false;
            }
            // No icon to show
            if (renderNoIcon) {
                // Reset angle and hide both layers
                iconLayouts.get(index).setRotation(START_ANGLE);
                iconLayouts.get(index).setVisibility(INVISIBLE);
                overlayIcons.get(index).setVisibility(INVISIBLE);
            }
            // Save the final angle to offset the next progress bar (also the next icon item)
            startAngle = finalAngle;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int index = (int) view.getTag();
            // The catch below swallows any failure here, such as a missing or non-integer tag.
            System.out.println("########### index click: " + index);
            // Exists a click value in the position?
            if (clickValues.get(index, NO_ICON) != NO_ICON) {
                if (iconClickListener != null) {
                    iconClickListener.onIconClick(index, clickValues.get(index));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets a listener for click detection.
     *
     * @param iconClickListener Click listener triggered on click detection (null for disable).
     */
    public void setOnIconClickListener(@Nullable OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }
}
