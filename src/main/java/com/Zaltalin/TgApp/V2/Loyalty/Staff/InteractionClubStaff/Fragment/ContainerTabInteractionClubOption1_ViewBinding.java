/*
 * Connects the Option1 fragment's annotated fields to views in its inflated layout and releases
 * them again. The constructor looks up each of the eight views by id and casts it to the field's
 * type, and unbind clears the same eight fields. The two lists must stay matched, so that no view
 * is still held after unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContainerTabInteractionClubOption1_ViewBinding implements Unbinder {
    private ContainerTabInteractionClubOption1 target;

    @UiThread
    public ContainerTabInteractionClubOption1_ViewBinding(ContainerTabInteractionClubOption1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted
        // field name goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
        target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
        target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
        target.container_option1 = Utils.findRequiredViewAsType(source, R.id.container_option1, "field 'container_option1'", LinearLayout.class);
        target.container_option2 = Utils.findRequiredViewAsType(source, R.id.container_option2, "field 'container_option2'", LinearLayout.class);
        target.container_option3 = Utils.findRequiredViewAsType(source, R.id.container_option3, "field 'container_option3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerTabInteractionClubOption1 target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed view tree.
        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_item_1 = null;
        target.tv_title_item_1 = null;
        target.tv_value_item_1 = null;
        target.container_option1 = null;
        target.container_option2 = null;
        target.container_option3 = null;
    }
}
