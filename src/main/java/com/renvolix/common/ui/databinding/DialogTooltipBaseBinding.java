/*
 * Binds an already inflated tooltip dialog layout. bind looks up five required child views by id
 * and checks that the root is a RelativeLayout before building the binding; if a view is missing,
 * it throws and names the first one it could not find. Only the root is kept in a field, and
 * getRoot returns it to callers of the ViewBinding interface.
 */
package com.renvolix.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.proyecto.mygofit.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class DialogTooltipBaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes the root plus every child that bind found, but stores only rootView; rootLayout is the
     * same object as rootView, cast a second time.
     */
    public DialogTooltipBaseBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final AppCompatImageView tooltipArrow,
            @NonNull final RelativeLayout rootLayout,
            @NonNull final RelativeLayout tooltipContainer,
            @NonNull final FrameLayout tooltipDetail,
            @NonNull final FrameLayout tooltipHeader,
            @NonNull final LinearLayout tooltipRoot
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTooltipBaseBinding bind(@NonNull final View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup stores its id before searching, and a null result breaks out of this block
        // to the throw below. The exception therefore names the first missing view in lookup
        // order: tooltip_arrow, tooltip_container, tooltip_detail, tooltip_header, then
        // tooltip_root.
        missingId: {
            id = R.id.tooltip_arrow;
            AppCompatImageView tooltipArrow = ViewBindings.findChildViewById(rootView, id);
            if (tooltipArrow == null) {
                break missingId;
            }

            // This cast runs after the arrow lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException only once tooltip_arrow has been found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tooltip_container;
            RelativeLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
            if (tooltipContainer == null) {
                break missingId;
            }

            id = R.id.tooltip_detail;
            FrameLayout tooltipDetail = ViewBindings.findChildViewById(rootView, id);
            if (tooltipDetail == null) {
                break missingId;
            }

            id = R.id.tooltip_header;
            FrameLayout tooltipHeader = ViewBindings.findChildViewById(rootView, id);
            if (tooltipHeader == null) {
                break missingId;
            }

            id = R.id.tooltip_root;
            LinearLayout tooltipRoot = ViewBindings.findChildViewById(rootView, id);
            if (tooltipRoot == null) {
                break missingId;
            }

            return new DialogTooltipBaseBinding((RelativeLayout) rootView, tooltipArrow,
                    rootLayout, tooltipContainer, tooltipDetail, tooltipHeader, tooltipRoot);
        }
        // getResourceName turns the numeric id into its full resource name, in the form
        // package:id/entry, for the message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
