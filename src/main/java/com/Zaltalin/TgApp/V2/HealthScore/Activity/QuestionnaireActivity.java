/*
 * Runs a paged health questionnaire. The activity reads a questionnaire id from its launching
 * intent, gives it to a QuestionPresenter, and serves as that presenter's QuestionView, so the
 * presenter decides what is shown and the activity renders it. Each section of the loaded
 * SectionGroup becomes one FormBlockFragment page in a swipe-locked ViewPager. The back, next and
 * finish buttons, the toolbar up arrow and the system back key all forward to the presenter
 * instead of moving pages or closing the screen themselves. The presenter reads answers back
 * through getQuestionAnswer, which asks whichever page fragments are currently alive.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.LockableViewPager;
import com.Zaltalin.TgApp.V2.HealthScore.Common.QuestionnaireQuestion;
import com.Zaltalin.TgApp.V2.HealthScore.Fragment.FormBlockFragment;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.PagerView2;
import com.Zaltalin.TgApp.QuestionPresenter;
import com.Zaltalin.TgApp.QuestionView;
import com.Zaltalin.TgApp.QuestionnaireDraft;
import com.Zaltalin.TgApp.SectionGroup;
import com.Zaltalin.TgApp.SectionItem;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Plays three roles: it receives page changes from the pager, block selections from the fragments,
 * and the QuestionView callbacks the presenter invokes.
 */
public class QuestionnaireActivity extends TgBaseActivity implements ViewPager.OnPageChangeListener,
        FormBlockFragment.BlockSelectionListener, QuestionView {

    // --------------------------------------------------------------------------
    //  region ---------------------------- CONFIG ------------------------------
    // --------------------------------------------------------------------------
    public static final String EXTRA_QUESTIONNAIRE_ID = "questionnaire_id";
    private static final boolean IS_ENABLED = true;
    // --------------------------------------------------------------------------
    //  endregion ***********************************************************************


    // --------------------------------------------------------------------------
    //  region ----------------------------- BIND -------------------------------
    // --------------------------------------------------------------------------
    @BindView(R.id.lvp_questionnaire) LockableViewPager lvp_questionnaire;
    /**
     * These fields are filled by ButterKnife.bind in onCreate, and nothing may touch them before
     * that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) TextView tv_toolbar_title;
    @BindView(R.id.btn_back) Button btn_back;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.btn_finish) Button btn_finish;
    @BindView(R.id.container_main) View container_main;
    @BindView(R.id.container_loading) View container_loading;
    // --------------------------------------------------------------------------
    //  endregion ****************************************************************


    // --------------------------------------------------------------------------
    //  region --------------------------- LOCAL DATA ---------------------------
    // --------------------------------------------------------------------------
    private BlockPagerAdapter pagerAdapter;
    /**
     * Non-null exactly while the sending dialog is open; showSendingDialog and hideSendingDialog
     * use it to keep dialogs from stacking.
     */
    private ProgressDialog loadingDialog = null;
    private ViewStyler styler;
    /**
     * formTitle, formDescription and questionnaire are set together by showQuestion; until then
     * questionnaire is null and the adapter reports zero pages.
     */
    private String formTitle = null;
    private String formDescription = null;
    private SectionGroup questionnaire = null;
    /**
     * Declared as PagerView2 but created as a QuestionPresenter; it stays null when the launch
     * intent has no extras.
     */
    private PagerView2 presenter;
    // --------------------------------------------------------------------------
    //  endregion ***************************************************************


    // --------------------------------------------------------------------------
    //  region ----------------------- ACTIVITY LIFECYCLE -----------------------
    // --------------------------------------------------------------------------
    public static void start(Context context, int questionnaireId) {
        // The id travels as an int extra under EXTRA_QUESTIONNAIRE_ID, which onCreate reads back.
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        intent.putExtra(EXTRA_QUESTIONNAIRE_ID, questionnaireId);
        context.startActivity(intent);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_score_questionnaire);
        // Binding must come before initViews, which styles the bound toolbar and buttons and
        // attaches the adapter to the bound pager.
        ButterKnife.bind(this);
        styler = ActivityUtils.getViewStyler(this);
        initViews();
        final Bundle extras = getIntent().getExtras();
        // The id is null only when the intent carries no extras bundle at all.
        final Integer questionnaireId = extras != null ? extras.getInt(EXTRA_QUESTIONNAIRE_ID) : null;

        // The presenter is created only in this branch and starts loading at once; the result
        // arrives through showQuestion or showLoadError.
        if (questionnaireId != null) {
            presenter = new QuestionPresenter(this, this);
            presenter.loadQuestionnaire(questionnaireId);
        }
        else {
            // Without extras the user sees the load error toast and the screen closes right away.
            showLoadError();
            finish();
        }
    }

    /**
     * Returns null when the intent or the extra is missing, and also when the stored value is -1,
     * which is the default passed to getIntExtra.
     */
    private Integer readQuestionnaireId(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_QUESTIONNAIRE_ID)) {
            final int questionnaireId = intent.getIntExtra(EXTRA_QUESTIONNAIRE_ID, -1);
            return questionnaireId != -1 ? questionnaireId : null;
        }
        return null;
    }

    private void initViews() {
        setupToolbar();
        ViewStyler.applyStyle(btn_back);
        ViewStyler.applyStyle(btn_next);
        ViewStyler.applyStyle(btn_finish);
        setupPager();
    }

    private void showContent() {
        container_main.setVisibility(View.VISIBLE);

        // Fades the main container from transparent to opaque over 400 ms, starting 20 ms after
        // the call; fillAfter keeps it fully opaque once the animation ends.
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(400);
        aa.setStartOffset(20);
        aa.setFillAfter(true);

        container_main.startAnimation(aa);
    }


    private void setupToolbar() {
        ViewStyler.applyStyle(tv_toolbar_title);
        tv_toolbar_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The custom TextView carries the title, and the toolbar's own title is blanked just below
        // so the two do not both appear.
        tv_toolbar_title.setText("Happiness Score");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupPager() {
        // Swiping is off, so pages change only through setCurrentItem in setPageIndex or
        // showQuestion. Registering this activity as the listener reports each change back through
        // onPageSelected.
        lvp_questionnaire.disableSwipe();
        lvp_questionnaire.addOnPageChangeListener(this);
        // The adapter is attached before any data exists; getCount returns 0 until showQuestion
        // supplies the questionnaire.
        pagerAdapter = new BlockPagerAdapter(getSupportFragmentManager());
        lvp_questionnaire.setAdapter(pagerAdapter);
    }

    @Override public void onDestroy() {
        // presenter is only assigned when an id was present, so it is skipped when onCreate
        // closed the screen without one.
        if (presenter != null) presenter.release();
        super.onDestroy();
    }

    // --------------------------------------------------------------------------
    //  endregion ***************************************************************


    // --------------------------------------------------------------------------
    //  region ------------------------ ACTIVITY EVENTS -------------------------
    // --------------------------------------------------------------------------

    @Override public void onBackPressed() {
        // super is not called, so the back key never closes the screen by itself; the screen
        // closes only through closeScreen or openIpaqQuestionnaire.
        presenter.submitAndClose();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow takes the same submit path as the back key.
                presenter.submitAndClose();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextBlockClick() {
        // The click only asks the presenter to move; the pager itself moves only through
        // setPageIndex or showQuestion.
        presenter.goToNextPage();
    }

    @OnClick(R.id.btn_back)
    public void onBackBlockClick() {
        presenter.goToPreviousPage();
    }

    @OnClick(R.id.btn_finish)
    public void onFinishClick() {
        presenter.finishQuestionnaire();
    }

    @Override
    public void onBlockSelected(int currentPage) {
        // Called from a FormBlockFragment through BlockSelectionListener; the page index is passed
        // on unchanged.
        presenter.setCurrentPage(currentPage);
    }

    @Override
    public void onPageSelected(int position) {
        // Forwards every completed selection, including those caused by setPageIndex, so the
        // presenter also sees page changes triggered by its own calls.
        presenter.selectPage(position);
    }

    /**
     * Only completed selections matter, so scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // --------------------------------------------------------------------------
    //  endregion ***************************************************************


    // --------------------------------------------------------------------------
    //  region --------------------------- PAGER-ADAPTER ------------------------
    // --------------------------------------------------------------------------
    public class BlockPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Tracks the fragment instantiated at each position so answers can be read back from live
         * pages; FragmentStatePagerAdapter itself gives no lookup by position.
         */
        private SparseArray<Object> fragments = new SparseArray<>();

        public BlockPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh page for one section. If the presenter holds a draft for that page,
            // each question is swapped for its edited copy from draft.edited, looked up by
            // question id, and the section's order is kept. For example, questions with ids 3 and
            // 5 and a draft that edited only 5 yield [original 3, edited 5].
            SectionItem section = questionnaire.sections.get(position);
            QuestionnaireDraft answer = presenter.getAnswer(position);
            if (answer != null) {
                ArrayList<QuestionnaireQuestion> questions = new ArrayList<>();
                for (QuestionnaireQuestion question : section.questions) {
                    QuestionnaireQuestion editedQuestion = answer.edited.get(question.id, null);
                    if (editedQuestion != null) question = editedQuestion;
                    questions.add(question);
                }
                return FormBlockFragment.newInstance(formTitle, formDescription, section.sectionName, questions, position, questionnaire.sections.size());
            }
            // With no draft, the section's own question list is passed as it is.
            return FormBlockFragment.newInstance(formTitle, formDescription, section.sectionName, section.questions, position, questionnaire.sections.size());
        }

        @Override
        public int getCount() {
            // Reports zero pages until showQuestion sets the questionnaire, so the pager requests
            // no items while the questionnaire is still null.
            return questionnaire != null ? questionnaire.sections.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a restored fragment or a newly created one; both are recorded
            // under their position.
            final Object fragment = super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the entry makes getFragmentAt return null for pages the pager has dropped,
            // so stale fragments are not read.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Nullable
        public FormBlockFragment getFragmentAt(int position) {
            // A missing position gives null from the SparseArray, and the instanceof test turns
            // that into a null result as well.
            final Object object = fragments.get(position);
            return object instanceof FormBlockFragment ? (FormBlockFragment) object : null;
        }
    }
    // --------------------------------------------------------------------------
    //  endregion ***************************************************************


    // --------------------------------------------------------------------------
    //  region ------------------------- PRESENTER-VIEW -------------------------
    // --------------------------------------------------------------------------

    @Override
    public void showQuestion(String formTitle, String formDesc, SectionGroup questionnaire, int pageCount) {
        // Content is shown first. The form data is then stored and the adapter notified before the
        // pager moves: ViewPager rejects adapter content changes that were not announced, and
        // setCurrentItem clamps to the page count, which is still 0 until the notification.
        // pageCount is the page index to show, and the move is skipped when the pager is already
        // on it.
        showContent();
        this.formTitle = formTitle;
        this.formDescription = formDesc;
        this.questionnaire = questionnaire;
        pagerAdapter.notifyDataSetChanged();
        if (pageCount != lvp_questionnaire.getCurrentItem())
            lvp_questionnaire.setCurrentItem(pageCount, true);
    }

    @Override
    @Nullable
    public QuestionnaireDraft getQuestionAnswer(int pageCount) {
        // Answers are available only for pages whose fragment is alive; a page the pager has
        // destroyed, or one never shown, returns null.
        final FormBlockFragment fragmentAt = pagerAdapter.getFragmentAt(pageCount);
        if (fragmentAt != null) {
            return fragmentAt.getAnswers();
        }
        return null;
    }

    @Override public void showLoading() {
        // INVISIBLE keeps the loading container's layout space, unlike the GONE used for the
        // buttons.
        container_loading.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoading() {
        container_loading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSendingDialog() {
        // Repeated calls while a dialog is open do nothing.
        if (loadingDialog == null) {
            loadingDialog = createProgressDialog();
        }
    }

    private ProgressDialog createProgressDialog() {
        // The custom layout is set after show(), because the dialog installs its own content when
        // first shown and would replace a layout set earlier. Since that layout replaces the
        // standard message view, the message is copied into textView1 when it is a TextView. The
        // back key can cancel the dialog; taps outside it cannot.
        ProgressDialog dialog = new ProgressDialog(this);
        String message = getString(R.string.health_score_sending_form_msg);
        dialog.setMessage(message);
        dialog.closeOptionsMenu();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(R.layout.custom_pd_dialog_cargando_generico);
        final View view = dialog.findViewById(R.id.textView1);
        if (view instanceof TextView) ((TextView) view).setText(message);
        return dialog;
    }

    @Override
    public void hideSendingDialog() {
        // Clearing the field lets the next showSendingDialog build a new dialog; when no dialog is
        // open, nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void hideKeyboard() {
        // Uses the pager's window token to reach the current window; any Exception is ignored so
        // that hiding the keyboard cannot interrupt the caller.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(lvp_questionnaire.getWindowToken(), 0);
            }
        }
        catch (Exception ignored) {
        }
    }

    @Override
    public void setPageIndex(int position) {
        lvp_questionnaire.setCurrentItem(position, true);
    }

    @Override
    public void setNextVisible(boolean enabled) {
        // GONE removes the button from the layout, so hidden navigation buttons leave no gap.
        btn_next.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackVisible(boolean enabled) {
        btn_back.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubmitVisible(boolean visible) {
        btn_finish.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.health_score_get_data_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSendError() {
        Toast.makeText(this, R.string.health_score_send_questionnaire_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openIpaqQuestionnaire(int total) {
        // Starts the IPAQ screen with total as its int extra and slides it in from the left. This
        // screen is then finished, so going back from IPAQ does not return here.
        QuestionnaireIPAQActivity.start(this, total);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void closeScreen() {
        // The exit slide uses the right-side animations, the opposite direction of the IPAQ
        // hand-off.
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    // --------------------------------------------------------------------------
    //  endregion ***************************************************************
}
