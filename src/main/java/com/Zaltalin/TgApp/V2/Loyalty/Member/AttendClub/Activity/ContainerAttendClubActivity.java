/*
 * Shows the member's club-visit options in a three-page pager with a page indicator, plus a button
 * that opens the visit history. VisitsDetailPresenter starts loading in onCreate. It then calls
 * showLoading, which also hides the pager and the button, and later showVisitItems, which builds
 * the adapter and shows the content again. A click on the button passes the view id to the
 * presenter, which answers with showDetail. showDetail sends the goal, the number of visits made,
 * the history and the points to VisitsActivity as intent extras. The presenter is stopped when the
 * activity is destroyed.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Fragment.ContainerTabInfoAttendClubOption3;
import com.Zaltalin.TgApp.VisitsDetailContract;
import com.Zaltalin.TgApp.VisitsDetailPresenter;
import com.Zaltalin.TgApp.VisitsDetailView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Member screen "come to the club", opened from the ways to earn points: pages through the ways a
 * member earns points by visiting the club (the tabs read the items the visits loader keeps), and
 * its detail button opens the member's visits.
 */
public class ContainerAttendClubActivity extends TgBaseActivity implements View.OnClickListener, VisitsDetailView {

    private Toolbar toolbar;
    private Button btn_detail;
    private CirclePageIndicator indicator;
    private ProgressBar pb_sync;
    private ViewPager viewPager;

    /**
     * Every method of VisitsDetailView that this activity implements is called by this presenter,
     * which is created in onCreate and stopped in onDestroy.
     */
    private VisitsDetailContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        initViews();
        setListeners();
        // Created last, so the views it calls back into are ready.
        presenter = new VisitsDetailPresenter(this);
        presenter.start();
    }

    @Override
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        btn_detail = findViewById(R.id.btn_detail);
        indicator = findViewById(R.id.indicator);
        pb_sync = findViewById(R.id.pb_sync);
        viewPager = findViewById(R.id.viewPager);

        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.title_attend_club).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // An empty built-in title leaves only the custom TextView inside the toolbar visible, so
        // the title does not show twice.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Uses the app's own back arrow; the press reaches onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AppUtils.applyTradeGothic(this, btn_detail);
        btn_detail.setText(R.string.txt_btn_show_history);
    }

    @Override
    public void setListeners() {
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
        // The detail has nothing to show until the visits arrive.
        hideContent();
    }

    @Override
    public void hideLoading() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        // Only a short toast is shown; the content stays as the last showLoading or showContent
        // left it.
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVisitItems(List<VisistItems> visitItems) {
        // The adapter has to exist before the content becomes visible, otherwise an empty pager
        // would flash on screen.
        setVisitItems(visitItems);
        showContent();
    }

    @Override
    public void setVisitItems(List<VisistItems> visitItems) {
        try {
            // The tabs read the items the loader keeps; the pager only needs them loaded first.
            viewPager.setAdapter(new AttendClubPagerAdapter(getSupportFragmentManager()));
            // The indicator is bound after the adapter is set, so it reads the pager's count of
            // three pages and draws three dots.
            indicator.setViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showContent() {
        viewPager.setVisibility(View.VISIBLE);
        // The pager and the detail button always appear and hide together, so the button is never
        // shown over an empty pager.
        btn_detail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        viewPager.setVisibility(View.INVISIBLE);
        btn_detail.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDetail(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits, String pointsGoal) {
        try {
            // The extra keys are the contract with the visits screen.
            Intent intent = new Intent(this, VisitsActivity.class);
            // VisitsActivity reads these same four keys, and its own defaults of 0 and null apply
            // to any key left out.
            intent.putExtra("VISITS_GOAL", visitsGoal);
            intent.putExtra("VISITS_DONE", visitsDone);
            // Copied into an ArrayList because the extra requires one, and HistoryVisits has to be
            // Parcelable to go through the intent. A null history throws here, and the error is
            // logged.
            intent.putParcelableArrayListExtra("HISTORY_VISITS", new ArrayList<>(historyVisits));
            intent.putExtra("POINTS_GOAL", pointsGoal);
            startActivity(intent);
            // Slides the visits screen in from the side to match the app's forward navigation.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clicked view's id is passed on; the presenter decides whether the click leads
        // to showDetail.
        presenter.onDetailClicked(v.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns to the one that opened it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so a late answer from the presenter does not touch views
        // that are being destroyed.
        presenter.stop();
        super.onDestroy();
    }

    /**
     * The ways to earn points by visiting, the first one in full, and the second one in full.
     */
    public class AttendClubPagerAdapter extends FragmentPagerAdapter {

        public AttendClubPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 gets Option1, 1 gets Option2 and any other position gets Option3. With a
            // count of 3, that other position is only ever 2.
            switch (i) {
                case 0:
                    return new ContainerTabInfoAttendClubOption1();
                case 1:
                    return new ContainerTabInfoAttendClubOption2();
                default:
                    return new ContainerTabInfoAttendClubOption3();
            }
        }

        @Override
        public int getCount() {
            // Always three pages; the number of loaded visit items does not change it.
            return 3;
        }
    }
}
