/*
 * Toolbar view that inflates view_activity_toolbar and reads a title and a back-button flag from
 * the customToolbar styleable attributes. It applies both values once, in the constructor. The
 * back action view gets a debounced click listener built from this toolbar. onBackClickListener
 * starts as DefaultBackClickHandler.INSTANCE until a caller replaces it.
 */
package com.renvolix.common.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.databinding.ViewActivityToolbarBinding;
import com.proyecto.mygofit.R;

import unnamed.DefaultBackClickHandler;
import unnamed.OneArgCallback;
import unnamed.StyleableAttributes;
import unnamed.ToolbarBackClickListener;
import unnamed.Unit;
import unnamed.ViewExtensions;

public final class CustomToolbar extends ConstraintLayout {
    public final ViewActivityToolbarBinding binding;
    public String title;
    public boolean showBackButton;
    public OneArgCallback<? super View, Unit> onBackClickListener;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Set before the click listener is installed, so the field holds a callback from the
        // start.
        this.onBackClickListener = DefaultBackClickHandler.INSTANCE;

        LayoutInflater.from(context).inflate(R.layout.view_activity_toolbar, this);

        binding = ViewActivityToolbarBinding.bind(this);
        TypedArray attributes = context
                .obtainStyledAttributes(attrs, StyleableAttributes.customToolbar, 0, 0);

        // Index 0 is the title. A missing value becomes an empty string, so setText never receives
        // null.
        String str = attributes.getString(0);

        if (str == null) {
            str = "";
        }

        title = str;
        // Index 1 defaults to true, so the back button shows unless the layout turns it off.
        showBackButton = attributes.getBoolean(1, true);
        // Recycled only after both reads, since the TypedArray must not be used afterwards.
        attributes.recycle();
        View backAction = this.binding.toolbarBackAction;

        ViewExtensions.setOnDebouncedClickListener(backAction, 0L, new ToolbarBackClickListener(this), 1);
        View backView = this.binding.toolbarBack;

        // 0 is View.VISIBLE and 8 is View.GONE. The back icon and its action area follow the same
        // flag, so a hidden button takes no space and receives no taps.
        backView.setVisibility(showBackButton ? 0 : 8);
        backView = this.binding.toolbarBackAction;

        backView.setVisibility(showBackButton ? 0 : 8);
        // title and showBackButton are applied only here. Changing those fields later does not
        // update the views.
        this.binding.titleText.setText(title);
    }

    public final ViewActivityToolbarBinding getBinding() {
        return this.binding;
    }

    public final OneArgCallback<View, Unit> getOnBackClickListener() {
        return (OneArgCallback<View, Unit>) this.onBackClickListener;
    }

    public final void setOnBackClickListener(OneArgCallback<? super View, Unit> listener) {
        this.onBackClickListener = listener;
    }
}
