/*
 * Wires AssignSuccessActivity's annotated view fields and click handlers to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as that root. Each button gets a debouncing listener that calls the matching click method on the
 * activity. The button views are also kept in their own fields, so unbind can remove the listeners
 * after it has cleared the activity's fields.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class AssignSuccessActivity_ViewBinding implements Unbinder
{
    private AssignSuccessActivity target;
    private View positiveView;
    private View negativeView;

    @UiThread
    public AssignSuccessActivity_ViewBinding(AssignSuccessActivity target)
    {
        // The activity's content must already be set, since every lookup below is required and
        // fails when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignSuccessActivity_ViewBinding(final AssignSuccessActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source; the description string names
        // the field in that error.
        target.container_root = Utils.findRequiredView(source, R.id.container_root, "field 'container_root'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onPositiveClick'");
        // castView checks the found view is a Button; the same view is kept in positiveView so
        // unbind can reach it later.
        target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", Button.class);
        positiveView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onPositiveClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onPositiveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btn_negative' and method 'onNegativeClick'");
        target.btn_negative = Utils.castView(view, R.id.btn_negative, "field 'btn_negative'", Button.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onNegativeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AssignSuccessActivity target = this.target;
        // A null target marks bindings that are already cleared, so a second unbind throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_root = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.btn_positive = null;
        target.btn_negative = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which hold
        // the activity.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
