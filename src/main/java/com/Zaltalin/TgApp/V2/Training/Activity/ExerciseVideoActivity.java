/*
 * Shows a workout routine one exercise at a time, with a ViewPager of DetailExercise pages, a
 * video player and tabs for the exercise, its statistics and the muscles worked. The activity is
 * the view for a RoutinePresenter2 created in onCreate. loadExtras passes that presenter the
 * exercise list from the ExercisesRoutineByPartsResult singleton along with the intent extras, and
 * the presenter then drives the screen through the view methods here, such as showExercises, which
 * builds the pager. Each page selection goes through selectPage, which updates currentFragment and
 * currentExercise and asks the presenter to show that phase's video. Many view methods forward to
 * currentFragment only when it is a DetailExercise, so they do nothing while it is null between
 * page changes. The presenter, currentExercise and the TextureVideoView player fields are static
 * and shared with the static prepareVideo.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CachedFragmentPagerAdapter;
import com.Zaltalin.TgApp.ExercisePlayerView;
import com.Zaltalin.TgApp.Funciones.TextureVideoView;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.RoutinePresenter2;
import com.Zaltalin.TgApp.BarChartRendererImpl;
import com.Zaltalin.TgApp.TrainingSessionView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomProgressTab;
import com.Zaltalin.TgApp.V2.Training.Adapter.StatisticHistoryAdapter;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesRoutineByPartsResult;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;
import com.Zaltalin.TgApp.MenuPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.mikephil.charting.charts.BarChart;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, tab-change and floating-menu listener, so those events all end up in this
 * class and are mostly passed on to the presenter.
 */
public class ExerciseVideoActivity extends TgBaseActivity implements
        View.OnClickListener, TabHost.OnTabChangeListener,
        TrainingSessionView, FloatingActionsMenu.OnFloatingActionsMenuUpdateListener
{
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.menu_fab)
    FloatingActionsMenu menu_fab;
    @BindView(R.id.img_arrow_exercise)
    ImageView img_arrow_exercise;
    @BindView(R.id.iv_bodyPart)
    ImageView iv_bodyPart;
    @BindView(R.id.iv_imgExercise)
    ImageView iv_imgExercise;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.barchart_statistics)
    BarChart barchart_statistics;
    @BindView(R.id.tv_muscle)
    TextView tv_muscle;
    @BindView(R.id.tv_groupMuscle)
    TextView tv_groupMuscle;
    @BindView(R.id.tv_noDataGroupMuscle)
    TextView tv_noDataGroupMuscle;
    @BindView(R.id.container_groupMuscle)
    LinearLayout container_groupMuscle;
    @BindView(R.id.container_noDataGroupMuscle)
    RelativeLayout container_noDataGroupMuscle;
    @BindView(R.id.tv_noDataStadistics)
    TextView tv_noDataStadistics;
    @BindView(R.id.container_stadistics)
    LinearLayout container_stadistics;
    @BindView(R.id.container_noDataStadistics)
    RelativeLayout container_noDataStadistics;
    @BindView(R.id.tv_titleHeader)
    TextView tv_titleHeader;
    @BindView(R.id.tv_titleExerciseHeader)
    TextView tv_titleExerciseHeader;
    @BindView(R.id.tv_titleHeaderStatistics)
    TextView tv_titleHeaderStatistics;
    @BindView(R.id.lv_statisticsHistory)
    ListView lv_statisticsHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabHost)
    TabHost tabHost;
    @BindView(R.id.player)
    TextureVideoView player;
    @BindView(R.id.scrollView_Statistics)
    ScrollView scrollView_Statistics;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.custom_progress_tab_exercices)
    CustomProgressTab custom_progress_tab_exercices;
    @BindView(R.id.actionButton_showDetailsRoutine)
    FloatingActionButton actionButton_showDetailsRoutine;
    @BindView(R.id.actionButton_finishRoutine)
    FloatingActionButton actionButton_finishRoutine;
    @BindView(R.id.actionButton_finishSession)
    FloatingActionButton actionButton_finishSession;
    private Typeface typeface;
    /**
     * Static so that the static prepareVideo can reach it. Each onCreate replaces it, so callbacks
     * always go to the presenter of the most recently created instance.
     */
    private static ExercisePlayerView presenter;
    /**
     * Filled from the singleton in loadExtras and handed to the presenter. The pager itself
     * indexes exercisePhases, which showExercises replaces with the list it receives.
     */
    private ArrayList<ExercisePhase> exercises = new ArrayList<>();
    private ArrayList<ExercisePhase> exercisePhases = new ArrayList<>();
    /**
     * Page to open first, read from the POSITION_SELECT_EXERCISE extra, with a default of 0. It is
     * compared again in showPage.
     */
    private int initialPosition;
    private ExercisePagerAdapter pagerAdapter;
    /**
     * Set by selectPage and sent with every button click, so the presenter knows which exercise
     * the FAB action applies to.
     */
    private int currentPosition;
    /**
     * Target of the forwarding view methods. It is set to null before a page change and set again
     * in selectPage, so calls made between the two are ignored.
     */
    private Fragment currentFragment;
    /**
     * Kept so that the next showExercises call can remove it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private Session session;
    private SummaryWorkoutRoutine summaryWorkoutRoutine;
    private String itemsExercisesRoutine;
    /**
     * Public static, set by selectPage. loadExerciseImage reads its URL, so a page must have been
     * selected before an image is loaded.
     */
    public static ExercisePhase currentExercise;
    /**
     * Read from the ORIGIN_CUSTOM extra, with a default of 0. It is passed to presenter.showPhases
     * and to every DetailExercise page the adapter creates.
     */
    private int originCustom = 0;
    /**
     * True only when the user leaves through back or home. onResume resets it, and onStop passes
     * it to presenter.setPlaying.
     */
    private boolean finishing = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_video_v2);
        try
        {
            // Views must be bound before any of the setup calls below, because each of them
            // touches the bound fields.
            ButterKnife.bind(this, this);
            setupToolbar();
            applyFonts();
            setListeners();
            setupTabHost();
            // Tabs must exist before styleTabs, which reads the first three children of the tab
            // widget.
            addTabs();
            styleTabs();
            styleFabButtons();
            // Starts with the overlay behind the FAB menu fully transparent, the same state as a
            // collapsed menu.
            onMenuCollapsed();
            // The presenter is created before loadExtras because loadExtras calls it. Any
            // exception here is only logged, which can leave the screen partly set up.
            presenter = new RoutinePresenter2(this);
            loadExtras();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Discards everything super wrote, including fragment state, so a recreated activity
        // rebuilds its pages from the intent extras and the singleton instead of restoring old
        // fragments.
        outState.clear();
    }

    @Override
    public void setupToolbar()
    {
        TextView tv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);

        AppUtils.applyTradeGothic(this, tv_title);

        // Text goes into the custom toolbar_title view, and the built-in title is set to an empty
        // string so it does not show as well.
        tv_title.setText(getResources().getString(R.string.txt_daily_training_option).toUpperCase());
        tv_title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts()
    {
        // Loads the font into the typeface field. The header views are styled separately through
        // AppUtils.applyTradeGothic.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        AppUtils.applyTradeGothic(this, tv_titleHeader);
        AppUtils.applyTradeGothic(this, tv_muscle);
        AppUtils.applyTradeGothic(this, tv_groupMuscle);
        AppUtils.applyTradeGothic(this, tv_titleHeaderStatistics);
        AppUtils.applyTradeGothic(this, tv_titleExerciseHeader);
        AppUtils.applyTradeGothic(this, tv_noDataStadistics);
        AppUtils.applyTradeGothic(this, tv_noDataGroupMuscle);
    }

    @Override
    public void setListeners()
    {
        actionButton_showDetailsRoutine.setOnClickListener(this);
        actionButton_finishRoutine.setOnClickListener(this);
        actionButton_finishSession.setOnClickListener(this);
        menu_fab.setOnFloatingActionsMenuUpdateListener(this);
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void loadExtras()
    {
        try
        {
            // Exercises come from the shared singleton and not from the intent, so they must be
            // stored there before this activity starts. The other values are intent extras with 0
            // or null as defaults.
            exercises = ExercisesRoutineByPartsResult.getInstance().getData();
            initialPosition = getIntent().getIntExtra("POSITION_SELECT_EXERCISE", 0);
            session = getIntent().getParcelableExtra("ITEM_SESSION");
            summaryWorkoutRoutine = getIntent().getParcelableExtra("SUMMARY_WORKOUT_ROUTINE");
            itemsExercisesRoutine = getIntent().getStringExtra("ITEMS_EXERCISES_ROUTINE");
            originCustom = getIntent().getIntExtra("ORIGIN_CUSTOM", 0);
            // Also used by reload, so each call repeats the whole presenter set-up with freshly
            // read extras.
            presenter.showPhases(exercises, session, originCustom);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the view id and the current page index are passed on. The presenter decides which
        // FAB action was meant.
        presenter.onButtonClick(view.getId(), currentPosition);
    }

    /**
     * A new adapter and a new page listener are created on every call. Because
     * addOnPageChangeListener is cumulative, the previous listener is removed before the new one
     * is added.
     */
    @Override
    public void showExercises(ArrayList<ExercisePhase> mItems, final Session mSession)
    {
        try
        {
            exercisePhases = mItems;
            pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), mItems, mSession);
            viewPager.setAdapter(pagerAdapter);
            if (pageChangeListener != null)
            {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                }

                @Override
                public void onPageSelected(final int position)
                {
                    selectPage(position);
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);

            // A jump to a different item makes the ViewPager fire onPageSelected, which runs
            // selectPage. For example, a value of 3 moves straight to page 3 without animation.
            // Position 0 is already the current item, so no event fires, and the listener is
            // called by hand.
            if (initialPosition != 0)
            {
                viewPager.setCurrentItem(initialPosition, false);
            }
            else
            {
                pageChangeListener.onPageSelected(0);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void selectPage(int position)
    {
        currentPosition = position;
        // Asks the adapter for the fragment at this position so later forwarding calls reach the
        // page now on screen.
        currentFragment = (Fragment) pagerAdapter.instantiateItem(viewPager, position);
        // Set before showPhaseVideo, so any view callback made during that call that reads
        // currentExercise, such as loadExerciseImage, sees the new exercise.
        currentExercise = exercisePhases.get(position);
        presenter.showPhaseVideo(currentExercise, position);
        custom_progress_tab_exercices.setPosition(exercisePhases, position);
    }

    @Override
    public void onMenuExpanded()
    {
        // Alpha runs from 0 to 255, so 240 makes the background almost opaque behind the expanded
        // menu.
        frame_layout.getBackground().setAlpha(240);
    }

    @Override
    public void onMenuCollapsed()
    {
        frame_layout.getBackground().setAlpha(0);
    }

    @Override
    public void onTabChanged(String tabId)
    {
        trackTabEvent(tabId);

        // Tab indexes follow the order in addTabs: 0 is exercise, 1 is statistics and 2 is muscle.
        // Only the statistics tab notifies the presenter.
        switch (tabHost.getCurrentTab())
        {
            case 1:
                presenter.onTabSelected(1);
                break;
        }
    }

    private void trackTabEvent(String tabId)
    {
        // Logs two analytics events per tab. An id other than the three created in addTabs logs
        // nothing.
        if (tabId.equals("TAB 1"))
        {
            ClassApplication.getInstance().logEvent("View_Training_Detalle_Ejercicio", null);
            ClassApplication.getInstance().logEvent("Evnt_Tab_EntrenoDetalleScreen_Ejercicio", null);
        }
        else if (tabId.equals("TAB 2"))
        {
            ClassApplication.getInstance().logEvent("View_Training_Detalle_Estadistica", null);
            ClassApplication.getInstance().logEvent("Evnt_Tab_EntrenoDetalleScreen_Estadistic", null);
        }
        else if (tabId.equals("TAB 3"))
        {
            ClassApplication.getInstance().logEvent("View_Training_detalle_Musculos", null);
            ClassApplication.getInstance().logEvent("Evnt_Tab_EntrenoDetalleScreen_Musculos", null);
        }
    }

    @Override
    public void setupTabHost()
    {
        // A TabHost that is not hosted by a TabActivity needs setup before any tab is added.
        tabHost.setup();
    }

    @Override
    public void addTabs()
    {
        // The tag strings given here are the ids that trackTabEvent compares against.
        TabHost.TabSpec Tab_Exercise = tabHost.newTabSpec("TAB 1");
        Tab_Exercise.setContent(R.id.tabExercise);
        Tab_Exercise.setIndicator(getResources().getString(R.string.txt_tab_exercise));

        TabHost.TabSpec Tab_Stadistics = tabHost.newTabSpec("TAB 2");
        Tab_Stadistics.setContent(R.id.tabStadistics);
        Tab_Stadistics.setIndicator(getResources().getString(R.string.txt_tab_stadistics));

        TabHost.TabSpec Tab_Muscle = tabHost.newTabSpec("TAB 3");
        Tab_Muscle.setContent(R.id.tabMuscle);
        Tab_Muscle.setIndicator(getResources().getString(R.string.txt_tab_muscle));

        tabHost.addTab(Tab_Exercise);
        tabHost.addTab(Tab_Stadistics);
        tabHost.addTab(Tab_Muscle);
    }

    @Override
    public void styleTabs()
    {
        int child = 0;
        int child1 = 1;
        int child2 = 2;

        // Indexes 0 to 2 match the three tabs added in addTabs. A change to the tab count must be
        // reflected here.
        tabHost.getTabWidget().getChildAt(child).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);
        tabHost.getTabWidget().getChildAt(child1).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);
        tabHost.getTabWidget().getChildAt(child2).setBackgroundResource(R.drawable.style_tab_selector_type_1_v2);

        tabHost.getTabWidget().setDividerDrawable(R.drawable.divider_tabwidget_entreno_diario);

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
        {
            // No side padding: the widest label, ESTADÍSTICAS, fits a third of a phone's width on one line.
            tabHost.getTabWidget().getChildAt(i).setPadding(0, 0, 0, 0);
            TextView title = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            // The single-float setTextSize takes scaled pixels, so this is 14sp.
            title.setTextSize(14);

            AppUtils.applyTradeGothic(this, title);

            setTabTextColor(title);
        }
    }

    @Override
    public void setTabTextColor(TextView title)
    {
        // The getColorStateList overload that takes a Theme only exists from API 23 (M). Older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            title.setTextColor(getResources().getColorStateList(R.color.text_tab_indicator));
        }
        else
        {
            title.setTextColor(getResources().getColorStateList(R.color.text_tab_indicator, null));
        }
    }

    @Override
    public void setVideoPath(String annotation)
    {
        player.setDataSource(annotation);
    }

    @Override
    public void resetVideo()
    {
        // Calls the static play of TextureVideoView, not a method on the bound player instance.
        TextureVideoView.play();
    }

    @Override
    public void startVideo()
    {
        player.start();
    }

    @Override
    public void pauseVideo()
    {
        player.pause();
    }

    @Override
    public void setVideoMuted(boolean muted)
    {
        player.setMuted(muted);
    }

    @Override
    public void setPlayIconVisible(boolean visible)
    {

        if (currentFragment instanceof DetailExercise)
        {
            // The icon field is checked first so that nothing is called when the fragment's view
            // has not been bound.
            if (((DetailExercise) currentFragment).ic_play != null)
                ((DetailExercise) currentFragment).setPlayVisible(visible);
        }
    }

    @Override
    public void setPauseIconVisible(boolean visible)
    {
        if (currentFragment instanceof DetailExercise)
        {
            if (((DetailExercise) currentFragment).ic_pause != null)
                ((DetailExercise) currentFragment).setPauseVisible(visible);
        }
    }

    @Override
    public void startPlayback(MediaPlayer mp)
    {
        mp.start();
    }

    @Override
    public void releaseMediaPlayer()
    {
        try
        {
            // The media player is a static of TextureVideoView, so setting it to null afterwards
            // tells every later null check that there is no player. If stop throws, release and
            // the null assignment are skipped and the error is logged.
            if (TextureVideoView.mediaPlayer != null)
            {
                TextureVideoView.mediaPlayer.stop();
                TextureVideoView.mediaPlayer.release();
                TextureVideoView.mediaPlayer = null;
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadExerciseImage(String url, int typeExample)
    {

        try
        {
            // Example types 5, 6 and 7 are scaled to fit inside the view with their aspect ratio
            // kept. Every other type is stretched to fill the view with FIT_XY. In both cases the
            // image URL is taken from currentExercise.
            if (typeExample == 5 || typeExample == 7 || typeExample == 6)
            {
                iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(this)
                        .load(currentExercise.getUrlExercise())
                        .apply(new RequestOptions()
                                .fitCenter())
                        .into(iv_imgExercise);
            }
            else
            {
                iv_imgExercise.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this)
                        .load(currentExercise.getUrlExercise())
                        .into(iv_imgExercise);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setImageVisible(boolean visible)
    {
        if (visible)
        {
            iv_imgExercise.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the view's space in the layout, so the image and the video can swap
            // without the layout shifting.
            iv_imgExercise.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setVideoVisible(boolean visible)
    {
        if (visible)
        {
            player.setVisibility(View.VISIBLE);
        }
        else
        {
            player.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void styleFabButtons()
    {
        styleFabButton(actionButton_showDetailsRoutine);
        styleFabButton(actionButton_finishRoutine);
        styleFabButton(actionButton_finishSession);
    }

    @Override
    public void styleFabButton(FloatingActionButton floatingActionButton)
    {
        // Only the pressed colour is set. The disable methods add the disabled colour after
        // calling this.
        floatingActionButton.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    @Override
    public void showPage(int position)
    {
        try
        {
            // Cleared so that forwarding calls are ignored until selectPage sets the fragment for
            // the new page.
            currentFragment = null;

            // When the target is initialPosition the pager may already show it, and moving to the
            // current item fires no onPageSelected. For that reason selectPage is run directly
            // first.
            if (position == initialPosition)
            {
                selectPage(position);
                viewPager.setCurrentItem(position);
            }
            else
            {
                viewPager.setCurrentItem(position);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void closeScreen()
    {
        try
        {
            finish();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showTimerProgress(int seriesHasChanged, int typeExercise)
    {
        // The order matters: the running timer is stopped, the type 1 container is shown and type
        // 2 hidden, and only then does the new timer start with the given series and type.
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).stopExerciseTimer();
            ((DetailExercise) currentFragment).setType1Visible(true);
            ((DetailExercise) currentFragment).setType2Visible(false);
            ((DetailExercise) currentFragment).startExerciseTimer(seriesHasChanged, typeExercise);
        }
    }

    @Override
    public void showSeriesValue(int currentSerie, String nameSeries)
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).showChronoPair(String.valueOf(currentSerie), nameSeries);
        }
    }

    @Override
    public void startSession()
    {
        presenter.startExerciseVideo();
    }

    @Override
    public void goToNextPage()
    {
        try
        {
            currentFragment = null;
            // ViewPager clamps the index to the last page. On the last page nothing changes, no
            // onPageSelected fires and currentFragment stays null.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openFinishRoutine(String idClosedBooking)
    {
        try
        {
            Intent intent = new Intent(this, FinishRoutineWorkoutActivity.class);
            intent.putExtra("SUMMARY_WORKOUT_ROUTINE", summaryWorkoutRoutine);
            // The id goes under the same ITEMS_EXERCISES_ROUTINE key that loadExtras reads,
            // together with the summary taken from this activity's own intent.
            intent.putExtra("ITEMS_EXERCISES_ROUTINE", idClosedBooking);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void resetSeriesCount()
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).resetSeriesCount();
        }
    }

    @Override
    public void pauseTimer()
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).pauseExerciseTimer();
        }
    }

    @Override
    public void startChrono()
    {
        if (currentFragment instanceof DetailExercise)
        {
            if (((DetailExercise) currentFragment).iv_bgChrono != null)
                ((DetailExercise) currentFragment).setActiveChronoColors();
        }
    }

    @Override
    public void showChronoDuration(String duracion)
    {
        if (currentFragment instanceof DetailExercise)
        {
            // Shows the duration layout (type 1) and hides the series layout (type 2). Each part
            // is skipped if its view is not bound.
            if (((DetailExercise) currentFragment).container_type1 != null)
                ((DetailExercise) currentFragment).setType1Visible(true);

            if (((DetailExercise) currentFragment).container_type2 != null)
                ((DetailExercise) currentFragment).setType2Visible(false);

            if (((DetailExercise) currentFragment).tv_chronoDuration != null)
                ((DetailExercise) currentFragment).showChronoText(duracion);
        }

    }

    @Override
    public void showChronoValue(int typeExercise, String serieHasChanged)
    {
        if (currentFragment instanceof DetailExercise)
        {
            // The reverse of showChronoDuration: type 2 is shown, then the series chrono is drawn
            // if its text view exists.
            if (((DetailExercise) currentFragment).container_type1 != null)
                ((DetailExercise) currentFragment).setType1Visible(false);

            if (((DetailExercise) currentFragment).container_type2 != null)
                ((DetailExercise) currentFragment).setType2Visible(true);

            if (((DetailExercise) currentFragment).tv_valueChrono1 != null)
                ((DetailExercise) currentFragment).showSeriesChrono(typeExercise, serieHasChanged);
        }
    }

    @Override
    public void updateChronoValue(int serieChanged, String typeExercise)
    {
        if (currentFragment instanceof DetailExercise)
        {
            // Uses the same container switch as showChronoValue, but draws the rest chrono instead
            // of the series chrono.
            if (((DetailExercise) currentFragment).container_type1 != null)
                ((DetailExercise) currentFragment).setType1Visible(false);

            if (((DetailExercise) currentFragment).container_type2 != null)
                ((DetailExercise) currentFragment).setType2Visible(true);

            if (((DetailExercise) currentFragment).tv_valueChrono1 != null)
                ((DetailExercise) currentFragment).showRestChrono(serieChanged, typeExercise);
        }
    }

    @Override
    public void playVideo(boolean mState, int result)
    {
        try
        {
            // Passes on to the static prepareVideo, which does its work on the shared
            // TextureVideoView player.
            prepareVideo(mState, result);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setSecondValue(int serieHasChanged, int typeExercise)
    {
        if (currentFragment instanceof DetailExercise)
        {
            if (((DetailExercise) currentFragment).tv_valueChrono2 != null)
                ((DetailExercise) currentFragment).restoreSeriesTime(serieHasChanged, typeExercise);
        }
    }

    @Override
    public void stopSeriesTimer()
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).stopSeriesTimer();
        }
    }

    @Override
    public void setRestMode(boolean rest)
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).setRestRunningFlag(false);
        }
    }

    @Override
    public void setActiveMode(boolean activate)
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).setSeriesRunningFlag(false);
        }
    }

    @Override
    public void playExerciseVideo()
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).playVideo();
        }
    }

    @Override
    public void openExerciseDetails(ExercisePhase item, Session session)
    {
        try
        {
            Intent intent = new Intent(this, DetailsViewExerciseActivity.class);
            intent.putExtra("EXERCISE_PHASE", item);
            intent.putExtra("SESSION", session);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showFab()
    {
        menu_fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFab()
    {
        menu_fab.setVisibility(View.INVISIBLE);
    }

    @Override
    public void collapseFab()
    {
        menu_fab.collapseImmediately();
    }

    @Override
    public void showProgress()
    {
        if (pb_sync != null)
            pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        if (pb_sync != null)
            pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadingDialog()
    {
        // The dialog is kept in a static of LoadingDialogs, which hideLoadingDialog and onDestroy
        // later read.
        LoadingDialogs.showActivityDialog(ExerciseVideoActivity.this);
    }

    /**
     * The dialog is a static of LoadingDialogs. If it was never shown, dismiss throws on null, and
     * that is caught here.
     */
    @Override
    public void hideLoadingDialog()
    {
        try
        {
            LoadingDialogs.dialog.dismiss();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setMuscleInfo(int imageMuscle, String groupMuscle, String muscle)
    {
        try
        {
            // imageMuscle is a drawable resource id. The bitmap decoded here is the one
            // recycleBitmap frees in onDestroy.
            Bitmap bmImg = BitmapFactory.decodeResource(getResources(), imageMuscle);
            iv_bodyPart.setImageBitmap(bmImg);
            // toUpperCase with no locale uses the device's default locale.
            tv_muscle.setText(muscle.toUpperCase());
            tv_groupMuscle.setText(groupMuscle.toUpperCase());
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showHistory(List<StadisticsSeries> stadisticHistory, int typeExercise)
    {
        StatisticHistoryAdapter statisticHistoryAdapter = new StatisticHistoryAdapter(this, stadisticHistory, typeExercise);
        lv_statisticsHistory.setAdapter(statisticHistoryAdapter);
        // Resizes the ListView to its full content height, as a list inside a ScrollView needs,
        // and then scrolls the statistics back to the top.
        AppUtils.setListViewHeightToContent(lv_statisticsHistory);
        scrollView_Statistics.scrollTo(0, 0);
    }

    @Override
    public void showBarChart(List<StadisticsSeries> stadisticHistory, int typeExercise)
    {
        BarChartRendererImpl statisticsBarChart = new BarChartRendererImpl(this);
        // The chart is styled using the number of history entries, and then drawn from the same
        // list with an empty label.
        statisticsBarChart.styleChart(barchart_statistics, stadisticHistory.size());
        statisticsBarChart.drawChart(barchart_statistics, stadisticHistory, "", typeExercise);
    }

    @Override
    public void showToast(String msj)
    {
        try
        {
            // An empty message shows no toast. A null message throws, and the exception is caught
            // and logged below.
            if (!msj.isEmpty())
            {
                Toast.makeText(this, msj, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openQrScanner()
    {
        try
        {
            Intent intent = new Intent(this, QRActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setExerciseTitle(String titleExercise)
    {
        tv_titleExerciseHeader.setText(titleExercise.toUpperCase());
    }

    @Override
    public void showArrow()
    {
        img_arrow_exercise.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideArrow()
    {
        img_arrow_exercise.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSecondValue(int serieHasChanged)
    {
        if (currentFragment instanceof DetailExercise)
        {
            if (((DetailExercise) currentFragment).tv_valueChrono2 != null)
                ((DetailExercise) currentFragment).setSeriesValue(serieHasChanged);
        }
    }

    @Override
    public void enableFinishRoutineButton()
    {
        actionButton_finishRoutine.setEnabled(true);
        styleFabButton(actionButton_finishRoutine);
    }

    @Override
    public void disableFinishRoutineButton()
    {
        actionButton_finishRoutine.setEnabled(false);
        styleFabButton(actionButton_finishRoutine);
        // The disabled colour is set after styleFabButton. The same steps are used for each of the
        // three buttons.
        actionButton_finishRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableFinishSessionButton()
    {
        actionButton_finishSession.setEnabled(true);
        styleFabButton(actionButton_finishSession);
    }

    @Override
    public void disableFinishSessionButton()
    {
        actionButton_finishSession.setEnabled(false);
        styleFabButton(actionButton_finishSession);
        actionButton_finishSession.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void enableDetailsButton()
    {
        actionButton_showDetailsRoutine.setEnabled(true);
        styleFabButton(actionButton_showDetailsRoutine);
    }

    @Override
    public void disableDetailsButton()
    {
        actionButton_showDetailsRoutine.setEnabled(false);
        styleFabButton(actionButton_showDetailsRoutine);
        actionButton_showDetailsRoutine.setColorDisabledResId(R.color.bg_btn_disable);
    }

    @Override
    public void updateProgressTab(ArrayList<ExercisePhase> mExercisePhase, int position)
    {
        custom_progress_tab_exercices.setPosition(mExercisePhase, position);
    }

    @Override
    public boolean isQrActive()
    {
        // The QR option depends only on the stored menu preference, which onCreateOptionsMenu also
        // checks.
        return MenuPrefs.isQrActive();
    }

    @Override
    public void setNoDataGroupMuscleVisible(boolean visible)
    {
        if (visible)
        {
            container_noDataGroupMuscle.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE, unlike INVISIBLE, frees the space, so exactly one of the data and no-data
            // containers takes up the area.
            container_noDataGroupMuscle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGroupMuscleVisible(boolean visible)
    {
        if (visible)
        {
            container_groupMuscle.setVisibility(View.VISIBLE);
        }
        else
        {
            container_groupMuscle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNoDataStatisticsVisible(boolean visible)
    {
        if (visible)
        {
            container_noDataStadistics.setVisibility(View.VISIBLE);
        }
        else
        {
            container_noDataStadistics.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatisticsVisible(boolean visible)
    {
        if (visible)
        {
            container_stadistics.setVisibility(View.VISIBLE);
        }
        else
        {
            container_stadistics.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDetailIdle()
    {
        try
        {
            if (currentFragment instanceof DetailExercise)
            {
                // DetailExercise.seriesTimer is static, so this checks a timer shared by all
                // pages. With no DetailExercise page, or on an exception, the result is true.
                return DetailExercise.seriesTimer == null;
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return true;
    }

    @Override
    public void stopTimer()
    {
        if (currentFragment instanceof DetailExercise)
        {
            ((DetailExercise) currentFragment).pauseExerciseTimer();
        }
    }

    @Override
    public void onSeriesChanged(int progress, int typeExercise)
    {
        // Progress and exercise type from the page are handed straight to the presenter's timer.
        presenter.setTimer(progress, typeExercise);
    }

    @Override
    public void setType1Visible(boolean visible)
    {
        try
        {
            if (currentFragment instanceof DetailExercise)
            {
                ((DetailExercise) currentFragment).setType1Visible(visible);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setType2Visible(boolean visible)
    {
        try
        {
            if (currentFragment instanceof DetailExercise)
            {
                ((DetailExercise) currentFragment).setType2Visible(visible);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void reload()
    {
        // Reads the singleton and the extras again and calls showPhases once more.
        loadExtras();
    }

    @Override
    public void startSeriesTimer(int progress, final int typeExercise)
    {
        try
        {
            if (currentFragment instanceof DetailExercise)
            {
                ((DetailExercise) currentFragment).startSeriesTimer(progress, typeExercise);
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void prepareVideo(final boolean mState, final int result)
    {
        try
        {
            // Captures mState and result so that when the video finishes, the presenter gets them
            // back along with the player.
            TextureVideoView.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                public void onCompletion(MediaPlayer mp)
                {
                    presenter.onPlayerReady(mp, mState, result);
                }
            });

            TextureVideoView.mediaPlayer.prepareAsync();
            TextureVideoView.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {

                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    // Marks the shared player as prepared. Playback starts here only if play was
                    // already requested and the view is available, and otherwise it waits for a
                    // later play call.
                    TextureVideoView.isVideoPrepared = true;

                    if (TextureVideoView.isPlayCalled && TextureVideoView.isViewAvailable)
                    {
                        TextureVideoView.log("Player is prepared and play() was called.");
                        TextureVideoView.play();
                    }

                    // The listener is optional and is only told once preparation is complete.
                    if (TextureVideoView.listener != null)
                    {
                        TextureVideoView.listener.onVideoPrepared();
                    }
                }
            });
        }
        catch (IllegalArgumentException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (SecurityException e)
        {
            Log.e("tg-android", "Generic exception", e);
        } catch (IllegalStateException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void recycleBitmap()
    {
        try
        {
            ((BitmapDrawable) iv_bodyPart.getDrawable()).getBitmap().recycle();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The QR icon is only inflated when enabled. Returning true still shows the menu, which
        // may be empty.
        if (isQrActive())
        {
            getMenuInflater().inflate(R.menu.icon_qr, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Treated like back: the FAB menu collapses, finishing is set so onStop reports it to
            // the presenter, and the activity closes.
            case android.R.id.home:
                collapseFab();
                finishing = true;
                finish();
                return true;
            case R.id.btn_qr:
                presenter.openQrScanner();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setFinishing(boolean finishing)
    {
        this.finishing = finishing;
    }

    @Override
    public void setFinishRoutineEnabled(boolean enabled)
    {
        actionButton_finishRoutine.setEnabled(enabled);
    }

    @Override
    public void onBackPressed()
    {
        collapseFab();
        finishing = true;
        finish();
    }

    @Override
    public void onResume()
    {
        // Reset on every resume, so a later stop caused by opening another screen reports false.
        finishing = false;

        try
        {
            // These static flags are set by other screens. Each is cleared before acting so that
            // the finish or reload happens only once.
            if (SummaryWorkoutActivity.resumed)
            {
                SummaryWorkoutActivity.resumed = false;
                finish();
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

        try
        {
            if (FinishRoutineWorkoutActivity.finishing)
            {
                FinishRoutineWorkoutActivity.finishing = false;
                reload();
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

        super.onResume();
    }

    @Override
    public void onStop()
    {
        try
        {
            // Tells the presenter whether the stop comes from the user leaving this screen (true)
            // or from something else, such as another activity opening on top (false).
            presenter.setPlaying(finishing);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

        super.onStop();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Any dialog still showing is dismissed first so it does not outlive this activity. Then the
     * bitmap is recycled and presenter.release is called.
     */
    @Override
    public void onDestroy()
    {
        try
        {
            // Only a dialog that is still showing is dismissed here.
            if (LoadingDialogs.dialog != null && LoadingDialogs.dialog.isShowing())
            {
                hideLoadingDialog();
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }

        recycleBitmap();
        // Releases through the static presenter, which is also the instance a newer activity would
        // have installed.
        presenter.release();

        super.onDestroy();
    }

    /**
     * A non-static inner class, so each page reads the activity's current originCustom at the
     * moment the page is created.
     */
    public class ExercisePagerAdapter extends CachedFragmentPagerAdapter
    {
        ArrayList<ExercisePhase> exercises;
        Session session;

        public ExercisePagerAdapter(FragmentManager fm, ArrayList<ExercisePhase> exercises, Session session)
        {
            super(fm);
            this.exercises = exercises;
            this.session = session;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Each page gets its own phase, its index, the whole list and the session, so it can
            // work out its place in the routine.
            return DetailExercise.newInstance(exercises.get(position), position, exercises, originCustom, session);
        }

        @Override
        public int getCount()
        {
            return exercises.size();
        }
    }

    @Override
    public void showPhaseList(ExercisePhase mExercisePhases, Session mSession)
    {

    }
}
