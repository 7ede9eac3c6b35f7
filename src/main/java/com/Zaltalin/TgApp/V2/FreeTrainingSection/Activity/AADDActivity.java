/*
 * Shows a list of activities in a RecyclerView and opens a detail screen for the one tapped.
 * onCreate binds the views, sets up the toolbar and creates a presenter whose reload drives the
 * view callbacks. showProgress and hideProgress toggle the spinner, showActivities fills the list
 * or closes the screen when it is empty, and onActivitySelected starts AADDDetailActivity. Taps go
 * back through the presenter rather than straight to the detail screen, and the presenter is
 * released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter.AADDAdapter;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.ActivityListPresenter2;
import com.Zaltalin.TgApp.ActivityListView;
import com.Zaltalin.TgApp.CalendarListView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class AADDActivity extends TgBaseActivity implements CalendarListView {

    /**
     * Created in onCreate and released in onDestroy; the click listener and onDestroy assume it is
     * non-null between those calls.
     */
    private ActivityListView presenter;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_aadd_v2);
        // Logs the screen view with no extra parameters.
        ClassApplication.getInstance().logEvent("View_Training_Libre_AADD", null);

        // Views must be bound before setupToolbar, which reads the toolbar.
        ButterKnife.bind(AADDActivity.this, AADDActivity.this);
        setupToolbar();

        // Created only after binding, so any callback it makes can use the bound views.
        presenter = new ActivityListPresenter2(this);
        presenter.reload();
    }

    @Override public void setupToolbar() {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(AADDActivity.this, title);
        title.setText(getResources().getString(R.string.txt_action_bar_aadd));
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the built-in title so that only the custom TextView's text appears in the
        // toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set up only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void showActivities(ArrayList<CalendarDetailsDbo> activities, Permission permission) {
        // With no activities the toast is shown and closeScreen then closes the screen.
        if (activities.isEmpty()) {
            try {
                Toast.makeText(AADDActivity.this, getResources().getString(R.string.txt_no_exercises), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
            closeScreen();
        } else {
            // A new layout manager and adapter are installed on each call, replacing any list
            // shown before.
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            AADDAdapter adapter = new AADDAdapter(AADDActivity.this, activities, permission, new ItemClickListener() {
                @Override public void onItemClick(View v, int position) {
                    // The adapter position is handed to the presenter instead of being resolved
                    // here.
                    presenter.onItemSelected(position);
                }
            });
            recycler_view.setAdapter(adapter);
        }
    }

    @Override public void onActivitySelected(CalendarDetailsDbo selectedActivity) {
        try {
            Intent intent = new Intent(AADDActivity.this, AADDDetailActivity.class);
            // The selected CalendarDetailsDbo goes to the detail screen as an extra under the key
            // OBJECT_AADD.
            intent.putExtra("OBJECT_AADD", selectedActivity);
            startActivity(intent);
            // Called right after startActivity so the slide-in animation applies to this
            // transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ActivityNotFoundException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        // INVISIBLE keeps the spinner's layout space, so the list does not shift when progress
        // ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override public void closeScreen() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public void openQrScreen() {
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar's back arrow, enabled in setupToolbar, closes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        // Releases the presenter before the activity is torn down.
        presenter.release();
        super.onDestroy();
    }
}
