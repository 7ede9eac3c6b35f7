/*
 * Lists pending feedback items passed in by ContainerWriteYourReviewActivity.showPending. Each
 * onResume reads the ITEMS_PENDING_FEEDBACK and PENDING_QUALITY extras and hands them to
 * PendingFeedbackPresenter.loadPending. The showPending callback then fills the subtitle with the
 * count and the list with the items. Tapping any row asks the presenter to open the survey, and
 * the openSurvey callback launches SurveyLauncherActivity with a slide transition. The up arrow
 * and the back key both just finish the activity.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity.SurveyLauncherActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter.PendingFeedbackAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PendingFeedbackPresenter;
import com.Zaltalin.TgApp.PendingFeedbackPresenterContract;
import com.Zaltalin.TgApp.PendingFeedbackView;
import com.proyecto.mygofit.R;

import java.util.List;

public class WriteYourReviewDetailActivity extends TgBaseActivity implements AdapterView.OnItemClickListener, PendingFeedbackView {
    /**
     * Created at the end of onCreate, which Android runs before onResume, where it is first used.
     */
    private PendingFeedbackPresenterContract presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_subtitle) TextView tv_subtitle;
    @BindView(R.id.lv_pendingFeedback) ListView lv_pendingFeedback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_write_your_review_detail_loyalti);
        // Must precede the setup calls, which dereference the bound fields.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setListClickListener();
        presenter = new PendingFeedbackPresenter(this);
    }

    @Override
    public void setupToolbar() {
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.txt_feedback).toUpperCase());
        toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, tv_title);
        AppUtils.applyTradeGothic(this, tv_subtitle);
    }

    @Override
    public void setListClickListener() { lv_pendingFeedback.setOnItemClickListener(this); }


    @Override
    public void showPending(List<PendingFeedback> pendingFeedbacks, int pending) {
        // The count is shown as a plain number, so 3 gives "3".
        tv_subtitle.setText(String.valueOf(pending));
        // Each call attaches a new adapter, replacing any list shown before.
        lv_pendingFeedback.setAdapter(new PendingFeedbackAdapter(this, pendingFeedbacks));
    }

    @Override
    public void openSurvey() {
        try {
            // If the launch throws, the error is logged and no transition is applied.
            SurveyLauncherActivity.start(this);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position and id are ignored, so every row triggers the same presenter call.
        presenter.openSurvey();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // The extras are re-read on every resume. The list is null when the extra is absent, and
        // the count defaults to 0.
        List<PendingFeedback> list_pending = getIntent().getParcelableArrayListExtra("ITEMS_PENDING_FEEDBACK");
        int pending = getIntent().getIntExtra("PENDING_QUALITY", 0);
        // Called before super.onResume, with the same ordering as the container activity.
        presenter.loadPending(list_pending, pending);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Exceptions are swallowed so that super.onDestroy always runs.
            presenter.destroy();
        } catch (Exception ignored) { }
        super.onDestroy();
    }
}
