/*
 * Empty-state view that inflates view_placeholder_empty and shows a logo, a title and an optional
 * message taken from the placeholderEmptyView styleable attributes. The constructor reads the
 * attributes once and routes each value through its setter. When callers change a value later, the
 * same setters keep the fields and views in step.
 */
package com.renvolix.common.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.databinding.ViewPlaceholderEmptyBinding;
import com.proyecto.mygofit.R;

import unnamed.StyleableAttributes;

public final class PlaceholderEmptyView extends ConstraintLayout {
    public final ViewPlaceholderEmptyBinding binding;
    public String title;
    public String message;
    public int logo;

    public PlaceholderEmptyView(Context context, AttributeSet attrs) {
        // Mask 12 sets bits 4 and 8, so defStyleAttr and defStyleRes fall back to 0, while attrs
        // is kept because bit 2 is clear.
        this(context, attrs, 0, 0, 12);
    }

    public PlaceholderEmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);

        // Bits of the mask select the default value for the matching argument
        final boolean skipDefStyleRes = (mask & 8) != 0;
        final boolean skipDefStyleAttr = (mask & 4) != 0;
        final boolean skipAttrs = ((mask & 2) != 0);

        // Defaults are set before the attributes are read. The logo default doubles as the
        // fallback passed to getResourceId.
        this.title = "";
        this.message = "";
        this.logo = R.drawable.ic_face_sad;

        LayoutInflater.from(context).inflate(R.layout.view_placeholder_empty, this);

        binding = ViewPlaceholderEmptyBinding.bind(this);

        TypedArray attributes = context.obtainStyledAttributes(
                skipAttrs ? null : attrs,
                StyleableAttributes.placeholderEmptyView,
                skipDefStyleAttr ? 0 : defStyleAttr,
                skipDefStyleRes ? 0 : defStyleRes);

        // Index 0 is the logo resource, index 2 the title and index 1 the message. Absent strings
        // become empty.
        this.setLogo(attributes.getResourceId(0, logo));

        String str = attributes.getString(2);

        if (str == null) {
            str = "";
        }

        this.setTitle(str);
        str = attributes.getString(1);
        if (str == null) {
            str = "";
        }

        this.setMessage(str);
        attributes.recycle();

    }

    public final ViewPlaceholderEmptyBinding getBinding() {
        return this.binding;
    }


    public final int getLogo() {
        return this.logo;
    }

    public final void setLogo(int resId) {
        this.logo = resId;
        // A value of -1 is still stored in logo but leaves the image untouched, so getLogo can
        // return a value the image does not show.
        if (resId != -1) {
            this.binding.logoImage.setImageResource(resId);
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String value) {
        this.message = value;
        View messageView = this.binding.placeholderEmptyMessage;

        int visibility;

        // Non-empty text gives 0 (View.VISIBLE) and empty text gives 8 (View.GONE), so an empty
        // message from the attributes hides the line. value must be non-null because its length is
        // read.
        visibility = (value.length() > 0 ? 1 : 0) != 0 ? 0 : 8;
        messageView.setVisibility(visibility);
        this.binding.placeholderEmptyMessage.setText(value);
    }

    public final void setTitle(String value) {
        this.title = value;
        // Unlike setMessage, this keeps the title visible even when it is empty.
        this.binding.titleText.setText(value);
    }
}
