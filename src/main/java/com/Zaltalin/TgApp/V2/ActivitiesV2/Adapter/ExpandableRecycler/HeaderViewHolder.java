/*
 * Renders one group header row of an expandable list. The constructor binds the title and arrow
 * views through ButterKnife and styles the title once. bindGroup fills in the title text, and the
 * base class's expand and collapse callbacks turn the arrow half a turn about its centre over 300
 * ms.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.ExpandableRecyclerView.MultiCheckActivity;
import com.proyecto.mygofit.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class HeaderViewHolder extends GroupViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    private final ViewStyler styler;

    public HeaderViewHolder(Context context, View itemView) {
        super(itemView);
        // ButterKnife assigns tv_title and iv_arrow here, so both are null before this line and
        // the styling call below must come after it.
        ButterKnife.bind(this, itemView);
        styler = ActivityUtils.getViewStyler(context);
        ViewStyler.applyStyle(tv_title);
    }

    public void bindGroup(ExpandableGroup group) {
        // Only groups of type MultiCheckActivity get text, upper-cased with the default locale;
        // any other group leaves whatever title the recycled row last showed.
        if (group instanceof MultiCheckActivity) {
            tv_title.setText(group.getTitle().toUpperCase());
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {
        // Goes from 360 back to 180 degrees, pivoting at 0.5 of the arrow's own width and height,
        // which is its centre; fill-after keeps the arrow at 180 once the animation ends instead
        // of snapping back.
        RotateAnimation rotate =
                new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv_arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        // The reverse of animateExpand, from 180 to 360, so the arrow returns to its starting pose
        // after a collapse.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        iv_arrow.setAnimation(rotate);
    }
}
