/*
 * Shows one checkable child row under a group. The constructor binds and styles the
 * CheckedTextView. getCheckable hands that same view to the base class, which sets and reads its
 * checked state, and bindText sets its label.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;

public class MultiCheckViewHolder extends CheckableChildViewHolder {
    @BindView(R.id.check_activity)
    CheckedTextView check_activity;
    private final ViewStyler styler;

    public MultiCheckViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        styler = ActivityUtils.getViewStyler(context);
        ViewStyler.applyStyle(check_activity);
    }

    @Override
    public Checkable getCheckable() {
        // The checked mark and the label sit on one widget, so this returns the same view that
        // bindText writes to.
        return check_activity;
    }

    public void bindText(String text) {
        check_activity.setText(text);
    }
}
