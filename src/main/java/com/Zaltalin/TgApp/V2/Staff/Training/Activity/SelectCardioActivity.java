/*
 * Shows a single-choice list of cardio options and returns the choice to the calling activity.
 * start sorts the id/text pairs by text and passes them as two parallel lists in the intent.
 * onCreate reads the lists back, builds the views and hands the lists to a SingleSelectPresenter.
 * The presenter then drives the screen through the FilterView2 callbacks: showOptions and
 * showSelection refresh the adapter. Row taps and the finish, Back and Up actions are forwarded to
 * the presenter, and the screen ends through finishWithSelection or finishUnchanged.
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
import android.util.SparseArray;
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
import com.Zaltalin.TgApp.SingleSelectContract;
import com.Zaltalin.TgApp.SingleSelectPresenter;
import com.Zaltalin.TgApp.FilterView2;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ComparatorUtils;
import com.Zaltalin.TgApp.ListDividerDecoration2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SelectCardioActivity extends TgBaseActivity implements FilterView2 {

    /**
     * Extra keys for two parallel lists: index i of the id list belongs to index i of the text
     * list.
     */
    private static final String OPTION_ID_LIST_KEY = "cardio_option_id_list";
    private static final String OPTION_TEXT_LIST_KEY = "cardio_option_text_list";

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
    @BindView(R.id.container_header)
    View container_header;

    private CardioAdapter adapter;
    private SingleSelectContract presenter;


    /**
     * optionsMap maps option ids to display texts and must not be null. The caller receives the
     * outcome under requestCode.
     */
    public static void start(Activity activity, SparseArray<String> optionsMap, int requestCode) {

        // Options sorted by their text
        Map<String, Integer> optionMap = new TreeMap<>(ComparatorUtils.stringComparator());
        // Texts become keys of the TreeMap, so iteration follows the comparator's order. If two
        // ids have texts the comparator treats as equal, the id read last replaces the earlier one
        // and only it is offered. Example: {3:"Run", 1:"Bike"} with "Bike" ordered first gives ids
        // [1, 3] and texts ["Bike", "Run"].
        for (int i = 0; i < optionsMap.size(); i++) {
            optionMap.put(optionsMap.valueAt(i), optionsMap.keyAt(i));
        }

        ArrayList<Integer> optionIdList = new ArrayList<>();
        ArrayList<String> optionTextList = new ArrayList<>();

        // Both lists are filled in one pass, so each id stays at the same index as its text.
        for (Map.Entry<String, Integer> entry : optionMap.entrySet()) {
            optionIdList.add(entry.getValue());
            optionTextList.add(entry.getKey());
        }

        // Start activity
        Intent intent = new Intent(activity, SelectCardioActivity.class);
        intent.putIntegerArrayListExtra(OPTION_ID_LIST_KEY, optionIdList);
        intent.putStringArrayListExtra(OPTION_TEXT_LIST_KEY, optionTextList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_training_select_cardio);
        ButterKnife.bind(this);
        // .: Checking :.
        ArrayList<Integer> optionIdList = getIntent().getIntegerArrayListExtra(OPTION_ID_LIST_KEY);
        ArrayList<String> optionTextList = getIntent().getStringArrayListExtra(OPTION_TEXT_LIST_KEY);
        // Without both lists the screen closes at once, before any view setup, and presenter stays
        // null; onDestroy's null check covers this path.
        if (optionIdList != null && optionTextList != null) {
            // The views, including the adapter, are built before setItems runs, so any showOptions
            // or showSelection callback the presenter makes finds adapter already set.
            setUpViews();
            // .: Creating delegate :.
            presenter = new SingleSelectPresenter(this);
            presenter.setItems(optionIdList, optionTextList);
        } else {
            finish();
        }
    }

    private void setUpViews() {
        applyFonts();
        setUpToolbar();
        setHeaderTexts();
        setUpRecyclerView();
    }

    private void applyFonts() {
        ViewStyler viewStyler = ActivityUtils.getViewStyler(this);
        viewStyler.applyFont(container_header);
        viewStyler.applyFont(tv_toolbar_title);
        viewStyler.applyFont(button_finish);
    }

    private void setHeaderTexts() {
        tv_header_1.setText(R.string.training_select_cardio_header_1);
        tv_header_2.setText(R.string.training_select_cardio_header_2);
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
        adapter = new CardioAdapter();
        rv_main_content.setLayoutManager(new LinearLayoutManager(this));
        rv_main_content.addItemDecoration(new ListDividerDecoration2(this));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rv_main_content.setHasFixedSize(true);
        rv_main_content.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back closes the screen only when the presenter calls one of the
        // finish methods.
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
        presenter.confirm();
    }

    @Override
    public void onDestroy() {
        // .: Releasing delegate :.
        if (presenter != null) {
            // presenter is null when onCreate finished early, hence the guard.
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void showOptions(List<Integer> optionIdList, List<String> optionTextList) {
        adapter.setOptions(optionIdList, optionTextList);
    }

    @Override
    public void showSelection(int selectedId) {
        adapter.setSelectedId(selectedId);
    }

    @Override
    public void showNoSelectionError() {
        Toast.makeText(this, R.string.training_select_cardio_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishWithSelection(int id) {
        // The chosen option id itself becomes the result code and no data intent is sent. Example:
        // picking id 5 returns resultCode 5.
        setResult(id);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void finishUnchanged() {
        // RESULT_OK here marks leaving the screen without a new pick.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Holds the parallel id and text lists and the selected id. A row is drawn checked when its id
     * equals selectedId. selectedId starts at 0, so an option with id 0 shows checked until
     * setSelectedId is called.
     */
    public class CardioAdapter extends RecyclerView.Adapter<CardioAdapter.CardioViewHolder> {

        private List<Integer> optionIds;
        private List<String> optionTexts;
        private ViewStyler styler;
        private int selectedId;

        public CardioAdapter() {
            styler = ActivityUtils.getViewStyler(SelectCardioActivity.this);
        }

        /**
         * The lists are stored as given, not copied, and must have equal length. getItemCount uses
         * the text list's size, while bindItem indexes both lists.
         */
        public void setOptions(List<Integer> optionIdList, List<String> optionTextList) {
            optionIds = optionIdList;
            optionTexts = optionTextList;
            notifyDataSetChanged();
        }

        /**
         * All rows are redrawn, since both the previously and the newly selected row change.
         */
        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
            notifyDataSetChanged();
        }

        @Override
        public CardioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CardioViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // Zero rows until showOptions has supplied the lists.
            return optionTexts != null ? optionTexts.size() : 0;
        }

        public CardioViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(SelectCardioActivity.this);
            View itemView = inflater.inflate(R.layout.item_entry_check_with_divider, parent, false);
            return new CardioViewHolder(itemView);
        }

        public void bindItem(CardioViewHolder holder, int position) {
            // optionIds.get returns an Integer, which is unboxed before the == comparison, so ids
            // are compared by value.
            holder.showItem(optionTexts.get(position), optionIds.get(position) == selectedId);
        }

        public class CardioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.tv_title)
            TextView tv_title;
            @BindView(R.id.view_divider)
            View view_divider;
            @BindView(R.id.check_button)
            CompoundButton check_button;

            public CardioViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The row's own divider is hidden; the list adds a ListDividerDecoration2 instead.
                view_divider.setVisibility(View.GONE);
                itemView.setOnClickListener(this);
                styler.applyFont(tv_title);
            }

            public void showItem(String optionText, boolean isSelected) {
                tv_title.setText(optionText);
                check_button.setChecked(isSelected);
            }

            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // NO_POSITION is reported while the row is being removed or the data changed and
                // has not been laid out yet; such taps are ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // A tap only asks the presenter to toggle; the check mark changes when
                // showSelection is called, not here.
                presenter.toggleItem(optionIds.get(position));
            }

        }

    }




}
