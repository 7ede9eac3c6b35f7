/*
 * Binds a SelectedMemberViewHolder: the photo and name views go into the holder's fields, while
 * the deselect icon is looked up only to send its clicks to onDeselectClick. unbind nulls the two
 * fields, detaches the click listener and drops both the stored icon view and the holder.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupGenerationAdapter$SelectedMemberViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.SelectedMemberViewHolder target;

    private View viewMemberDeselect;

    @UiThread
    public SetupGenerationAdapter$SelectedMemberViewHolder_ViewBinding(final SetupGenerationAdapter.SelectedMemberViewHolder target, View source) {
        this.target = target;

        target.civ_member_photo = Utils.findRequiredViewAsType(source, R.id.civ_member_photo, "field 'civ_member_photo'", CircleImageView.class);
        target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
        View view;
        // The icon is not stored on the holder, so the binding keeps it in viewMemberDeselect to
        // be able to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_member_deselect, "method 'onDeselectClick'");
        viewMemberDeselect = view;
        // Rapid repeated taps are filtered by the debouncing listener before onDeselectClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeselectClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.SelectedMemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civ_member_photo = null;
        target.tv_member_name = null;

        viewMemberDeselect.setOnClickListener(null);
        viewMemberDeselect = null;
    }
}
