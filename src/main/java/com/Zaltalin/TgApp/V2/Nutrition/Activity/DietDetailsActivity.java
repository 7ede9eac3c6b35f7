/*
 * Builds the day's diet screen from the intent extras and then serves as NutritionPresenter2's
 * view. onCreate sets up the diet switch, the eight water glasses and the intake list, then hands
 * all the data to the presenter, whose callbacks are the NutritionView2 methods below. User
 * changes flow the other way: the switch and the glasses all report through onCheckedChanged,
 * while each menu row's checkbox and tap go straight to the presenter. Whenever code rather than
 * the user changes a checkbox, its listener is detached first so the change is not reported back
 * as a new action. The items list is state shared with the adapter, and date is kept current by
 * setDate and sent with every glass change.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.NutritionEvents;
import com.Zaltalin.TgApp.NutritionPresenter2;
import com.Zaltalin.TgApp.NutritionView2;
import com.Zaltalin.TgApp.RequestStatus;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The member's diet progress for the day chosen on the diet screen: the menus of each meal of the
 * active diet, the calories taken and the glasses of water drunk. Checking a glass or a menu
 * records it through NutritionPresenter2; each checked glass enables the next one, and a menu
 * tapped shows its preparation. The diet screen hands over the diet, both intake lists, the date
 * and the day's progress.
 */
public class DietDetailsActivity extends TgBaseActivity implements NutritionView2,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Glass checkboxes in fill order: glasses[i] is the view for GLASS_IDS[i]. The length of eight
     * is the cap in glassesDrunk and the count that setGlasses and onCheckedChanged rely on.
     */
    private static final int[] GLASS_IDS = {R.id.check_glassOfWater1, R.id.check_glassOfWater2,
            R.id.check_glassOfWater3, R.id.check_glassOfWater4, R.id.check_glassOfWater5,
            R.id.check_glassOfWater6, R.id.check_glassOfWater7, R.id.check_glassOfWater8};

    private NutritionEvents presenter;
    /**
     * Rows shown by IntakeAdapter, with headers and menus mixed. The adapter reads this list
     * directly, so it is only changed in place and each change is followed by a notify call.
     */
    private final ArrayList<RequestStatus> items = new ArrayList<>();
    private final CheckBox[] glasses = new CheckBox[GLASS_IDS.length];
    private CheckBox changeDiet;
    private TextView title;
    private TextView tv_water;
    private TextView tv_kcal;
    private ProgressBar progress;
    private RecyclerView list;
    /**
     * The day being recorded. It starts non-null, because a missing extra falls back to the
     * current time.
     */
    private Date date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_details);

        ClassApplication.getInstance().logEvent("View_Diet_Details", null);

        // Every missing extra is replaced below: info by an empty InfoNutrition, the lists by
        // empty lists and the date by now. As a result, nothing taken from these extras reaches
        // the views or the presenter as null.
        InfoNutrition info = getIntent().getParcelableExtra("INFO_NUTRITION");
        ArrayList<Ingestion> normal = getIntent().getParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE");
        ArrayList<Ingestion> sport = getIntent().getParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE");
        ArrayList<IngestionProgressDiet> done = getIntent().getParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET");
        date = (Date) getIntent().getSerializableExtra("DATE_SELECT");
        if (info == null) {
            info = new InfoNutrition();
        }
        if (date == null) {
            date = new Date();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        tv_water = (TextView) findViewById(R.id.tv_water);
        tv_kcal = (TextView) findViewById(R.id.tv_calories);
        progress = (ProgressBar) findViewById(R.id.progress);
        changeDiet = (CheckBox) findViewById(R.id.check_changeDiet);
        // The switch is set before its listener is attached, so restoring the saved diet kind does
        // not call onDietToggled.
        changeDiet.setChecked(info.isDeportiva());
        changeDiet.setOnCheckedChangeListener(this);
        // The glasses already drunk that day come checked; the next one is the only one enabled.
        int drunk = glassesDrunk(info.getWater());
        for (int i = 0; i < GLASS_IDS.length; i++) {
            glasses[i] = (CheckBox) findViewById(GLASS_IDS[i]);
            // For example, water "3" gives drunk = 3: glasses 0 to 2 are checked, 0 to 3 are
            // enabled and 4 to 7 are disabled. The listener is attached only after this, so the
            // setup sends nothing to the presenter.
            glasses[i].setChecked(i < drunk);
            glasses[i].setEnabled(i <= drunk);
            glasses[i].setOnCheckedChangeListener(this);
        }
        // The label is built from the same count as the boxes, so the two agree from the start;
        // for example, 3 glasses show "0.75L".
        tv_water.setText(litres(drunk));

        list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new IntakeAdapter());

        // The presenter is created last, once every view that its callbacks touch exists.
        presenter = new NutritionPresenter2(this);
        presenter.showNutrition(info, normal != null ? normal : new ArrayList<Ingestion>(),
                sport != null ? sport : new ArrayList<Ingestion>(), date,
                done != null ? done : new ArrayList<IngestionProgressDiet>());
    }

    /** A glass count as the litres label the presenter shows for it: 0L, 0.25L ... 1L ... 2L. */
    private static String litres(int glasses) {
        // Whole litres print without decimals and other amounts with two. For example, 4 glasses
        // gives 4 % 4 == 0 and so "1L", while 6 glasses gives 6 / 4.0 = 1.5 and so "1.50L".
        // Locale.US keeps the decimal point a dot whatever the device language is.
        return glasses % 4 == 0 ? glasses / 4 + "L" : String.format(Locale.US, "%.2fL", glasses / 4.0);
    }

    /** The glasses drunk as the progress service counts them; none when it has not counted yet. */
    private static int glassesDrunk(String water) {
        try {
            // Counts above eight are capped at eight. Text that is not a number, or no value at
            // all, ends in the catch and gives 0.
            return Math.min(Integer.parseInt(water), GLASS_IDS.length);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The diet switch and all eight glasses share this listener. Any glass change sends all
        // eight states plus the diet kind and the date, so every report carries the whole water
        // state and not only the glass that changed.
        if (button.getId() == R.id.check_changeDiet) {
            presenter.onDietToggled(button.getId(), isChecked);
        } else {
            presenter.onGlassOfWaterChecked(button.getId(), glasses[0].isChecked(), glasses[1].isChecked(),
                    glasses[2].isChecked(), glasses[3].isChecked(), glasses[4].isChecked(), glasses[5].isChecked(),
                    glasses[6].isChecked(), glasses[7].isChecked(), changeDiet.isChecked(), date);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is assigned only at the end of onCreate, so it is still null if the activity
        // is destroyed before that point.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void restoreState(Bundle outState) {
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void showDate(Date date) {
        title.setText(AppUtils.formatDateInDefaultZone(date));
    }

    @Override
    public void showNutrition(InfoNutrition nutritionGetApiRest) {
        // The listener is removed around setChecked, so mirroring the received diet kind does not
        // call onDietToggled again.
        changeDiet.setOnCheckedChangeListener(null);
        changeDiet.setChecked(nutritionGetApiRest.isDeportiva());
        changeDiet.setOnCheckedChangeListener(this);
        showNutritionSummary(nutritionGetApiRest);
    }

    @Override
    public void showMenu(Menu menu) {
        // A menu is shown through the same dialog as other messages, with its name as the title
        // and its preparation as the body.
        showMessage(menu.getNombre(), menu.getPreparacion());
    }

    @Override
    public void showList(ArrayList<RequestStatus> items) {
        showItems(items);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(ArrayList<RequestStatus> items) {
        progress.setVisibility(View.GONE);
        // When the same list object comes back, clearing it first would empty the only copy before
        // addAll. So the copy is skipped and only the notify runs.
        if (items != this.items) {
            this.items.clear();
            this.items.addAll(items);
        }
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNutritionSummary(InfoNutrition nutritionGetApiRest) {
        String consumed = nutritionGetApiRest.getKcalConsumed();
        // A missing calorie value shows as "0 kcal" instead of "null kcal".
        tv_kcal.setText((consumed != null ? consumed : "0") + " kcal");
    }

    @Override
    public void showEmpty() {
        // The shared list is cleared in place, so the adapter, which reads items directly, shows
        // no rows.
        items.clear();
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMessage(String summary, String description) {
        progress.setVisibility(View.GONE);
        // The progress bar is hidden first so it does not stay visible behind the dialog. OK only
        // dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(summary).setMessage(description)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void scrollToTop() {
        list.scrollToPosition(0);
    }

    @Override
    public void refreshList() {
        progress.setVisibility(View.GONE);
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    // Each checked glass turns on the next one (glass 2 to glass 8), so the glasses fill in order.
    @Override
    public void setSecondGlassEnabled(boolean deportivo) {
        glasses[1].setEnabled(deportivo);
    }

    @Override
    public void setThirdGlassEnabled(boolean visible) {
        glasses[2].setEnabled(visible);
    }

    @Override
    public void setFourthGlassEnabled(boolean enabled) {
        glasses[3].setEnabled(enabled);
    }

    @Override
    public void setFifthGlassEnabled(boolean enabled) {
        glasses[4].setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        glasses[5].setEnabled(visible);
    }

    @Override
    public void setSeventhGlassEnabled(boolean optionA) {
        glasses[6].setEnabled(optionA);
    }

    @Override
    public void setEighthGlassEnabled(boolean optionB) {
        glasses[7].setEnabled(optionB);
    }

    @Override
    public void setOptionC(boolean optionC) {
    }

    @Override
    public void setListEnabled(boolean optionD) {
        list.setEnabled(optionD);
    }

    @Override
    public void setGlasses(boolean doubleGlass, boolean listGlasses, boolean noonSnack, boolean afternoonSnack,
                           boolean nightSnack, boolean extraSnack1, boolean extraSnack2, boolean extraSnack3) {
        boolean[] checked = {doubleGlass, listGlasses, noonSnack, afternoonSnack, nightSnack, extraSnack1,
                extraSnack2, extraSnack3};
        // Each box's listener is removed while its state is set, so restoring eight states does
        // not report eight changes through onCheckedChanged. The arguments map to glasses 0 to 7
        // in order, whatever their names.
        for (int i = 0; i < glasses.length; i++) {
            glasses[i].setOnCheckedChangeListener(null);
            glasses[i].setChecked(checked[i]);
            glasses[i].setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void showWaterText(String message) {
        tv_water.setText(message);
    }

    @Override
    public void openQrScreen() {
    }

    @Override
    public void setTitle(int titleStringId) {
        title.setText(titleStringId);
    }

    @Override
    public void setBackground(View itemView, Drawable background) {
        itemView.setBackground(background);
    }

    /**
     * Meal headers and, under each, its menus with their calories, checked when recorded. Checking
     * or unchecking one saves it with the water shown; tapping one shows it.
     */
    private class IntakeAdapter extends RecyclerView.Adapter<IntakeAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(DietDetailsActivity.this)
                    .inflate(R.layout.item_diet_intake, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // items may hold only GeneralSectionListView headers and Menu entries; anything else
            // fails the cast to Menu below.
            RequestStatus item = items.get(position);
            boolean header = item instanceof GeneralSectionListView;
            holder.tv_description.setVisibility(header ? View.GONE : View.VISIBLE);
            holder.tv_kcal.setVisibility(header ? View.GONE : View.VISIBLE);
            holder.check_menu.setVisibility(header ? View.GONE : View.VISIBLE);
            // Holders are recycled, so the previous row's listeners are cleared before new state
            // is set. Otherwise setChecked below would save the earlier row's menu with this row's
            // state, and a header would keep the old click action.
            holder.check_menu.setOnCheckedChangeListener(null);
            holder.itemView.setOnClickListener(null);
            if (header) {
                holder.tv_title.setText(((GeneralSectionListView) item).getTitle());
            } else {
                final Menu menu = (Menu) item;
                holder.tv_title.setText(menu.getNombre());
                holder.tv_description.setText(menu.getPreparacion());
                holder.tv_kcal.setText(menu.getKcals() + " kcal");
                // A menu counts as taken when its calorias is above zero. The box keeps its state
                // across rebinds only because the listener below writes calorias.
                holder.check_menu.setChecked(menu.getCalorias() > 0);
                holder.check_menu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        // Checking stores the menu's kcals as its calorias (kcals "350" gives
                        // 350), and unchecking stores 0; the bind above reads this back. kcals
                        // must be an integer string, or parseInt throws. The water label's current
                        // text is sent along with the menu.
                        menu.setCalorias(isChecked ? Integer.parseInt(menu.getKcals()) : 0);
                        presenter.onMenuSaved(menu, isChecked, tv_water.getText().toString());
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.showMenu(menu);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tv_title;
            final TextView tv_description;
            final TextView tv_kcal;
            final CheckBox check_menu;

            Holder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_description = (TextView) itemView.findViewById(R.id.tv_description);
                tv_kcal = (TextView) itemView.findViewById(R.id.tv_kcal);
                check_menu = (CheckBox) itemView.findViewById(R.id.check_menu);
            }
        }
    }
}
