/*
 * Lets the user toggle three fitness areas (upper body, lower body and trunk) and returns the
 * chosen set to the caller. start passes the initial flags as extras, and onCreate requires all
 * three before it builds the views and seeds a FitnessAreaPresenter. The presenter drives the
 * screen through FilterTagView: showTags supplies the three labels and showToggles supplies the
 * flags. Row taps, finish, Back and Up go to the presenter. A new pick returns RESULT_UPDATED with
 * three boolean extras, read by the static helpers; leaving unchanged returns RESULT_OK with no
 * data.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.FitnessAreaContract;
import com.Zaltalin.TgApp.FitnessAreaPresenter;
import com.Zaltalin.TgApp.FilterTagView;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ComparatorUtils;
import com.Zaltalin.TgApp.ListDividerDecoration2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectFitnessActivity extends TgBaseActivity implements FilterTagView {

    /**
     * Keys for the flags passed in. The result uses the separate keys below, so input and output
     * extras never mix.
     */
    private static final String INITIAL_UPPER_BODY_KEY = "initial_upper_body";
    private static final String INITIAL_LOWER_BODY_KEY = "initial_lower_body";
    private static final String INITIAL_TRUNK_KEY = "initial_trunk";

    /**
     * Result code for a returned selection; finishUnchanged sends RESULT_OK instead.
     */
    public static final int RESULT_UPDATED = 10;
    private static final String UPPER_BODY_KEY = "upper_body";
    private static final String LOWER_BODY_KEY = "lower_body";
    private static final String TRUNK_KEY = "trunk";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_main_content)
    RecyclerView rv_main_content;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_header_1)
    TextView tv_header_1;
    @BindView(R.id.tv_header_2)
    TextView tv_header_2;
    @BindView(R.id.button_finish)
    Button button_finish;

    private FitnessAreaContract presenter;
    private FitnessAdapter adapter;


    public static void start(Activity activity, boolean isUpperBodySelected, boolean isLowerBodySelected,
                             boolean isTrunkSelected, int requestCode) {
        // Starting activity
        Intent intent = new Intent(activity, SelectFitnessActivity.class);
        intent.putExtra(INITIAL_UPPER_BODY_KEY, isUpperBodySelected);
        intent.putExtra(INITIAL_LOWER_BODY_KEY, isLowerBodySelected);
        intent.putExtra(INITIAL_TRUNK_KEY, isTrunkSelected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the upper-body flag from a result intent; a null intent or a missing extra gives
     * false.
     */
    public static boolean trackIntentSize(Intent intent) {
        return intent != null && intent.getBooleanExtra(UPPER_BODY_KEY, false);
    }

    /**
     * Gives false when the intent is null or lacks the lower-body extra.
     */
    public static boolean isLowerBodySelected(Intent intent) {
        return intent != null && intent.getBooleanExtra(LOWER_BODY_KEY, false);
    }

    /**
     * Gives false when the intent is null or lacks the trunk extra.
     */
    public static boolean isTrunkSelected(Intent intent) {
        return intent != null && intent.getBooleanExtra(TRUNK_KEY, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_select_cardio);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // All three initial flags must be present; otherwise the screen closes at once and
        // presenter stays null.
        if (hasInitialExtras(intent)) {
            setUpViews();
            // .: Creating delegate :.
            presenter = new FitnessAreaPresenter(this);
            // The false defaults never apply here, because hasInitialExtras has already checked
            // that each extra exists.
            presenter.setSelections(
                    intent.getBooleanExtra(INITIAL_UPPER_BODY_KEY, false),
                    intent.getBooleanExtra(INITIAL_LOWER_BODY_KEY, false),
                    intent.getBooleanExtra(INITIAL_TRUNK_KEY, false)
            );
        } else {
            finish();
        }
    }

    private boolean hasInitialExtras(Intent intent) {
        return intent.hasExtra(INITIAL_LOWER_BODY_KEY) &&
                intent.hasExtra(INITIAL_UPPER_BODY_KEY) &&
                intent.hasExtra(INITIAL_TRUNK_KEY);
    }

    /**
     * Must finish before the presenter is created, because the adapter used by showTags and
     * showToggles is built in setUpRecyclerView.
     */
    private void setUpViews() {
        applyFonts();
        setUpToolbar();
        setHeaderTexts();
        setUpRecyclerView();
    }

    private void applyFonts() {
        ViewStyler viewStyler = ActivityUtils.getViewStyler(this);
        viewStyler.applyFont(tv_header_1);
        viewStyler.applyFont(tv_header_2);
        viewStyler.applyFont(tv_toolbar_title);
        viewStyler.applyFont(button_finish);
    }

    private void setHeaderTexts() {
        tv_header_1.setText(R.string.training_select_fitness_header_1);
        tv_header_2.setText(R.string.training_select_fitness_header_2);
    }

    private void setUpToolbar() {
        // Setting up texts
        tv_toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        tv_toolbar_title.setText(getString(R.string.training_generation_toolbar_title).toUpperCase());
        // Setting up toolbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpRecyclerView() {
        adapter = new FitnessAdapter();
        rv_main_content.setLayoutManager(new LinearLayoutManager(this));
        rv_main_content.addItemDecoration(new ListDividerDecoration2(this));
        rv_main_content.setHasFixedSize(true);
        rv_main_content.setAdapter(adapter);
    }

    /**
     * Back and Up go through the presenter, which decides between finishWithSelection and
     * finishUnchanged.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped, so the activity stays open until the presenter calls a
        // finish method.
        presenter.onBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same path as Back; returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            presenter.onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_finish)
    public void onFinishButtonClick() {
        presenter.onConfirm();
    }

    @Override
    public void onDestroy() {
        // .: Releasing delegate :.
        if (presenter != null) {
            // presenter is null when onCreate closed the screen early.
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void showTags(String upperBodyText, String lowerBodyText, String trunkText) {
        // adapter exists here because setUpViews ran before the presenter was created.
        adapter.setOptions(upperBodyText, lowerBodyText, trunkText);
    }

    @Override
    public void showToggles(boolean upperBodyIsSelected, boolean lowerBodyIsSelected, boolean trunkIsSelected) {
        adapter.setSelection(upperBodyIsSelected, lowerBodyIsSelected, trunkIsSelected);
    }

    @Override
    public void showNoSelectionError() {
        Toast.makeText(this, R.string.training_select_fitness_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishWithSelection(boolean isUpperBodySelected, boolean isLowerBodySelected, boolean isTrunkSelected) {
        // The three flags go under the result keys, where trackIntentSize, isLowerBodySelected and
        // isTrunkSelected read them back.
        Intent intent = new Intent();
        intent.putExtra(UPPER_BODY_KEY, isUpperBodySelected);
        intent.putExtra(LOWER_BODY_KEY, isLowerBodySelected);
        intent.putExtra(TRUNK_KEY, isTrunkSelected);
        setResult(RESULT_UPDATED, intent);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void finishUnchanged() {
        // No data intent is attached, so the static readers return false for every flag if handed
        // this result's null data.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Keeps each area's label and flag, plus a list of the labels sorted by text that sets the row
     * order. A row's area is found by comparing its text with the stored labels, not by its
     * position.
     */
    public class FitnessAdapter extends RecyclerView.Adapter<FitnessAdapter.FitnessViewHolder> {


        private List<String> options;
        private ViewStyler styler;
        private String upperBodyOption;
        private String lowerBodyOption;
        private String trunkOption;
        private boolean upperBodySelected;
        private boolean lowerBodySelected;
        private boolean trunkSelected;

        public FitnessAdapter() {
            styler = ActivityUtils.getViewStyler(SelectFitnessActivity.this);
        }

        public void setOptions(String upperBody, String lowerBody, String trunk) {
            // A fresh list is built on every call, so repeated showTags calls replace the rows
            // instead of adding to them.
            options = new ArrayList<>();
            this.upperBodyOption = upperBody;
            this.lowerBodyOption = lowerBody;
            this.trunkOption = trunk;
            options.add(upperBodyOption);
            options.add(lowerBodyOption);
            options.add(trunkOption);
            // Row order follows the labels' text, not a fixed area order. Example: if the
            // comparator orders "Lower", "Trunk", "Upper" alphabetically, the upper-body row comes
            // last.
            Collections.sort(options, ComparatorUtils.stringComparator());
            notifyDataSetChanged();
        }

        /**
         * Only check states change; the row order set by setOptions stays as it is.
         */
        public void setSelection(boolean upperBodySelected, boolean lowerBodySelected, boolean trunkSelected) {
            this.upperBodySelected = upperBodySelected;
            this.lowerBodySelected = lowerBodySelected;
            this.trunkSelected = trunkSelected;
            notifyDataSetChanged();
        }

        @Override
        public FitnessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(FitnessViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // Zero rows until showTags has supplied the labels.
            return options != null ? options.size() : 0;
        }

        public FitnessViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(SelectFitnessActivity.this);
            View itemView = inflater.inflate(R.layout.item_entry_check_with_divider, parent, false);
            return new FitnessViewHolder(itemView);
        }

        public void bindItem(FitnessViewHolder holder, int position) {
            String optionText = options.get(position);
            boolean optionIsSelected = isSelected(optionText);
            holder.showItem(optionText, optionIsSelected);
        }

        private boolean isSelected(String option) {
            // Labels are checked upper, then lower, then trunk. If two labels are equal, both rows
            // with that text take the first matching area's flag. Text matching no label is shown
            // unchecked.
            if (option.equals(upperBodyOption)) {
                return upperBodySelected;
            } else if (option.equals(lowerBodyOption)) {
                return lowerBodySelected;
            } else if (option.equals(trunkOption)) {
                return trunkSelected;
            } else {
                return false;
            }
        }

        public class FitnessViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.view_divider)
            View view_divider;
            @BindView(R.id.check_button)
            CompoundButton check_button;

            public FitnessViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The row's own divider is hidden; the list adds a ListDividerDecoration2 instead.
                view_divider.setVisibility(View.GONE);
                itemView.setOnClickListener(this);
                styler.applyFont(tv_title);
            }

            public void showItem(String optionText, boolean isToggled) {
                tv_title.setText(optionText);
                check_button.setChecked(isToggled);
            }

            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // NO_POSITION is reported while the row is being removed or not yet laid out; such
                // taps are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                String option = options.get(position);
                // Matches labels in the same order as isSelected, so a tap toggles the same area
                // whose flag the row displays. Text matching no label does nothing. The check mark
                // updates only when showToggles is called.
                if (option.equals(upperBodyOption)) {
                    presenter.toggleUpperBody();
                } else if (option.equals(lowerBodyOption)) {
                    presenter.toggleLowerBody();
                } else if (option.equals(trunkOption)) {
                    presenter.toggleTrunk();
                }
            }

        }

    }




}
