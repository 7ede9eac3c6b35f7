/*
 * Binds GenerationOngoingActivity's five view fields and its two click methods to views under a
 * root, and releases them again in unbind. Every lookup is required, so a layout lacking any of
 * these ids fails at construction. The positive and negative button views are also kept here,
 * because unbind clears the activity's fields before it removes the click listeners.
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

public class GenerationOngoingActivity_ViewBinding implements Unbinder
{
    private GenerationOngoingActivity target;
    private View positiveView;
    private View negativeView;

    @UiThread
    public GenerationOngoingActivity_ViewBinding(GenerationOngoingActivity target)
    {
        // Uses the decor view as root, so setContentView must already have run on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GenerationOngoingActivity_ViewBinding(final GenerationOngoingActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string only appears in the exception raised when the id is missing.
        target.container_root = Utils.findRequiredView(source, R.id.container_root, "field 'container_root'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'onPositiveClick'");
        // castView fails when the view under this id is not a Button; positiveView keeps it for
        // listener removal.
        target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", Button.class);
        positiveView = view;
        // The debouncing wrapper ignores clicks that come in before the previous click has been
        // handled, so onPositiveClick runs once per quick double tap.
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
        GenerationOngoingActivity target = this.target;
        // Unbinding twice throws, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container_root = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.btn_positive = null;
        target.btn_negative = null;

        // Listeners are cleared after the fields are nulled, using the views kept in this object.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;
    }
}
