/*
 * Shows a seek bar that steps through a list of labelled options, with the label of the current
 * step shown in a text view. init inflates view_custom_seekbar into this view, binds the three
 * child views and hides them. setValues shows them once a non-empty option list arrives and maps
 * each progress step to one option index. Dragging refreshes the label on every user move, and the
 * listener hears the chosen index only when the touch ends.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.proyecto.mygofit.R;

public class CustomSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seek_bar)        SeekBar    seek_bar;
    @BindView(R.id.tv_selected)     TextView   tv_selected;
    @BindView(R.id.view_seek_bar_bg) View       view_seek_bar_bg;

    private SparseArray<String> values;
    private OnValueSelectedListener listener;

    public interface OnValueSelectedListener {
        void onValueSelected(int position);
    }

    public CustomSeekBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_seekbar, this);
        ButterKnife.bind(this, this);
        // setSplitTrack and setProgressTintMode need API 21, so older devices keep the default
        // track look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seek_bar.setSplitTrack(false);
            seek_bar.setProgressTintMode(PorterDuff.Mode.CLEAR);
        }
        seek_bar.setOnSeekBarChangeListener(this);
        // The views stay invisible until setValues receives at least one value.
        hideViews();
    }

    private void hideViews() {
        seek_bar.setVisibility(View.INVISIBLE);
        tv_selected.setVisibility(View.INVISIBLE);
        view_seek_bar_bg.setVisibility(View.INVISIBLE);
    }

    private void showViews() {
        view_seek_bar_bg.setVisibility(View.VISIBLE);
        seek_bar.setVisibility(View.VISIBLE);
        tv_selected.setVisibility(View.VISIBLE);
    }

    public void setFontTypeFace(@NonNull Typeface typeFace) {
        tv_selected.setTypeface(typeFace);
    }

    /**
     * Sets values to the component.
     *
     * @param values   Values used on the component.
     * @param position Original position of the component.
     */
    public void setValues(@Nullable SparseArray<String> values, int position) {
        this.values = values;
        if (this.values == null || this.values.size() == 0) {
            hideViews();
            return;
        }
        showViews();
        int valueCount = this.values.size();
        // Max is count - 1 so each progress step is one option: five values give steps 0 to 4.
        this.seek_bar.setMax(valueCount - 1);
        // An out-of-range position keeps the previous progress; updateSelectedText then resets it
        // to 0 if it no longer fits the new count.
        if (position >= 0 && position < valueCount) {
            this.seek_bar.setProgress(position);
        }
        updateSelectedText();
    }

    /**
     * Obtains the current value from the index specified by the components progress.
     * If the progress index is out of bounds, it is reset to 0.
     *
     * @return The current progress index (selected option).
     */
    private int updateSelectedText() {
        // Assumes values is non-null and non-empty, as setValues makes sure before it calls this.
        int valueCount = this.values.size();
        int progress = this.seek_bar.getProgress();
        boolean success = progress >= 0 && progress < valueCount;
        if (!success) {
            progress = 0;
            this.seek_bar.setProgress(progress);
        }
        // valueAt reads by position in the array's key order, not by key, so the label is the
        // progress-th entry whatever its key is.
        this.tv_selected.setText(this.values.valueAt(progress));
        return progress;
    }

    public void setListener(@Nullable OnValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code are skipped here because setValues refreshes the label itself.
        if (fromUser)
            updateSelectedText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The listener receives the option index, not the stored string or its key.
        int position = updateSelectedText();
        if (listener != null) {
            listener.onValueSelected(position);
        }
    }
}
