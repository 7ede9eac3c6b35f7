package com.Zaltalin.TgApp.V2.Nutrition.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * The menus of the member's diet for the day chosen on the diet screen: the intakes of the sport
 * diet on a sport day, else of the normal one, each with its calories and whether it is recorded.
 * The diet screen hands over the diet, both intake lists, the date and the day's progress.
 */
public class DietDetailsActivity extends TgBaseActivity {

    private InfoNutrition info;
    private ArrayList<Ingestion> intakes;
    private ArrayList<IngestionProgressDiet> progress;
    private Date date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_details);

        ClassApplication.getInstance().logEvent("View_Diet_Details", null);

        info = getIntent().getParcelableExtra("INFO_NUTRITION");
        ArrayList<Ingestion> normal = getIntent().getParcelableArrayListExtra("ITEMS_NORMAL_DIET_INTAKE");
        ArrayList<Ingestion> sport = getIntent().getParcelableArrayListExtra("ITEMS_SPORT_DIET_INTAKE");
        progress = getIntent().getParcelableArrayListExtra("ITEMS_INGESTIONS_PROGRESS_DIET");
        date = (Date) getIntent().getSerializableExtra("DATE_SELECT");
        intakes = info != null && info.isDeportiva() ? sport : normal;
        if (intakes == null) {
            intakes = new ArrayList<>();
        }
        if (progress == null) {
            progress = new ArrayList<>();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(date != null ? AppUtils.formatDateInDefaultZone(date) : "");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new IntakeAdapter());
    }

    /** An intake is recorded when the day's progress holds an entry with its id. */
    private boolean isRecorded(Ingestion intake) {
        for (IngestionProgressDiet done : progress) {
            if (String.valueOf(done.getIdIngesta()).equals(intake.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row per intake: meal, menu and calories. */
    private class IntakeAdapter extends RecyclerView.Adapter<IntakeAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(DietDetailsActivity.this)
                    .inflate(R.layout.item_diet_intake, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Ingestion intake = intakes.get(position);
            holder.tv_title.setText(intake.getIngesta());
            holder.tv_description.setText(intake.getMenu());
            holder.tv_kcal.setText(intake.getKcals() + " kcal");
            holder.iv_check.setVisibility(isRecorded(intake) ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return intakes.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tv_title;
            final TextView tv_description;
            final TextView tv_kcal;
            final View iv_check;

            Holder(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_description = (TextView) itemView.findViewById(R.id.tv_description);
                tv_kcal = (TextView) itemView.findViewById(R.id.tv_kcal);
                iv_check = itemView.findViewById(R.id.iv_check);
            }
        }
    }
}
