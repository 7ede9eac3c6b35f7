/*
 * Shows what FormPresenter hands over and forwards every choice back to it. Category and form taps
 * go to selectItem and openFormAt by position, and the presenter answers through showCategoryForms
 * and showFormAt. showEvaluation rebuilds the score and category rows and resets the forms to none
 * selected. Back, the home arrow and destruction are all left to the presenter.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.EvaluationView;
import com.Zaltalin.TgApp.FormPresenter;
import com.Zaltalin.TgApp.HealthScoreCategory;
import com.Zaltalin.TgApp.HealthScoreConstants;
import com.Zaltalin.TgApp.HealthScoreData;
import com.Zaltalin.TgApp.HealthScorePresenter;
import com.Zaltalin.TgApp.HealthScoreQuestionnaire;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's Health Score: the overall score and its categories, read from Realm through
 * FormPresenter. Opening the screen asks the sync service for fresh data; when the sync ends the
 * presenter reads Realm again. Tapping a category lists its pending and answered forms; tapping a
 * form opens it.
 */
public class HealthScoreMainActivity extends TgBaseActivity implements EvaluationView {

    private HealthScorePresenter presenter;
    /**
     * The evaluation last shown; while it is null, showCategoryForms shows no forms.
     */
    private HealthScoreData evaluation;
    /**
     * Pending forms of the selected category first, then answered ones, in the same order as the
     * rows of the lower list, so a row position is also an index here.
     */
    private final List<HealthScoreQuestionnaire> forms = new ArrayList<>();
    private ProgressBar pb_sync;
    private TextView tv_score;
    private TextView tv_noData;
    private TextView tv_title;
    private ListView lv_categories;
    private ListView lv_questionnaries;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HealthScoreMainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_main);
        setupToolbar();
        pb_sync = (ProgressBar) findViewById(R.id.pb_sync);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_title = (TextView) findViewById(R.id.tv_title);
        lv_categories = (ListView) findViewById(R.id.lv_categories);
        lv_questionnaries = (ListView) findViewById(R.id.lv_questionnaries);
        lv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the category's index in the evaluation, because the rows are
                // built in the same order.
                presenter.selectItem(position);
            }
        });
        lv_questionnaries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the forms field, which showFormAt checks before using them.
                presenter.openFormAt(position);
            }
        });

        presenter = new FormPresenter(this, this);
        presenter.start();
        // Ask the sync service for fresh data; the presenter reloads when it has stored them.
        pb_sync.setVisibility(View.VISIBLE);
        presenter.dispose();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(HealthScoreConstants.HEALTH_TITLE.toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showEvaluation(@NonNull HealthScoreData evaluation) {
        this.evaluation = evaluation;
        pb_sync.setVisibility(View.GONE);
        // Shown as progress over maximum, for example 12 / 20.
        tv_score.setText(evaluation.realmGet$progress() + " / " + evaluation.realmGet$maxScore());
        List<String> rows = new ArrayList<>();
        for (HealthScoreCategory category : evaluation.realmGet$categories()) {
            // Each row is the upper-cased name, three spaces, then progress over maximum, such as
            // "NUTRITION   3 / 5".
            rows.add(category.realmGet$name().toUpperCase() + "   " + category.realmGet$progress() + " / " + category.realmGet$maxScore());
        }
        lv_categories.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        if (rows.isEmpty()) {
            // The empty case goes through the presenter rather than straight to showEmpty.
            presenter.showEmpty();
        } else {
            tv_noData.setVisibility(View.GONE);
        }
        // A new evaluation always drops any earlier selection, because the old category index may
        // not fit the new list.
        showCategoryForms(-1);
    }

    /**
     * Shows the forms of the selected category (index -1: none selected).
     */
    @Override
    public void showCategoryForms(int index) {
        forms.clear();
        // An index outside the categories, -1 or a stale one included, leaves the form list empty
        // and the heading blank.
        if (evaluation != null && index >= 0 && index < evaluation.realmGet$categories().size()) {
            HealthScoreCategory category = evaluation.realmGet$categories().get(index);
            forms.addAll(category.realmGet$pendingForms());
            // Example: a category with two pending and three answered forms gives rows 0 and 1 for
            // the pending forms and rows 2 to 4 for the answered ones, so showFormAt(3) opens the
            // second answered form.
            forms.addAll(category.realmGet$answeredForms());
            tv_title.setText(getResources().getString(R.string.health_score_my_forms).toUpperCase());
        } else {
            tv_title.setText("");
        }
        List<String> rows = new ArrayList<>();
        for (HealthScoreQuestionnaire form : forms) {
            rows.add(form.realmGet$title().toUpperCase() + "   " + form.realmGet$progress() + " / " + form.realmGet$maxScore());
        }
        lv_questionnaries.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void showFormAt(int index) {
        // Out-of-range positions are ignored, which also covers a tap that arrives after the list
        // was rebuilt.
        if (index >= 0 && index < forms.size()) {
            // The form is opened by its id, with the left_in and left_out transition.
            QuestionnaireActivity.start(this, forms.get(index).realmGet$id());
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override
    public void showEmpty() {
        tv_noData.setText(getResources().getString(R.string.health_score_no_forms).toUpperCase());
        tv_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError() {
        pb_sync.setVisibility(View.GONE);
        Toast.makeText(this, R.string.health_score_get_data_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Leaves the screen (back with nothing selected, or after a load error).
     */
    @Override
    public void closeWithTransition() {
        finish();
        // The transition is set right after finish so that it applies to this exit.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back action goes to the presenter instead of finishing here.
        presenter.back();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar arrow takes presenter.close, a separate path from back.
            presenter.close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
