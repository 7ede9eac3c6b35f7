/*
 * Promotional card that inflates view_want_more and is filled by one bindContent call with an
 * image, a link and two texts. A UriLauncher attached to the action view opens the link. The title
 * and body fall back to string resources when they are not given.
 */
package com.renvolix.common.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolix.common.ui.databinding.ViewWantMoreBinding;
import com.proyecto.mygofit.R;

import unnamed.CropTransformation;
import unnamed.ImageLoader;
import unnamed.ImageTransformation;
import unnamed.TextUtils;
import unnamed.ViewExtensions;

public final class WantMoreView extends ConstraintLayout {
    public final ViewWantMoreBinding binding;

    public WantMoreView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        LayoutInflater.from(context).inflate(R.layout.view_want_more, this);

        binding = ViewWantMoreBinding.bind(this);
    }

    public final ViewWantMoreBinding getBinding() {
        return this.binding;
    }

    public final void bindContent(String imgUri, String targetUri, String titleText, String bodyText) {
        // A null or blank link attaches no listener, so any listener set by an earlier call stays
        // in place.
        if (!(targetUri == null || TextUtils.isBlank(targetUri))) {
            View actionView = this.binding.actionView;

            ViewExtensions.setOnDebouncedClickListener(actionView, 0L, new UriLauncher(targetUri, this), 1);
        }

        ImageView logoView = this.binding.logo;

        // The image goes through a single CropTransformation. R.drawable.logo_upgrade is passed to
        // ImageLoader together with imgUri, which may be null.
        ImageTransformation[] transformations = new ImageTransformation[]{new CropTransformation()};
        ImageLoader.load(logoView, imgUri, R.drawable.logo_upgrade, transformations, null, null, 24);

        // Only null triggers the default text; an empty string is shown as it is.
        if (titleText == null) {
            titleText = ViewExtensions.getString(this, R.string.want_more_default_title);
        }

        this.binding.titleText.setText(titleText);
        if (bodyText == null) {
            bodyText = ViewExtensions.getString(this, R.string.want_more_default_body);
        }

        this.binding.bodyText.setText(bodyText);
    }
}
