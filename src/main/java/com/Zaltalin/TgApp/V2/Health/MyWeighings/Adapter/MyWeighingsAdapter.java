/*
 * Feeds a weighings RecyclerView from a mixed list in which the position fixes the row kind: row 0
 * is a ring graph, row 1 is a button or date row, and every later row is a category.
 * getItemViewType picks the kind from the position alone, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder and the item to match. The graph row reads the
 * WeighingType objects at list positions 2, 3 and 4, so the graph depends on those category items
 * being present. Two flags decide what the button row shows, and enableWeighingsButtons sets one
 * of them and rebinds every row.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.ColorCycle;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.NumberFormatter;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.WeighingType;
import com.Zaltalin.TgApp.MeasurementValue;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class MyWeighingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Applies the app font to each holder's text views as the holder is created.
     */
    private final ViewStyler typefaceHelper;

    /**
     * The constructor stores the caller's list without copying it. Position 1 is expected to hold
     * a MeasurementValue, and positions 2 onward hold WeighingType objects.
     */
    private ArrayList<Object> items;

    /**
     * Receives clicks from both buttons of the button row.
     */
    private ItemClickListener listener;
    /**
     * Maps each graph ring index (0, 1, 2) to its colour; initColorIndexes fills it once.
     */
    private SparseIntArray colorIndexes;
    /**
     * Holds twelve colours that CategoryViewHolder.bind indexes by WeighingType.getTypeId, so type
     * ids must fall in 0..11.
     */
    private
    @ColorInt
    int[] categoryColors;

    /**
     * These view-type ids are also row positions: getItemViewType compares the position with
     * graphViewType and buttonViewType.
     */
    private int graphViewType = 0;
    private int buttonViewType = 1;
    private int categoryViewType = 2;

    /**
     * With showConfigurations set, the button row shows one button, chosen by showWeighings;
     * without it, the row shows the date instead.
     */
    private boolean showConfigurations = false;
    private boolean showWeighings = false;

    private boolean showCategories = false;
    private boolean showGraph = false;


    /**
     * listener must be non-null, because ButtonViewHolder.onClick calls it without a check.
     */
    public MyWeighingsAdapter(Context context, ArrayList<Object> items, boolean showConfigurations, boolean showWeighings, boolean showCategories, boolean showGraph, @NonNull ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.showConfigurations = showConfigurations;
        this.showWeighings = showWeighings;
        this.showCategories = showCategories;
        this.showGraph = showGraph;
        this.typefaceHelper = ActivityUtils.getViewStyler(context);

        // define the colors
        categoryColors = new int[]{ContextCompat.getColor(context, R.color.category_color_13), ContextCompat.getColor(context, R.color.category_color_2), ContextCompat.getColor(context, R.color.category_color_3), ContextCompat.getColor(context, R.color.category_color_4), ContextCompat.getColor(context, R.color.category_color_5), ContextCompat.getColor(context, R.color.category_color_6), ContextCompat.getColor(context, R.color.category_color_14), ContextCompat.getColor(context, R.color.category_color_15), ContextCompat.getColor(context, R.color.category_color_9), ContextCompat.getColor(context, R.color.category_color_10), ContextCompat.getColor(context, R.color.category_color_11), ContextCompat.getColor(context, R.color.category_color_12)};
        // Runs after categoryColors is filled, because the ring colours are picked from it.
        initColorIndexes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View viewItem = null;

        // Only the ids 0, 1 and 2 that getItemViewType returns are handled; any other id would
        // leave the holder null.
        switch (viewType) {
            case 0:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_graph, parent, false);
                viewHolder = new GraphViewHolder(viewItem);
                break;
            case 1:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_button, parent, false);
                viewHolder = new ButtonViewHolder(viewItem);
                break;
            case 2:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_my_weighings_category, parent, false);
                viewHolder = new CategoryViewHolder(viewItem);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);

        // Row 0 always has a GraphViewHolder, so its own item is ignored and the graph reads
        // positions 2 to 4 instead.
        if (position == 0) {
            ((GraphViewHolder) holder).bindGraph();
        } else {
            // The holder type comes from the position, but this branch is chosen by the item
            // class. A MeasurementValue anywhere but row 1, or a WeighingType at row 1, therefore
            // fails the cast.
            if (item instanceof MeasurementValue) {

                if (this.showConfigurations){
                    // For example, showConfigurations true and showWeighings false shows only the
                    // configurations button and title. After enableWeighingsButtons, the same row
                    // shows only the weighings button and title.
                    if (showWeighings) {
                        ((ButtonViewHolder) holder).showMyWeighingsButton();
                        ((ButtonViewHolder) holder).showWeighingTitle();
                        ((ButtonViewHolder) holder).hideConfigurationsButton();
                        ((ButtonViewHolder) holder).hideConfigurationTitle();
                    } else {
                        ((ButtonViewHolder) holder).showConfigurationsButton();
                        ((ButtonViewHolder) holder).showConfigurationTitle();
                        ((ButtonViewHolder) holder).hideMyWeighingsButton();
                        ((ButtonViewHolder) holder).hideWeighingTitle();
                    }
                    ((ButtonViewHolder) holder).hideDate();
                }else{
                    ((ButtonViewHolder) holder).hideMyWeighingsButton();
                    ((ButtonViewHolder) holder).hideWeighingTitle();
                    ((ButtonViewHolder) holder).hideConfigurationsButton();
                    ((ButtonViewHolder) holder).hideConfigurationTitle();
                    ((ButtonViewHolder) holder).showDate();
                    ((ButtonViewHolder) holder).setDate(((MeasurementValue)item).getNote());
                }
            } else {
                // Category rows bind only WeighingType items; other objects leave the row unbound.
                if (item instanceof WeighingType)
                    ((CategoryViewHolder) holder).bind((WeighingType) item);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int vType = 0;
        if (items != null) {
            // For example, position 0 gives 0, position 1 gives 1, and positions 2, 3, 4 and later
            // all give 2.
            if (position == graphViewType) {
                vType = graphViewType;
            } else if (position == buttonViewType) {
                vType = buttonViewType;
            } else {
                vType = categoryViewType;
            }
        }
        return vType;
    }

    private void initColorIndexes() {
        colorIndexes = new SparseIntArray();
        // The graph ring colours come from categoryColors through ColorCycle.getColorAt, at cycle
        // indexes 1, 2 and 11 for rings 0, 1 and 2.
        colorIndexes.put(0, ColorCycle.getColorAt(categoryColors, 1));
        colorIndexes.put(1, ColorCycle.getColorAt(categoryColors, 2));
        colorIndexes.put(2, ColorCycle.getColorAt(categoryColors, 11));
    }

    public class GraphViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fatTitle)
        TextView tv_fatTitle;
        @BindView(R.id.tv_muscTitle)
        TextView tv_muscTitle;
        @BindView(R.id.tv_otherTitle)
        TextView tv_otherTitle;
        @BindView(R.id.tv_weightValue)
        TextView tv_weightValue;
        @BindView(R.id.tv_unitTitle)
        TextView tv_unitTitle;
        @BindView(R.id.circle_multi_progress_bars)
        CircleMultiProgressBar circle_multi_progress_bars;

        /**
         * Fonts and the grey oval background are set once here, because they do not depend on the
         * bound data.
         */
        public GraphViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            typefaceHelper.applyFont(tv_fatTitle);
            typefaceHelper.applyFont(tv_muscTitle);
            typefaceHelper.applyFont(tv_otherTitle);
            typefaceHelper.applyFont(tv_weightValue);
            typefaceHelper.applyFont(tv_unitTitle);

            this.setCircleBackground();
        }

        private void setCircleBackground() {
            circle_multi_progress_bars.setBackgroundResource(R.drawable.shape_oval_small_gray);
        }

        private void bindGraph() {
            // Position 2 supplies the total value and its unit. A non-WeighingType there, or fewer
            // than three items, makes this throw.
            WeighingType type = (WeighingType) items.get(2);

            // A total of 0 or less shows the literal 0.0 rather than a formatted number.
            if (type.getValue() > 0) tv_weightValue.setText(NumberFormatter.formatDecimal((float) type.getValue()));
            else tv_weightValue.setText("0.0");

            // A null unit would throw here.
            tv_unitTitle.setText(type.getUnit().toUpperCase());

            // Without a positive total the rings are cleared: the count is 0 and no ring is
            // highlighted.
            if (type.getValue() <= 0) {
                circle_multi_progress_bars.setHighlightedProgressBar(-1);
                circle_multi_progress_bars.setContent(0, null, null, null, null);
            } else {

                SparseIntArray progressArray = new SparseIntArray();
                SparseIntArray levelArray = new SparseIntArray();
                SparseIntArray circleColorArray = new SparseIntArray();
                SparseIntArray circleColorArrayBg = new SparseIntArray();

                // Header
                int percent = (int) ((WeighingType) items.get(3)).getValue();
                // Ring 0 takes the value at position 3 as a percent, truncated to an int. Above
                // 100 it is drawn as 98, and negatives as 0; for example, 105 gives 98, -3 gives
                // 0, and 100 stays 100.
                if (percent > 100) {
                    percent = 98;
                } else if (percent <= -1)
                    percent = 0;
                progressArray.put(0, percent);
                levelArray.put(0, 0);
                circleColorArray.put(0, colorIndexes.get(0, -1));

                // Header data weight
                int weightPercent = (int) ((int) (((WeighingType) items.get(4)).getValue() * 100) / (double) type.getValue());
                if (weightPercent > 100) {
                    weightPercent = 98;
                } else if (weightPercent <= -1)
                    weightPercent = 0;
                progressArray.put(1, weightPercent);
                levelArray.put(1, 1);
                circleColorArray.put(1, colorIndexes.get(1, -1));

                // Other
                int ptje = 100 - percent - weightPercent;
                // Ring 2 gets the remainder 100 - percent - weightPercent, floored at 0; for
                // example, 25 and 38 give 37, and 100 and 38 give 0. Both parts are at least 0, so
                // the remainder reaches 100 only when both are 0, and then 98 is used instead.
                int data = (ptje < 0) ? 0 : (ptje < 100 || percent != 0 || weightPercent != 0) ? ptje : 98;
                progressArray.put(2, data);
                levelArray.put(2, 2);
                circleColorArray.put(2, colorIndexes.get(2, -1));

                circle_multi_progress_bars.setHighlightedProgressBar(-1);
                // Three rings are drawn; ring i uses level i and the colour in colorIndexes at i,
                // and the background colour map is left empty.
                circle_multi_progress_bars.setContent(3, progressArray, levelArray, circleColorArray, circleColorArrayBg);
            }
        }
    }

    public class ButtonViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_weighingTitle)
        TextView tv_weighingTitle;
        @BindView(R.id.tv_configurationTitle)
        TextView tv_configurationTitle;

        @BindView(R.id.btn_my_weighings)
        Button btn_my_weighings;
        @BindView(R.id.btn_configurations)
        Button btn_configurations;

        @BindView(R.id.tv_date)
        TextView tv_date;

        public ButtonViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            typefaceHelper.applyFont(tv_weighingTitle);
            typefaceHelper.applyFont(tv_configurationTitle);
            typefaceHelper.applyFont(btn_my_weighings);
            typefaceHelper.applyFont(btn_configurations);

            typefaceHelper.applyFont(tv_date);

            // Both buttons share this listener, and the caller tells them apart by the id of the
            // clicked view.
            btn_my_weighings.setOnClickListener(this);
            btn_configurations.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the row's current adapter position, normally 1 for this row.
            listener.onItemClick(view, this.getAdapterPosition());
        }

        /**
         * The hide methods use GONE, so hidden views take no space in the row.
         */
        public void showWeighingTitle() {
            tv_weighingTitle.setVisibility(View.VISIBLE);
        }
        public void hideWeighingTitle() {
            tv_weighingTitle.setVisibility(View.GONE);
        }
        public void showConfigurationTitle() {
            tv_configurationTitle.setVisibility(View.VISIBLE);
        }
        public void hideConfigurationTitle() {
           tv_configurationTitle.setVisibility(View.GONE);
        }
        public void showMyWeighingsButton() {
            btn_my_weighings.setVisibility(View.VISIBLE);
        }
        public void hideMyWeighingsButton() {
            btn_my_weighings.setVisibility(View.GONE);
        }
        public void showConfigurationsButton() {
            btn_configurations.setVisibility(View.VISIBLE);
        }
        public void hideConfigurationsButton() {
            btn_configurations.setVisibility(View.GONE);
        }
        public void showDate() {
            tv_date.setVisibility(View.VISIBLE);
        }
        public void hideDate() {
            tv_date.setVisibility(View.GONE);
        }
        /**
         * Used only in the date mode, with the MeasurementValue's note as its text.
         */
        public void setDate(String date){this.tv_date.setText(date);}
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_category_icon)
        ImageView iv_category_icon;
        @BindView(R.id.view_category_icon_bg)
        ImageView view_category_icon_bg;
        @BindView(R.id.tv_category_name)
        TextView tv_category_name;
        @BindView(R.id.tv_category_score_value)
        TextView tv_category_score_value;

        public CategoryViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            typefaceHelper.applyFont(tv_category_name);
            typefaceHelper.applyFont(tv_category_score_value);
        }

        public void bind(WeighingType object) {
            tv_category_name.setText(object.getLabel());
            // Values of 0 or less show -- instead of a number.
            if (object.getValue() <= 0) {
                tv_category_score_value.setText("--");
            }else {
                tv_category_score_value.setText(NumberFormatter.formatDecimal((float)object.getValue()) + " " + object.getUnit());
            }
            // Tints the icon background with the type's colour; a type id outside 0..11 throws
            // ArrayIndexOutOfBoundsException.
            view_category_icon_bg.setColorFilter(categoryColors[object.getTypeId()], PorterDuff.Mode.SRC_ATOP);
            // getLevel is used directly as a drawable resource id.
            iv_category_icon.setImageResource(object.getLevel());
        }
    }

    /**
     * Sets showWeighings and rebinds every row. The change shows only while showConfigurations is
     * set, where the weighings button replaces the configurations one.
     */
    public void enableWeighingsButtons(){
        showWeighings = true;
        notifyDataSetChanged();
    }
}
