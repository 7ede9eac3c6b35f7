/*
 * Runs one experience survey. start packs the score, the negative flag and the questions into the
 * intent, and onCreate builds one pager page per question before handing all three to
 * SurveyQuestionPresenter. From then on the presenter drives the screen through
 * SurveyQuestionScreen: showQuestion moves the pager, showError and showSendError report problems,
 * and closeScreen ends it. The only way forward is onNextClick. It reads the answer from the page
 * now in place, through the adapter's record of live pages, and gives it to the presenter. The
 * presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.SurveyAnswerSource;
import com.Zaltalin.TgApp.SurveyQuestionPresenter;
import com.Zaltalin.TgApp.SurveyQuestionScreen;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.LockableIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.LockableViewPager;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionListFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionSwitchFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Fragment.SurveyQuestionTextFragment;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Questions of the experience survey for the score the member chose, one page each (text, list or
 * switch question); "next" hands the page's answer to the presenter, which moves on or, after the
 * last one, sends them all.
 */
public class SurveyQuestionsActivity extends TgBaseActivity implements SurveyQuestionScreen {

    /**
     * start stores its arguments under these keys and onCreate reads them back, so both sides must
     * use the same constants.
     */
    private static final String EXTRA_SCORE = "SURVEY_SCORE";
    private static final String EXTRA_NEGATIVE = "SURVEY_NEGATIVE";
    private static final String EXTRA_QUESTIONS = "SURVEY_QUESTIONS";

    @BindView(R.id.root)
    View root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    LockableIndicator indicator;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_header)
    View iv_header;
    @BindView(R.id.tv_titleHeader)
    View tv_titleHeader;

    /**
     * Created in onCreate after the pager has its adapter, so its first showQuestion call already
     * has pages to move to.
     */
    private SurveyQuestionPresenter presenter;
    private QuestionsPagerAdapter adapter;

    /**
     * The questions travel as a parcelable list, so SurveyQuestion must stay Parcelable for this
     * extra to be written and read back.
     */
    public static void start(Context context, int score, boolean isNegative, ArrayList<SurveyQuestion> questions) {
        Intent intent = new Intent(context, SurveyQuestionsActivity.class);
        intent.putExtra(EXTRA_SCORE, score);
        intent.putExtra(EXTRA_NEGATIVE, isNegative);
        intent.putParcelableArrayListExtra(EXTRA_QUESTIONS, questions);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_questions);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.txt_cabecera_encuestas);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This is null if the extra is missing, and the adapter then reports zero pages.
        ArrayList<SurveyQuestion> questions = getIntent().getParcelableArrayListExtra(EXTRA_QUESTIONS);
        // Pages only move when an answer is accepted.
        viewPager.disableSwipe();
        // The indicator is locked too, so neither the pager nor its dots can change the page; only
        // showQuestion does.
        indicator.disableSwipe();
        adapter = new QuestionsPagerAdapter(getSupportFragmentManager(), questions);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        presenter = new SurveyQuestionPresenter(this);
        // A missing score extra gives -1 and a missing flag gives false. The same list the adapter
        // shows is passed on, so page positions and question indices match.
        presenter.showQuestions(getIntent().getIntExtra(EXTRA_SCORE, -1), getIntent().getBooleanExtra(EXTRA_NEGATIVE, false), questions);
    }

    /** Bound to the next button by the view binding. */
    public void onNextClick() {
        // getPage returns null when the current position has no live fragment recorded. The
        // instanceof test then fails and a null answer is passed on, just as for a page that is
        // not a SurveyAnswerSource.
        Fragment page = adapter.getPage(viewPager.getCurrentItem());
        presenter.onAnswerSelected(page instanceof SurveyAnswerSource ? ((SurveyAnswerSource) page).getAnswer() : null);
    }

    /**
     * The text question's editor is open: the header makes room for it.
     */
    public void hideHeader() {
        iv_header.setVisibility(View.GONE);
        tv_titleHeader.setVisibility(View.GONE);
    }

    public void showHeader() {
        iv_header.setVisibility(View.VISIBLE);
        tv_titleHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestion(int currentQuestionIndex) {
        // With swiping disabled, this is the only call that changes the page; ViewPager clamps an
        // index past the last page to the last page.
        viewPager.setCurrentItem(currentQuestionIndex);
    }

    /**
     * The answers could not be sent.
     */
    @Override
    public void showSendError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * No answer chosen on this page.
     */
    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.msg_seleccione_una_respuesta), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen without passing anything to the presenter.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // release may throw, and presenter is still null if onCreate stopped before creating it.
        // Either way the exception is logged, so super.onDestroy always runs.
        try {
            presenter.release();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        super.onDestroy();
    }

    /**
     * One page per question, by its type; the pages in place are kept so "next" can read the
     * current one's answer.
     */
    private static class QuestionsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Position n of the pager is question n of this list.
         */
        private final ArrayList<SurveyQuestion> questions;
        /**
         * Holds only positions with a live fragment. FragmentStatePagerAdapter destroys pages that
         * leave the offscreen window, and this map follows instantiateItem and destroyItem.
         */
        private final SparseArray<Fragment> pages = new SparseArray<>();

        QuestionsPagerAdapter(FragmentManager fm, ArrayList<SurveyQuestion> questions) {
            super(fm);
            this.questions = questions;
        }

        @Override
        public Fragment getItem(int position) {
            SurveyQuestion question = questions.get(position);
            // The case labels require both type constants to be compile-time constants. Any other
            // type, unknown ones included, gets a text page.
            switch (question.questionType) {
                case SurveyQuestionListFragment.QUESTION_TYPE_LIST:
                    return SurveyQuestionListFragment.newInstance(question);
                case SurveyQuestionSwitchFragment.SWITCH_QUESTION_TYPE:
                    return SurveyQuestionSwitchFragment.newInstance(question);
                default:
                    return SurveyQuestionTextFragment.newInstance(question);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager still holds or restored, or else a new one
            // from getItem. Recording this result, not getItem's, keeps the map pointing at the
            // fragment actually shown.
            Fragment page = (Fragment) super.instantiateItem(container, position);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before super runs, so getPage never returns a fragment that is being torn
            // down.
            pages.remove(position);
            super.destroyItem(container, position, object);
        }

        Fragment getPage(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return questions == null ? 0 : questions.size();
        }
    }
}
