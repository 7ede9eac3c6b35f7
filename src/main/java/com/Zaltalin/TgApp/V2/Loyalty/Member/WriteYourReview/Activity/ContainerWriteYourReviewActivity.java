/*
 * Shows the loyalty feedback screen: a pager of feedback pages with a circle indicator, a detail
 * button and a progress bar. onCreate binds the views, styles them and creates a FeedbackPresenter
 * with this activity as its FeedbackView. The presenter is started on every resume and drives the
 * screen through the callbacks here. showFeedback rebuilds the pager from a feedback list, and
 * showPending opens WriteYourReviewDetailActivity with the pending list and count as extras. The
 * detail button forwards its id to the presenter. The up arrow and the back key both just finish
 * the activity.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment.TabInfoWriteYourReviewOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment.TabInfoWriteYourReviewOption2;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.FeedbackPresenter;
import com.Zaltalin.TgApp.FeedbackPresenterContract;
import com.Zaltalin.TgApp.FeedbackView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class ContainerWriteYourReviewActivity extends TgBaseActivity implements View.OnClickListener, FeedbackView {
    /**
     * Stays null until the end of onCreate, which Android runs before onResume and onDestroy use
     * it.
     */
    private FeedbackPresenterContract presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.btn_detail) Button btn_detail;
    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.pb_sync) ProgressBar pb_sync;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        // Must run before the setup calls below, because they dereference the bound fields and
        // would throw a NullPointerException while those are still null.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setDetailButtonText();
        setDetailButtonListener();
        // Created last, so that any FeedbackView callback finds the views already bound.
        presenter = new FeedbackPresenter(this);
    }

    @Override
    public void setupToolbar() {
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.txt_feedback).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The toolbar's own title is blanked so that only the custom toolbar_title TextView shows
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up indicator is set only when an action bar
        // exists.
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, btn_detail);
    }

    @Override
    public void setDetailButtonListener() {
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void setDetailButtonText() {
        btn_detail.setText(R.string.txt_btn_show_survey);
    }

    /**
     * Pager with one page more than there are feedbacks. For 3 feedbacks getCount is 4: page 0 is
     * an Option1 fragment and pages 1 to 3 are Option2 fragments. No Feedback object is handed to
     * the fragments.
     */
    public class FeedbackPagerAdapter extends FragmentPagerAdapter implements CountProvider {
        private List<Feedback> feedbacks;
        /**
         * Java zero-fills the array, so each entry getViewType reads is 0 unless it is assigned
         * elsewhere.
         */
        private int[] pageTypes;

        public FeedbackPagerAdapter(FragmentManager fm, List<Feedback> feedbacks) {
            super(fm);
            this.feedbacks = feedbacks;
            // feedbacks must be non-null, since its size sets the array length here.
            this.pageTypes = new int[this.feedbacks.size()];
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives a fresh first-option fragment; every other position gives a fresh
            // second-option fragment.
            switch (position) {
                case 0: return new TabInfoWriteYourReviewOption1();
                default: return new TabInfoWriteYourReviewOption2();
            }
        }

        @Override
        public int getViewType(int position) { return pageTypes[position]; }

        @Override
        public int getCount() {
            // The extra 1 is the leading Option1 page, so an empty list still yields one page.
            return this.feedbacks.size() + 1;
        }
    }


    @Override
    public void setFeedbackItems(List<Feedback> feedbacks) {
        // Any exception while building or attaching the adapter is logged, and the pager is left
        // as it was. Examples are a null list or a missing viewPager view.
        try {
            FeedbackPagerAdapter adapter = new FeedbackPagerAdapter(getSupportFragmentManager(), feedbacks);
            ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
            pager.setAdapter(adapter);
            // This runs after setAdapter, so the pager handed to the indicator already has its
            // pages.
            indicator.setViewPager(pager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showFeedback(List<Feedback> feedbacks) {
        // Each call builds a new adapter, which replaces the one shown before.
        setFeedbackItems(feedbacks);
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPending(List<PendingFeedback> pendingFeedbacks, int pending) {
        Intent intent = new Intent(this, WriteYourReviewDetailActivity.class);
        // The raw cast requires the list to be an ArrayList at runtime, or it throws a
        // ClassCastException. Both keys are read back in WriteYourReviewDetailActivity.onResume.
        intent.putParcelableArrayListExtra("ITEMS_PENDING_FEEDBACK", (ArrayList) pendingFeedbacks);
        intent.putExtra("PENDING_QUALITY", pending);
        startActivity(intent);
        // Must follow startActivity so that the slide animation applies to this transition.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    @Override
    public void showLoading() { pb_sync.setVisibility(View.VISIBLE); }

    /**
     * INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
     */
    @Override
    public void hideLoading() { pb_sync.setVisibility(View.INVISIBLE); }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the detail button is forwarded, and the presenter receives its view id.
        if (id == R.id.btn_detail) {
            presenter.onButtonClick(id);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity rather than navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            this.finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);

        }
    }

    @Override
    public void onResume() {
        // Running this on every resume makes the presenter start again when the user returns from
        // the detail screen. It runs before super.onResume.
        presenter.start();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions from destroy are swallowed so that super.onDestroy always runs.
            presenter.destroy();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
