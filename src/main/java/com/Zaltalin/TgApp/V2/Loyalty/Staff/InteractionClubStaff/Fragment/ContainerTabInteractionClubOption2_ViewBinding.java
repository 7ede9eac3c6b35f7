/*
 * Binds the Option2 fragment's four annotated views by id and clears them on unbind. unbind may be
 * called only once; a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ContainerTabInteractionClubOption2_ViewBinding implements Unbinder {
    private ContainerTabInteractionClubOption2 target;

    @UiThread
    public ContainerTabInteractionClubOption2_ViewBinding(ContainerTabInteractionClubOption2 target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has a different type.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerTabInteractionClubOption2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the four fields drops the fragment's hold on the old view tree; any field added
        // to the constructor needs a matching line here.
        target.iv_header = null;
        target.tv_valuePoints = null;
        target.tv_title = null;
        target.tv_subtitle = null;
    }
}
