/*
 * Adapts a list of TreeNode headers and a parallel list of MenuItem2 legends to an
 * ExpandableListView. Each group after the first has a single child, the MenuItem2 at the group's
 * own index, rendered as a title, a subtitle and four colored legend rows of icon, label and
 * value. The first group has none, and its expand and collapse icons are hidden. Group rows
 * inflate list_group, show name, description and icon, and swap icons with the expanded state.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.proyecto.mygofit.R;

import java.util.List;

public class RewardsExpandableAdapter extends BaseExpandableListAdapter {
    protected TextView titleView;
    private Typeface headerTypeface;
    private Typeface bodyTypeface;
    private Context context;
    /**
     * Indexed by group position, so when more than one group is shown this list needs at least as
     * many entries as there are groups.
     */
    private List<TreeNode> groups;
    private List<MenuItem2> children;
    private LayoutInflater inflater;

    public RewardsExpandableAdapter(Context context, List<TreeNode> groups, List<MenuItem2> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is not used because each group has at most one child, so group 2 returns
        // children.get(2).
        return children.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        bodyTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/HelveticaNeue.ttf");

        final MenuItem2 child = (MenuItem2) getChild(groupPosition, childPosition);

        View view = convertView;
        // A recycled row is reused as is, and only when none is given is list_item inflated, with
        // no parent.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.list_item, null);
        }

        // Every field is set on each call, so a recycled row never keeps values from the child it
        // showed before.
        TextView text = (TextView) view.findViewById(R.id.lblListItem);
        text.setText(child.getTitle());
        AppUtils.applyTradeGothic(this.context, text);

        TextView subtitle = (TextView) view.findViewById(R.id.txt_descripcion);
        subtitle.setText(child.getSubtitle());

        /*Blue*/
        ImageView img1 = (ImageView) view.findViewById(R.id.img_estado_azul);
        // Each colored row takes one icon, one label and one value: blue uses icon1, text1 and
        // text5, green icon2, text2 and text6, orange icon3, text3 and text7, and red icon4, text4
        // and text8.
        img1.setImageDrawable(child.getIcon1());

        TextView text1 = (TextView) view.findViewById(R.id.txt_leyenda_azul);
        text1.setText(child.getText1());
        AppUtils.applyTradeGothic(this.context, text1);

        TextView text5 = (TextView) view.findViewById(R.id.txt_valor_leyenda_azul);
        text5.setText(child.getText5());
        AppUtils.applyTradeGothic(this.context, text5);

        /*Green*/
        ImageView img2 = (ImageView) view.findViewById(R.id.img_estado_verde);
        img2.setImageDrawable(child.getIcon2());

        TextView text2 = (TextView) view.findViewById(R.id.txt_leyenda_verde);
        text2.setText(child.getText2());
        AppUtils.applyTradeGothic(this.context, text2);

        TextView text6 = (TextView) view.findViewById(R.id.txt_valor_leyenda_verde);
        text6.setText(child.getText6());
        AppUtils.applyTradeGothic(this.context, text6);

        /*Orange*/
        ImageView img3 = (ImageView) view.findViewById(R.id.img_estado_naranja);
        img3.setImageDrawable(child.getIcon3());

        TextView text3 = (TextView) view.findViewById(R.id.txt_leyenda_naranja);
        text3.setText(child.getText3());
        AppUtils.applyTradeGothic(this.context, text3);

        TextView text7 = (TextView) view.findViewById(R.id.txt_valor_leyenda_naranja);
        text7.setText(child.getText7());
        AppUtils.applyTradeGothic(this.context, text7);

        /*Red*/
        ImageView img4 = (ImageView) view.findViewById(R.id.img_estado_rojo);
        img4.setImageDrawable(child.getIcon4());

        TextView text4 = (TextView) view.findViewById(R.id.txt_leyenda_rojo);
        text4.setText(child.getText4());
        AppUtils.applyTradeGothic(this.context, text4);

        TextView text8 = (TextView) view.findViewById(R.id.txt_valor_leyenda_rojo);
        text8.setText(child.getText8());
        AppUtils.applyTradeGothic(this.context, text8);

        return view;
    }

    // The first group has no children
    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with three groups the counts are 0, 1 and 1, so only groups 1 and 2 can expand.
        int count = 1;
        if (groupPosition == 0) {
            count = 0;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        TreeNode group = (TreeNode) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = convertView;

        if (view == null) {
            view = infalInflater.inflate(R.layout.list_group, null);
        }

        // The header typeface is reloaded from assets for every row and applied in bold to both
        // title and description.
        headerTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        TextView title = (TextView) view.findViewById(com.parse.R.id.title);
        title.setTypeface(headerTypeface, Typeface.BOLD);
        title.setText(group.getName());

        TextView subtitle = (TextView) view.findViewById(R.id.txtcalorias);
        subtitle.setTypeface(headerTypeface, Typeface.BOLD);
        subtitle.setText(group.getDescription());

        ImageView img = (ImageView) view.findViewById(R.id.img_estado);
        img.setImageDrawable(group.getIcon());

        ImageView imgExpand = (ImageView) view.findViewById(R.id.icon_expand);
        ImageView imgCollapse = (ImageView) view.findViewById(R.id.icon_collapse);

        // Exactly one of the two icons is visible, matching the state the list passes in.
        if (isExpanded) {
            imgExpand.setVisibility(View.GONE);
            imgCollapse.setVisibility(View.VISIBLE);
        } else {
            imgExpand.setVisibility(View.VISIBLE);
            imgCollapse.setVisibility(View.GONE);
        }

        // The no-children check runs after the state check, so it overrides it, and for group 0
        // both icons end up hidden.
        if (getChildrenCount(groupPosition) == 0) {
            imgExpand.setVisibility(View.GONE);
            imgCollapse.setVisibility(View.GONE);
        }

        return view;

    }

    @Override
    public boolean hasStableIds() {
        // Tells the list that ids may change between data sets, since they are plain positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // All children are selectable, so child click listeners receive taps on every legend row.
        return true;
    }
}
