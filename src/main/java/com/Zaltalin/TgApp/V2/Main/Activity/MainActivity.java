/*
 * Runs the app's main screen: a DrawerLayout holding two NavigationView menus, nav_view and
 * nav_view_left, and a custom toolbar title, and it swaps fragments into R.id.content_frame when
 * drawer items, options-menu buttons or view callbacks ask for a screen. It is the MainView of a
 * MainPresenter that it builds with itself in onCreate and releases in onDestroy. Permission
 * lookups, user data, tokens and external apps go through that presenter, while this class
 * inflates, styles and trims menu items and fills the drawer headers. Layout, fonts, titles and
 * drawer locking branch on the R.string.premiun resource being "1" or on
 * SessionChecker.isPremium(), and also on the login method, the "variableSocio" extra and
 * loyalty-only preference flags. setTitle records the last screen it opened, and onBackPressed
 * uses that record to return there before the task closes.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BooleanChecker;
import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.ImageCard;
import com.Zaltalin.TgApp.MainLifecycle;
import com.Zaltalin.TgApp.MainPresenter;
import com.Zaltalin.TgApp.MainView;
import com.Zaltalin.TgApp.MenuPrefs;
import com.Zaltalin.TgApp.PdfOpener;
import com.Zaltalin.TgApp.SessionChecker;
import com.Zaltalin.TgApp.StaffMenuPreferences;
import com.Zaltalin.TgApp.TypefaceProvider;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Conocenos_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Contacto_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.EligeTuCentro_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Novedades_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Promociones_Fragment;
import com.Zaltalin.TgApp.PremiosFragment;
import com.Zaltalin.TgApp.SalirFragment;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Fragment.CalendarViewFragment;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.NotificationFragment;
import com.Zaltalin.TgApp.V2.Training.Activity.QRActivity;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Induction.View.Activity.InductionQuestionnaire;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;
import com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment.MindfulnessFragment;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment.QuestionnairesFragment;
import com.Zaltalin.TgApp.V2.NavigationView.CustomTypefaceSpan;
import com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment.NewMeVideosFragment;
import com.Zaltalin.TgApp.V2.News.Fragment.NewsFragment;
import com.Zaltalin.TgApp.V2.Nutrition.Fragment.NutritionFragment;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.Staff.Training.Fragment.StaffTrainingFragment;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment.StaffLessonsFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.capacity.fragment.StaffCapacityFragment;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment.StaffCheckingFragmentV2;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment.InputOutputGymRoomOptionsFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The MainView methods below are handed to MainPresenter as this activity. Menus are rebuilt by
 * clearing, inflating, styling each item by id and then removing items, so an id may be absent
 * from the current menu. For that reason most view work sits in try/catch blocks that log to
 * "tg-android" instead of failing.
 */
public class MainActivity extends TgBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, MainView {

    private static String MARKET_URL = "market://details?id=";
    private static String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Static so openSideDrawer can reach it without an instance. onCreate reassigns it on every
     * creation, so it always refers to the drawer of the most recently created MainActivity, and
     * it stays null until the first onCreate.
     */
    public static DrawerLayout drawerLayout;

    /**
     * Bound by ButterKnife in onCreate. Its menu is replaced by inflateRightMenu,
     * inflateLoyaltyMenu or inflateStaffLoyaltyMenu, then trimmed by the remove*Item methods and
     * extended by showExternalApps. Taps on it go to setRightDrawerListener.
     */
    @BindView(R.id.nav_view)
    NavigationView nav_view;

    /**
     * The second menu, handled by setLeftDrawerListener. Its header views are read by
     * bindCustomHeaderViews, and it is locked closed in several premium cases in
     * onCreateOptionsMenu and buildMenus.
     */
    @BindView(R.id.nav_view_left)
    NavigationView nav_view_left;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate after all views are bound, and released in onDestroy. Every drawer
     * listener and options handler dereferences it, so it must not be used before onCreate reaches
     * that point.
     */
    private MainLifecycle presenter;

    /**
     * userImage, userName and centerName belong to the nav_view header. bindHeaderViews looks them
     * up, and showItems fills them from the first ImageCard it receives.
     */
    private CircleImageView userImage;

    private TextView userName;

    private TextView centerName;

    /**
     * The custom* header views belong to nav_view_left. They stay null until bindCustomHeaderViews
     * runs from showPermission, so showItemList before that call throws, and the throw is logged.
     */
    private CircleImageView customUserImage;

    private ActionBar actionBar;

    private TextView customUserName;

    private TextView customCenterName;

    /**
     * Empty until buildMenus stores the method it receives. It is compared only against
     * loginUserKey and loginStaffKey, so any other value builds no menu.
     */
    private String loginMethod = "";

    /**
     * loginUserKey and loginStaffKey are the two login-method values that buildMenus and
     * openFirstScreen branch on. onCreateOptionsMenu also compares presenter.getUserToken() with
     * loginStaffKey.
     */
    private String loginUserKey = "getLoginUser";

    private String loginStaffKey = "getLoginStaff";

    /**
     * When socioId equals this value, the member is treated as the custom case. In that case the
     * right drawer is locked, the left header opens the login screen, and the training item calls
     * presenter.showMenuOptions instead of opening a routine.
     */
    private String customMemberId = "10";

    /**
     * Sent as the "TipoSocio" extra by openLogin. Nothing in this class reassigns it, so the extra
     * is "0" here.
     */
    private String tipoSocio = "0";

    /**
     * Read from the "variableSocio" intent extra in showPermission and openFirstScreen, and reset
     * to "0" when the extra is missing. It is compared with customMemberId by the listeners,
     * onCreateOptionsMenu and setHeaderOpensLogin.
     */
    private String socioId = "0";

    /**
     * Matches the "PUSH_TYPE" value that showHomeFragment puts into the HomeFragment arguments.
     */
    private int pushType = 1;

    /**
     * These titles are loaded from the "TextosCentro" preferences by loadCenterMenuTitles and are
     * null until that call. setupNavigationItems uppercases them for the left menu.
     */
    private String homeTitle;
    private String knowUsTitle;
    private String promotionsTitle;
    private String scheduleTitle;
    private String newsTitle;
    private String contactTitle;
    private String notificationsTitle;
    private String centersTitle;

    /**
     * Found inside the toolbar by setupToolbar. Every fragment switch in this class rewrites its
     * text, either from the tapped item's title or from a string resource.
     */
    private TextView toolbarTitle;

    private String trainingTitle;

    /**
     * currentFragmentClass, currentMenuItemId and currentTitleRes are written only by setTitle and
     * read only by restoreLastFragment. Null and -1 mean no screen has been recorded yet, which
     * makes back navigation skip the restore step.
     */
    private Class currentFragmentClass  = null;
    private Integer currentMenuItemId = null;
    @StringRes private int currentTitleRes = -1;

    private int menuMode = 2;

    /**
     * The order of these steps matters. The layout must be set by openQrScreen before findViewById
     * and ButterKnife.bind can find views. isStaffLogin needs the bound toolbar. bindHeaderViews must
     * look up the header views before applyHeaderFonts applies fonts to them. setDrawerListeners attaches the
     * drawer listeners, and only then does the presenter drive the menus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the base activity is initialized before content views
        // are set.
        super.onCreate(savedInstanceState);
        // Set before any layout is inflated, so vector drawables referenced from resources, such
        // as the ic_menu indicator, resolve through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setLayout();
        // Reassigns the static field for this instance. onBackPressed looks up its own
        // DrawerLayout instead of using this field.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ButterKnife.bind(this, this);
        setupToolbar();

        bindHeaderViews();
        applyHeaderFonts();
        setDrawerListeners();

        // The presenter is constructed only after every view it may call back into is bound, and
        // the four calls run in this order: menu load, state-aware creation, then the permission
        // check that opens content.
        presenter = new MainPresenter(this);
        presenter.loadMenu();
        presenter.onCreate(savedInstanceState);
        presenter.checkPermissionsAndOpen();

        // Handles the intent that launched the activity. Later intents arrive through onNewIntent.
        refreshMenuIfPushed(getIntent());
    }

    /**
     * Delivered when an existing instance receives a new intent. setIntent is not called, so
     * getIntent() elsewhere, for example when reading "variableSocio", still returns the launch
     * intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshMenuIfPushed(intent);
    }

    /**
     * Handles both the launch intent and later ones. getInt returns 0 when "PUSH_TYPE" is absent,
     * so only an extra equal to pushType (1) refreshes the menu. showHomeFragment builds HomeFragment
     * arguments with that same value.
     */
    private void refreshMenuIfPushed(Intent intent){
        Bundle bundle;
        bundle =  intent.getExtras();

        if (bundle != null) {
            try {
                if (bundle.getInt("PUSH_TYPE") == pushType) {
                    presenter.refreshMenuView();
                }
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Shows the home string in the custom title view and clears the Toolbar's own title so only
     * the custom view shows text. It then installs the toolbar as the support action bar. If any
     * step throws, the rest is skipped and actionBar may stay null, which hideMenuButton and
     * onPrepareOptionsMenu dereference later.
     */
    @Override
    public void setupToolbar() {
        try {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbarTitle.setText(getString(R.string.txt_home_option));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
                // Only the premium build shows the ic_menu home button at start.
                // onOptionsItemSelected turns a tap on it into opening the START drawer, and
                // buildMenus enables it again for staff logins.
                if (getResources().getString(R.string.premiun).equals("1")) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Both layouts must provide drawer_layout, nav_view, nav_view_left, toolbar and content_frame,
     * because onCreate and ButterKnife look them up by these ids right afterwards.
     */
    @Override
    public void setLayout() {
        if (getResources().getString(R.string.premiun).equals("1")) {
            setContentView(R.layout.activity_main_premiun_v2);
        } else {
            setContentView(R.layout.activity_main_v2);
        }
    }

    /**
     * Needs toolbarTitle from setupToolbar and userName/centerName from bindHeaderViews. The
     * premium build uses applyFuente1 and the other build uses applyTradeGothic on the same three
     * views.
     */
    @Override
    public void applyHeaderFonts() {
        if (getResources().getString(R.string.premiun).equals("1")) {
            AppUtils.applyFuente1(this, toolbarTitle);
            AppUtils.applyFuente1(this, userName);
            AppUtils.applyFuente1(this, centerName);
        } else {
            AppUtils.applyTradeGothic(this, toolbarTitle);
            AppUtils.applyTradeGothic(this, userName);
            AppUtils.applyTradeGothic(this, centerName);
        }
    }

    /**
     * Listeners are attached only when nav_view was bound. The right menu uses setRightDrawerListener
     * and the left menu uses setLeftDrawerListener.
     */
    @Override
    public void setDrawerListeners() {
        if (nav_view != null) {
            setRightDrawerListener(nav_view);
            setLeftDrawerListener(nav_view_left);
        }
    }

    /**
     * Starts the sync service with the application-wide context from ClassApplication instead of
     * this activity.
     */
    @Override
    public void startFitSync() {
        SyncDataFitService.start( ClassApplication.getAppContext() );
    }

    /**
     * Caches the right drawer header views. applyHeaderFonts and showItems use them later.
     */
    @Override
    public void bindHeaderViews() {
        // getHeaderView(0) is the first header of nav_view. If the layout's header lacks one of
        // these ids, the field is null, and showItems or applyHeaderFonts then fail on it.
        View headerView = nav_view.getHeaderView(0);
        userImage = (CircleImageView) headerView.findViewById(R.id.iv_imgUser);
        userName = (TextView) headerView.findViewById(R.id.tv_userName);
        centerName = (TextView) headerView.findViewById(R.id.tv_nameCenter);
    }

    /**
     * Called from showPermission after the menus are styled. Fonts are applied here directly,
     * while the right header gets its fonts in applyHeaderFonts.
     */
    @Override
    public void bindCustomHeaderViews() {
        View leftHeaderView = nav_view_left.getHeaderView(0);
        customUserImage = (CircleImageView) leftHeaderView.findViewById(R.id.iv_imgUserCustom);
        customUserName = (TextView) leftHeaderView.findViewById(R.id.tv_userNameCustom);
        AppUtils.applyFuente1(this, customUserName);
        customCenterName = (TextView) leftHeaderView.findViewById(R.id.tv_nameCenterCustom);
        AppUtils.applyFuente1(this, customCenterName);
    }

    /**
     * Used after inflateLoyaltyMenu: only the awards and log-out items get the bundled
     * trade-gothic font and uppercase titles, whatever the build.
     */
    @Override
    public void setupNavigation(NavigationView navigationView) {
        new TypefaceProvider(this);
        Typeface tradeGothic = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        applyNavigationStyle(navigationView, R.id.nav_awards, tradeGothic, getResources().getString(R.string.txt_awards_option).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_log_out, tradeGothic, getResources().getString(R.string.txt_exit_option).toUpperCase());
    }

    /**
     * Staff counterpart of setupNavigation, used after inflateStaffLoyaltyMenu. It styles the
     * staff awards item and the log-out item.
     */
    @Override
    public void styleStaffLoyaltyMenu(NavigationView navigationView) {
        new TypefaceProvider(this);
        Typeface tradeGothic = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        applyNavigationStyle(navigationView, R.id.nav_awards_staff, tradeGothic, getResources().getString(R.string.txt_awards_option).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_log_out, tradeGothic, getResources().getString(R.string.txt_exit_option).toUpperCase());
    }

    /**
     * inflateMenu adds items to whatever the menu already holds, so clear() runs first to keep
     * items from an earlier menu from remaining. The same applies to inflateStaffLoyaltyMenu and
     * inflateRightMenu.
     */
    @Override
    public void inflateLoyaltyMenu() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_tgloyalty);
    }

    @Override
    public void inflateStaffLoyaltyMenu() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_tgloyalty_staff);
    }

    /**
     * Finds the item by id, sets its uppercased title and then its font span. When the id is not
     * in this menu, findItem returns null and the exception is logged, so callers can pass ids
     * that a given menu lacks.
     */
    @Override
    public void applyNavigationStyle(NavigationView navigationView, int item, Typeface tradeGothic, String toUpperCase) {
        try {
            MenuItem tools = navigationView.getMenu().findItem(item);
            tools.setTitle(toUpperCase.toUpperCase());
            applyMenuFont(tools, tradeGothic);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Styles every known right-menu id with one font: fuente1.ttf in the premium build, trade
     * gothic otherwise. Ids missing from the inflated menu fail quietly inside
     * applyNavigationStyle. With detalle true, only nav_activities keeps its unstyled title.
     */
    @Override
    public void setupNavigationMenu(NavigationView navigationView, boolean detalle, PermissionTG permissionTG) {
        new TypefaceProvider(this);
        Typeface tradeGothic = null;
        if (getResources().getString(R.string.premiun).equals("1")) {
            tradeGothic = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
        } else {
            tradeGothic = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }

        applyNavigationStyle(navigationView, R.id.nav_home, tradeGothic, getResources().getString(R.string.txt_home_option));
        applyNavigationStyle(navigationView, R.id.nav_health, tradeGothic, getResources().getString(R.string.txt_health_option));
        applyNavigationStyle(navigationView, R.id.nav_daily_training, tradeGothic, getResources().getString(R.string.txt_daily_training_option));
        applyNavigationStyle(navigationView, R.id.nav_schedule, tradeGothic, getResources().getString(R.string.txt_activities_option));
        applyNavigationStyle(navigationView, R.id.nav_calendar, tradeGothic, getResources().getString(R.string.txt_calendar_option));
        if (!detalle) {
            applyNavigationStyle(navigationView, R.id.nav_activities, tradeGothic, getResources().getString(R.string.txt_activities_option));
        }
        applyNavigationStyle(navigationView, R.id.nav_achievements, tradeGothic, getResources().getString(R.string.txt_achievements_option));
        applyNavigationStyle(navigationView, R.id.nav_chat_notification, tradeGothic, getResources().getString(R.string.txt_chat_notification_option));
        applyNavigationStyle(navigationView, R.id.nav_diets, tradeGothic, getResources().getString(R.string.txt_diets_option));
        applyNavigationStyle(navigationView, R.id.nav_reservations, tradeGothic, getResources().getString(R.string.txt_reservations_option));
        applyNavigationStyle(navigationView, R.id.nav_awards, tradeGothic, getResources().getString(R.string.txt_awards_option));
        applyNavigationStyle(navigationView, R.id.nav_task, tradeGothic, getResources().getString(R.string.txt_task_option));
        applyNavigationStyle(navigationView, R.id.nav_capacity, tradeGothic, getResources().getString(R.string.txt_capacity_option));
        applyNavigationStyle(navigationView, R.id.nav_attendance, tradeGothic, getResources().getString(R.string.txt_attendance_option));
        applyNavigationStyle(navigationView, R.id.nav_checkin, tradeGothic, getResources().getString(R.string.txt_checkin_option));
        applyNavigationStyle(navigationView, R.id.nav_staff_training, tradeGothic, getResources().getString(R.string.txt_staff_training_option));
        applyNavigationStyle(navigationView, R.id.nav_awards_staff, tradeGothic, getResources().getString(R.string.txt_awards_option));
        applyNavigationStyle(navigationView, R.id.nav_control_capacity_gym, tradeGothic, getResources().getString(R.string.txt_control_capacity_gym));
        applyNavigationStyle(navigationView, R.id.nav_input_output_staff, tradeGothic, getResources().getString(R.string.txt_input_output_capacity_gym));
        applyNavigationStyle(navigationView, R.id.nav_secundary_reservations, tradeGothic, getResources().getString(R.string.txt_secundary_reservations));
        applyNavigationStyle(navigationView, R.id.nav_my_questionnaires, tradeGothic, getResources().getString(R.string.health_score_my_questionnaires).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_mindfulness, tradeGothic, getResources().getString(R.string.txt_mindfulness).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_virtuales, tradeGothic, getResources().getString(R.string.txt_virtuales).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_gofitplus, tradeGothic, getResources().getString(R.string.txt_nav_gofitplus).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_log_out, tradeGothic, getResources().getString(R.string.txt_exit_option));
    }

    /**
     * Relies on the titles loaded by loadCenterMenuTitles. If that has not run, the null titles
     * throw. Each throw is caught per item inside applyNavigationStyle. The three flags skip
     * styling for activities, training and contact.
     */
    @Override
    public void setupNavigationItems(NavigationView navigationView, boolean detalle, boolean detalle1, boolean detalle2) {
        new TypefaceProvider(this);
        // fuente1.ttf is used here in both builds, unlike setupNavigationMenu, which switches font
        // on the premium flag.
        Typeface fuente1 = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");


        applyNavigationStyle(navigationView, R.id.nav_init, fuente1, homeTitle.toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_know_us, fuente1, knowUsTitle.toUpperCase());
        if (!detalle1) {
            applyNavigationStyle(navigationView, R.id.nav_activities, fuente1, scheduleTitle.toUpperCase());
        }
        if (!detalle) {
            applyNavigationStyle(navigationView, R.id.nav_training, fuente1, trainingTitle.toUpperCase());
        }
        applyNavigationStyle(navigationView, R.id.nav_news, fuente1, this.newsTitle.toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_promotions, fuente1, promotionsTitle.toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_club, fuente1, centersTitle.toUpperCase());
        if (!detalle2) {
            applyNavigationStyle(navigationView, R.id.nav_contact, fuente1, contactTitle.toUpperCase());
        }
        applyNavigationStyle(navigationView, R.id.nav_notifications, fuente1, notificationsTitle.toUpperCase());
        // The reservations and last items take their titles from string resources, not from the
        // "TextosCentro" preferences.
        applyNavigationStyle(navigationView, R.id.nav_reservations, fuente1, getResources().getString(R.string.txt_reservations_option).toUpperCase());
        applyNavigationStyle(navigationView, R.id.nav_gofitplus, fuente1, getResources().getString(R.string.txt_nav_gofitplus).toUpperCase());
    }

    /**
     * Replaces whatever nav_view held with the standard right-menu resource. showPermission styles
     * it afterwards.
     */
    @Override
    public void inflateRightMenu() {
        nav_view.getMenu().clear();
        nav_view.inflateMenu(R.menu.nav_menu_right_gofit);
    }

    /**
     * Locks the given drawer closed so it cannot be swiped open.
     */
    @Override
    public void lockDrawerClosed(NavigationView navigationView) {
        // The lock only blocks user gestures. openDrawer, as used by onOptionsItemSelected and
        // openSideDrawer, can still open a locked drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navigationView);
    }

    /**
     * actionBar comes from setupToolbar and is not null-checked here.
     */
    @Override
    public void hideMenuButton() {
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Wraps the current title in a span that carries the typeface and a size. The size is the
     * sizeTitleToolbar dimension in pixels, cast to int, so 18.7px gives 18. It falls back to 14
     * if the lookup throws.
     */
    @Override
    public void applyMenuFont(MenuItem tools, Typeface tradeGothic) {
        SpannableString s = new SpannableString(tools.getTitle());
        int fontSize = 14;
        try {
            fontSize = (int)MainActivity.this.getResources().getDimension(R.dimen.sizeTitleToolbar);
        } catch (Exception e) {

        }
        // The span covers the whole title, from 0 to its length. setTitle then replaces the plain
        // title with this styled copy.
        s.setSpan(new CustomTypefaceSpan("", tradeGothic, fontSize), 0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tools.setTitle(s);
    }

    /**
     * Each tap logs a tap event whose name depends on SessionChecker.isPremium(), checks the item
     * and maps its id to a fragment, a URL opened through PdfOpener, or a presenter call. When
     * replace is set, the fragment goes into content_frame and the toolbar shows the item's title.
     * Any exception, including one from a failed commit, is logged, and the drawer stays open in
     * that case.
     */
    @Override
    public void setRightDrawerListener(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        try {
                            Fragment fragment = null;
                            boolean replace = false;
                            if(SessionChecker.isPremium()) {
                                ClassApplication.getInstance().logEvent("tap_en_menu_lateral_derecho", null);
                            }else{
                                ClassApplication.getInstance().logEvent("tap_en_menu_lateral_izquierdo", null);
                            }
                            item.setChecked(true);
                            switch (item.getItemId()) {
                                case R.id.nav_home:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Home", null);
                                    fragment = new HomeFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_awards:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_HomeScreen_Premios", null);
                                    // The presenter's loyalty points cache is cleared before the
                                    // points fragment is created. setTitle does the same when it
                                    // opens nav_awards.
                                    presenter.clearLoyaltyPointsCache();
                                    fragment = new MemberPointsFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_achievements:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Logros", null);
                                    fragment = new PremiosFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_health:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Salud", null);
                                    fragment = new SaludFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_chat_notification:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Notificaciones", null);
                                    fragment = new ChatFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_diets:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Nutricion", null);
                                    fragment = new NutritionFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_news:
                                    fragment = new NewsFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_my_questionnaires:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_MisCuestionarios", null);
                                    fragment = new QuestionnairesFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_schedule:
                                    // This menu passes headerAuthorization under
                                    // HeaderKeys.headerOrigin. The left menu passes headerCustom
                                    // under the same key, which lets the two entry points be told
                                    // apart through the fragment arguments.
                                    fragment = new ActivitiesContainerV2Fragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(HeaderKeys.headerOrigin, HeaderKeys.headerAuthorization);
                                    fragment.setArguments(bundle);
                                    replace = true;
                                    break;
                                case R.id.nav_reservations:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Reservas", null);
                                    // Opens the stored reservation URL through PdfOpener instead
                                    // of showing a fragment.
                                    PdfOpener.open(MainActivity.this, MenuPrefs.getURLReserva());
                                    replace = true;
                                    break;
                                case R.id.nav_secundary_reservations:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Reservas_Externas", null);
                                    PdfOpener.open(MainActivity.this, MenuPrefs.getURLReservaSecundaria());
                                    replace = true;
                                    break;
                                case R.id.nav_daily_training:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Entrenamiento", null);
                                    fragment = new ExercisesRoutineActivity();
                                    replace = true;
                                    break;
                                case R.id.nav_calendar:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Calendario", null);
                                    fragment = new CalendarViewFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_task:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Tareas", null);
                                    fragment = new StaffCalendarTaskFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_capacity:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_", null);
                                    fragment = new StaffCapacityFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_attendance:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Asistencia", null);
                                    fragment = new StaffLessonsFragmentV2();
                                    replace = true;
                                    break;
                                case R.id.nav_checkin:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_CheckIn", null);
                                    fragment = new StaffCheckingFragmentV2();
                                    replace = true;
                                    break;
                                case R.id.nav_awards_staff:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_StaffPremios", null);
                                    // Mirrors the member case: the staff loyalty cache is cleared
                                    // first, as setTitle also does for nav_awards_staff.
                                    presenter.clearStaffLoyaltyCache();
                                    fragment = new StaffPointsFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_staff_training:
                                    fragment = StaffTrainingFragment.newInstance();
                                    replace = true;
                                    break;
                                case R.id.nav_control_capacity_gym:
                                    PdfOpener.open(MainActivity.this, StaffMenuPreferences.getPublicCapacityUri());
                                    replace = true;
                                    break;
                                case R.id.nav_input_output_staff:
                                    fragment = InputOutputGymRoomOptionsFragment.newInstance();
                                    replace = true;
                                    break;
                                case R.id.nav_mindfulness:
                                    fragment = new MindfulnessFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_virtuales:
                                    fragment = new NewMeVideosFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_log_out:
                                    ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LatDer_Salir", null);
                                    fragment = new SalirFragment();
                                    replace = true;
                                    break;
                                case R.id.nav_gofitplus:
                                    // Only stops the presenter's requests. No fragment is shown
                                    // and the toolbar title is unchanged.
                                    presenter.stopRequests();
                                    break;

                                default:
                                    // dynamically added external app entries
                                    item.setChecked(false);
                                    // Ids that match no case come from showExternalApps, which
                                    // uses each app's hashKey as the item id. That id is what the
                                    // presenter receives to open the app.
                                    presenter.openExternalApp(item.getItemId());
                            }
                            if (replace) {
                                // commit() throws IllegalStateException once the activity has
                                // saved its state. The surrounding catch logs it, and the drawer
                                // then stays open.
                                MainActivity.this.getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.content_frame, fragment).commit();
                                item.setChecked(true);
                                toolbarTitle.setText(item.getTitle());
                            }
                            // Runs for every successful branch, including external apps and the
                            // stop-requests item.
                            drawerLayout.closeDrawers();
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                        // Returning true tells NavigationView the selection was handled, so the
                        // item is shown as selected.
                        return true;
                    }
                });
    }

    /**
     * Same flow as the right listener, but over the left menu's ids with an if/else chain. It uses
     * commitAllowingStateLoss, so a tap after state is saved does not throw.
     */
    @Override
    public void setLeftDrawerListener(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        try {
                            ClassApplication.getInstance().logEvent("tap_en_menu_lateral_izquierdo", null);

                            Fragment fragment = null;
                            boolean replace = false;
                            item.setChecked(true);
                            if (item.getItemId() == R.id.nav_init) {
                                // The home entry opens HomeFragment when the presenter reports
                                // external apps, and Inicio_Fragment otherwise.
                                if(presenter.hasExternalApps())
                                    fragment = new HomeFragment();
                                else
                                    fragment = new Inicio_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_know_us) {
                                fragment = new Conocenos_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_training) {
                                // For the custom member ("10"), training only calls
                                // presenter.showMenuOptions. replace stays false, so the content
                                // and toolbar title do not change.
                                if (socioId.equals(customMemberId)) {
                                    presenter.showMenuOptions();
                                } else {
                                    fragment = new ExercisesRoutineActivity();
                                    replace = true;
                                }
                            } else if (item.getItemId() == R.id.nav_news) {
                                fragment = new Novedades_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_promotions) {
                                fragment = new Promociones_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_club) {
                                fragment = new EligeTuCentro_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_contact) {
                                fragment = new Contacto_Fragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_activities) {
                                fragment = new ActivitiesContainerV2Fragment();
                                Bundle bundle = new Bundle();
                                bundle.putString(HeaderKeys.headerOrigin, HeaderKeys.headerCustom);
                                fragment.setArguments(bundle);
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_notifications) {
                                fragment = new NotificationFragment();
                                replace = true;
                            } else if (item.getItemId() == R.id.nav_reservations) {
                                PdfOpener.open(MainActivity.this, MenuPrefs.getURLReserva());
                                replace = true;
                            } else if( item.getItemId() == R.id.nav_gofitplus ){
                                presenter.stopRequests();
                            }

                            if (replace) {
                                MainActivity.this.getSupportFragmentManager().beginTransaction()
                                        .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
                                item.setChecked(true);
                                toolbarTitle.setText(item.getTitle());
                            }
                            drawerLayout.closeDrawers();
                        } catch (Exception e) {
                            Log.e("tg-android", "Generic exception", e);
                        }
                        return true;
                    }
                });
    }

    /**
     * Picks the first screen only on a fresh start, because with a saved bundle the
     * FragmentManager restores the earlier content. Members on the loyalty-only flag get awards
     * when detalle is "true". Otherwise the premium build reads socioId: the custom member gets
     * nav_init and everyone else gets home. Staff get staff awards when registered, and tasks
     * otherwise. A null detalle or loginMethod throws, and the exception is logged.
     */
    @Override
    public void openFirstScreen(Bundle bundle, String loginMethod, PermissionTG permissionTG, String detalle) {
        try {
            if (bundle == null) {
                if (loginMethod.equals(loginUserKey)) {
                    if (isTutorialShown()) {
                        if (detalle.equals("true")) {
                            setTitle(R.id.nav_awards, R.string.txt_awards_option);
                        }
                    } else {
                        if (getResources().getString(R.string.premiun).equals("1")) {

                            socioId = getIntent().getStringExtra("variableSocio");

                            if (socioId == null) {
                                socioId = "0";
                            }

                            if (socioId.equals(customMemberId)) {
                                setTitle(R.id.nav_init, R.string.txt_nav_init_custom);
                            } else {
                                showHomeScreen(permissionTG);
                            }

                        } else {
                            showHomeScreen(permissionTG);
                        }
                    }
                } else if (loginMethod.equals(loginStaffKey)) {
                    if (isRegistered()) {
                        this.setTitle(R.id.nav_awards_staff, R.string.txt_awards_option);
                    } else {
                        this.setTitle(R.id.nav_task, R.string.txt_task_option);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Stores the login method and builds the menus for it. For members: the loyalty-only flag
     * gives the loyalty menu and the tutorial. Members known to TG go to showPermission in premium
     * and showPermissionDetail otherwise, and unknown members go to showPermission. For staff:
     * registered staff get the loyalty menu, and others get the full right menu plus permission
     * and card requests. method must not be null, because equals is called on it outside any try.
     */
    @Override
    public void buildMenus(String method, PermissionTG permissionTG) {
        loginMethod = method;
        if (loginMethod.equals(loginUserKey)) {
            if (isTutorialShown()) {
                inflateLoyaltyMenu();
                setupNavigation(nav_view);
                presenter.initTutorial();
            } else {
                if (permissionTG.isExistInTg()) {
                    if (SessionChecker.isPremium()) {
                        showPermission(permissionTG);
                    } else {
                        showPermissionDetail(permissionTG);
                    }
                } else if (!permissionTG.isExistInTg()) {
                    showPermission(permissionTG);
                }
            }
        } else if (loginMethod.equals(loginStaffKey)) {
            // Staff always get the home button. In premium, unregistered staff then lose it again
            // in hideMenuButton.
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            if (isRegistered()) {
                inflateStaffLoyaltyMenu();
                styleStaffLoyaltyMenu(nav_view);
                presenter.requestStaffUserCards();
            } else {
                // For premium staff outside the loyalty-only menu, the menu button is hidden and
                // the left drawer is locked closed, so only the right menu is reachable.
                if (SessionChecker.isPremium()) {
                    hideMenuButton();
                    lockDrawerClosed(nav_view_left);
                }
                setupNavigationMenu(nav_view, false, permissionTG);
                presenter.requestStaffPermissions();
                presenter.requestStaffUserCards();
            }
        }
    }

    /**
     * Member path that uses both drawers: reads socioId, loads the center titles, styles both
     * menus, binds the left header and asks the presenter for user data and custom permissions.
     * The custom member then gets a locked right drawer and a header that opens login. Other
     * members go on to the permission, device-token, user-info and refresh requests.
     */
    @Override
    public void showPermission(PermissionTG permissionTG) {
        try {
            socioId = getIntent().getStringExtra("variableSocio");

            if (socioId == null) {
                socioId = "0";
            }
        } catch (Exception e) {
            socioId = "0";
        }

        // Must run before setupNavigationItems below, which uppercases these titles.
        loadCenterMenuTitles();

        // If inflateRightMenu throws, the menus are styled again without re-inflating the right
        // drawer.
        try {
            // inflateRightMenu clears and re-inflates nav_view before both menus are styled.
            inflateRightMenu();
            setupNavigationItems(nav_view_left, false, false, false);
            setupNavigationMenu(nav_view, false, permissionTG);
        } catch (Exception e) {
            setupNavigationItems(nav_view_left, false, false, false);
            setupNavigationMenu(nav_view, false, permissionTG);
        }

        // The left header views are bound before any presenter request in this method.
        bindCustomHeaderViews();

        presenter.fetchUserData(socioId);
        presenter.requestCustomPermissions();

        if (socioId.equals(customMemberId)) {
            lockDrawerClosed(nav_view);
            presenter.showTokenState();
            setHeaderOpensLogin();
        } else {
            presenter.requestUserPermissions();
            presenter.registerDeviceToken();
            presenter.requestUserInfo();
            presenter.refreshIfNeeded();
        }
    }

    /**
     * Non-premium member path: only the right menu is styled, and the left menu and left header
     * are not touched. It then runs the same four presenter requests as a non-custom member in
     * showPermission.
     */
    @Override
    public void showPermissionDetail(PermissionTG permissionTG) {
        getResources().getString(R.string.idTgCustom);
        setupNavigationMenu(nav_view, false, permissionTG);
        presenter.requestUserPermissions();
        presenter.registerDeviceToken();
        presenter.requestUserInfo();
        presenter.refreshIfNeeded();

    }

    /**
     * Uses only the first card. An empty list throws IndexOutOfBoundsException, which is logged,
     * so the header keeps its old content. The card's tag is the image key passed to Volley's
     * ImageLoader.
     */
    @Override
    public void showItems(ArrayList<ImageCard> h_miembros1) {
        try {
            ImageCard item = h_miembros1.get(0);

            userName.setText(item.getName().toUpperCase());
            centerName.setText(item.getDescription().toUpperCase());

            ClassApplication.getInstance().getImageLoader().get(item.getTag(), new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    // Volley may call onResponse first with a null bitmap while the image loads,
                    // so only a non-null bitmap replaces the picture. Load errors are ignored and
                    // keep the current image.
                    if (response.getBitmap() != null) {
                        userImage.setImageBitmap(response.getBitmap());
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Fills the left header from the first card. When registered, the image is fetched through the
     * ImageLoader as in showItems. Otherwise the card's drawable is set directly. Both branches
     * need a non-empty list and the views from bindCustomHeaderViews.
     */
    @Override
    public void showItemList(boolean registered, ArrayList<ImageCard> h_miembros3) {
        try {
            if (registered == true) {
                ImageCard item = h_miembros3.get(0);

                customUserName.setText(item.getName().toUpperCase());
                customCenterName.setText(item.getDescription().toUpperCase());

                ClassApplication.getInstance().getImageLoader().get(item.getTag(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                        if (response.getBitmap() != null) {
                            customUserImage.setImageBitmap(response.getBitmap());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            } else {
                ImageCard item = h_miembros3.get(0);
                customUserName.setText(item.getName().toUpperCase());
                customCenterName.setText(item.getDescription().toUpperCase());
                customUserImage.setImageDrawable(item.getDrawable());
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Shows HomeFragment with "PUSH_TYPE" 1, the same value refreshMenuIfPushed compares against.
     * It uses commitAllowingStateLoss so a call after state is saved does not throw.
     */
    @Override
    public void showHomeFragment() {
        try {
            toolbarTitle.setText(this.getResources().getString(R.string.txt_home_option).toUpperCase());
            Fragment fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("PUSH_TYPE", 1);
            fragment.setArguments(bundle);

            MainActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openAppOrStore(String name, String packageName) {
        try {
            if (!TextUtils.isEmpty(name)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(name));
                    startActivity(intent);
                    // return skips the store fallback below once the view intent has started.
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            } else {
                try {
                    Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (i != null) {
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(i);
                        return;
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("tg-android", "Generic exception", e);
                }
            }
            // fall back to the store page of the package
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)));
            } catch (ActivityNotFoundException e) {
                Log.e("tg-android", "Generic exception", e);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Any URL from the presenter is opened through PdfOpener.
     */
    @Override
    public void openUrl(String url) {
        PdfOpener.open(this, url);
    }

    /**
     * overridePendingTransition must follow the start call to apply the slide animation to this
     * transition.
     */
    @Override
    public void openQrActivity() {
        QRActivity.start(this);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Request code 1 identifies this questionnaire in the activity result. A failure to start is
     * logged.
     */
    @Override
    public void openInductionQuestionnaire() {
        try {
            Intent intent = new Intent(this, InductionQuestionnaire.class);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Opens the videos screen directly, with a plain commit, and sets the toolbar title from its
     * string.
     */
    @Override
    public void showVideosFragment() {
        try {

            NewMeVideosFragment fragment = new NewMeVideosFragment();
            MainActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).commit();

            toolbarTitle.setText(getResources().getString(R.string.txt_virtuales).toUpperCase());

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Wrapped in try/catch, so a failing toast is only logged.
     */
    @Override
    public void showToast(String titleText) {
        try {
            Toast.makeText(this, titleText, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reads every left-menu title from the private "TextosCentro" preferences. A missing key
     * yields "", so after this call the titles are empty strings, not null, and
     * setupNavigationItems can uppercase them.
     */
    @Override
    public void loadCenterMenuTitles() {
        SharedPreferences prefs = getSharedPreferences("TextosCentro", MODE_PRIVATE);
        homeTitle = prefs.getString("TituloInicio", "");
        knowUsTitle = prefs.getString("TituloConocenos", "");
        promotionsTitle = prefs.getString("TituloPromociones2", "");
        scheduleTitle = prefs.getString("TituloHorario2", "");
        newsTitle = prefs.getString("TituloNovedades2", "");
        contactTitle = prefs.getString("TituloContacto", "");
        notificationsTitle = prefs.getString("TituloNotificaciones", "");
        centersTitle = prefs.getString("TituloCentros", "");
        trainingTitle = prefs.getString("TituloEntrenamiento", "");
    }

    /**
     * Opens the login screen with the member type extra and the clear-top and clear-task flags.
     * finish() removes this activity, so back does not return here.
     */
    @Override
    public void openLogin() {
        try {
            Intent intent2 = new Intent(this, LoginTg.class);
            intent2.putExtra("TipoSocio", tipoSocio);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();

        } catch (Exception ioException) {
            Log.e("tg-android", "Generic exception", ioException);
        }
    }

    /**
     * Attaches the login click only for the premium custom member. Every other case leaves the
     * left header without a listener.
     */
    @Override
    public void setHeaderOpensLogin() {
        if (SessionChecker.isPremium() && socioId.equals(customMemberId)) {
            View leftHeaderView = nav_view_left.getHeaderView(0);
            leftHeaderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLogin();
                }
            });
        }
    }

    /**
     * Both branches open nav_home, that is HomeFragment, through setTitle. Only the toolbar title
     * string differs: the custom init text in premium, the home text otherwise.
     */
    @Override
    public void showHomeScreen(final PermissionTG permissionTG) {
        if(SessionChecker.isPremium()){
            this.setTitle(R.id.nav_home, R.string.txt_nav_init_custom);
        }else{
            this.setTitle(R.id.nav_home, R.string.txt_home_option);
        }
    }

    /**
     * The Handler is bound to the calling thread's Looper. Posting delays the fragment replacement
     * until the current message finishes. If called from a thread without a Looper, the
     * constructor throws and the exception is silently dropped.
     */
    @Override
    public void logout() {
        try {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        SalirFragment fragment = new SalirFragment();
                        MainActivity.this.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_frame, fragment).commit();

                    } catch (Exception e) {
                        Log.e("tg-android", "Generic exception", e);
                    }
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Reads the boolean "isActivateMenuOnlyLoyalty" from the "PreferenciaLogin" preferences and
     * defaults to false. A true value makes members get the loyalty-only menu in buildMenus and
     * openFirstScreen.
     */
    @Override
    public boolean isTutorialShown() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        return prefs.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    /**
     * Staff counterpart of isTutorialShown, delegated to StaffMenuPreferences.
     */
    @Override
    public boolean isRegistered() {
        return StaffMenuPreferences.isActivateMenuOnlyLoyalty();
    }

    /**
     * Runs each time the options menu is about to show. Logout is always hidden, and menu_main2 is
     * hidden outside premium. In premium, either loyalty-only flag also hides the home button,
     * overriding what buildMenus enabled.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.menu_main_logout) != null) {
            menu.findItem(R.id.menu_main_logout).setVisible(false);
        }
        if (menu.findItem(R.id.menu_main2) != null) {
            if (!SessionChecker.isPremium()) {
                menu.findItem(R.id.menu_main2).setVisible(false);
            }
        }
        if (SessionChecker.isPremium() && isTutorialShown()) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (SessionChecker.isPremium() && isRegistered()) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * In premium, the custom member gets only a locked left drawer. Loyalty-only members and
     * registered staff get the left drawer locked and main_menu. Staff identified by the presenter
     * token get main_menu. The right drawer is locked in every premium case. Outside premium both
     * drawers are locked. The QR icon is added whenever the presenter reports the tutorial as
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (SessionChecker.isPremium()) {
            if (socioId.equals(customMemberId)) {
                lockDrawerClosed(nav_view_left);
            } else if (isTutorialShown()) {
                lockDrawerClosed(nav_view_left);
                getMenuInflater().inflate(R.menu.main_menu, menu);
            } else if (isRegistered()) {
                lockDrawerClosed(nav_view_left);
                getMenuInflater().inflate(R.menu.main_menu, menu);
            } else if (SessionChecker.isPremium() && presenter.getUserToken().equals(loginStaffKey)) {
                getMenuInflater().inflate(R.menu.main_menu, menu);
            }
            // Locked drawers still open through openDrawer, so menu_main2 and openSideDrawer can
            // open this drawer even though the user cannot swipe it.
            lockDrawerClosed(nav_view);
        } else {
            lockDrawerClosed(nav_view);
            lockDrawerClosed(nav_view_left);
        }

        if (presenter.isTutorialShown()) {
            getMenuInflater().inflate(R.menu.icon_qr, menu);
        }

        return true;
    }

    /**
     * menu_main2 opens the end drawer and home opens the start drawer. Logout and email go to the
     * presenter, and the QR button calls presenter.openQrActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.menu_main2) {
                drawerLayout.openDrawer(GravityCompat.END);
                return true;
            }
            if (id == R.id.menu_main_logout) {
                presenter.onMenuItemSelected(id);
                return true;
            }
            if (id == R.id.menu_main_email) {
                presenter.onMenuItemSelected(id);
                return true;
            }
            if (id == android.R.id.home) {
                // The home button opens the START drawer and logs its own event before doing so.
                ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_LateralDerecho",     null);
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            }
            if (id == R.id.btn_qr) {
                presenter.openQrActivity();
                return true;
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each remove*Item method can only remove its item, never add it back. Restoring an item
     * requires re-inflating the menu.
     */
    @Override
    public void removeHomeItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_home); }
    @Override public void removeHealthItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_health); }
    @Override public void removeChatNotificationItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_chat_notification); }
    @Override public void removeDailyTrainingItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_daily_training); }
    @Override public void removeScheduleItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_schedule); }
    @Override public void removeCalendarItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_calendar); }
    @Override public void removeAchievementsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_achievements); }
    @Override public void removeDietsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_diets); }
    @Override public void removeAwardsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_awards); }
    @Override public void removeMyQuestionnairesItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_my_questionnaires); }
    @Override public void removeStaffAwardsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_awards_staff); }
    @Override public void removeTaskItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_task); }
    @Override public void removeCapacityItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_capacity); }
    @Override public void removeAttendanceItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_attendance); }
    @Override public void removeCheckinItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_checkin); }
    @Override public void removeStaffTrainingItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_staff_training); }

    /**
     * Also removes the capacity item when message is null or "", since TextUtils.isEmpty is true
     * for both, even if visible is true.
     */
    @Override
    public void removeCapacityGymItem(boolean visible, String message) {
        if (!visible || TextUtils.isEmpty(message)) {
            nav_view.getMenu().removeItem(R.id.nav_control_capacity_gym);
        }
    }


    @Override public void removeInputOutputItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_input_output_staff); }
    @Override public void removeReservationsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_reservations); }
    @Override public void removeSecondaryReservationsItem(boolean visible) {if(!visible) nav_view.getMenu().removeItem(R.id.nav_secundary_reservations); }
    /**
     * This remover and the ones after it act on nav_view_left, while the earlier ones act on
     * nav_view.
     */
    @Override public void removeInitItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_init); }
    @Override public void removeKnowUsItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_know_us); }
    @Override public void removeActivitiesItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_activities); }
    @Override public void removeTrainingItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_training); }
    @Override public void removeNewsItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_news); }
    @Override public void removePromotionsItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_promotions); }
    @Override public void removeClubItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_club); }
    @Override public void removeContactItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_contact); }
    @Override public void removeNotificationsItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_notifications); }
    @Override public void removeLeftReservationsItem(boolean visible) {if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_reservations);}

    /**
     * Adds one item per external app to nav_view's external_apps_section, with the app's hashKey
     * as id and its uppercased label as title. A null or empty list changes nothing. Items whose
     * id already exists are skipped, so repeated calls and duplicate keys do not add copies. The
     * font follows the premium build flag.
     */
    @Override
    public void showExternalApps(List<ExternalApp> externalApps) {
        if (externalApps == null || externalApps.isEmpty())
            return;

        Typeface fuente1 = null;
        if (getResources().getString(R.string.premiun).equals("1")) {
            fuente1 = Typeface.createFromAsset(getAssets(), "fonts/fuente1.ttf");
        } else {
            fuente1 = Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        }
        final int lastId = 2400;

        MenuItem item;

        // external apps get consecutive menu orders ending just below lastId
        int index = lastId - externalApps.size() - 1;
        for (ExternalApp externalApp : externalApps) {
            if (nav_view.getMenu().findItem(externalApp.hashKey()) == null) {
                item = nav_view.getMenu().add(R.id.external_apps_section, externalApp.hashKey(), (index++), externalApp.label.toUpperCase());

                applyMenuFont(item, fuente1);

                // Labels are matched ignoring case. Three known labels get their own icons, and
                // any other label gets the generic external-app icon.
                if ("nutrihut".equalsIgnoreCase(externalApp.label)) {
                    item.setIcon(R.drawable.ic_external_app_nutrium);
                } else if ("nutrium".equalsIgnoreCase(externalApp.label)) {
                    item.setIcon(R.drawable.ic_nutrium);
                } else if ("myhut".equalsIgnoreCase(externalApp.label)) {
                    item.setIcon(R.drawable.ic_external_app_myhut);
                } else {
                    item.setIcon(R.drawable.ic_external_app);
                }

            }
        }
    }

     @Override
     public void setMindfulnessVisible(boolean visible) {
         if(!visible) nav_view.getMenu().removeItem(R.id.nav_mindfulness);
     }

     /**
      * Unlike the other removers, this one removes the same id from both menus.
      */
     @Override
     public void removeGofitplusItems(boolean visible) {
         if(!visible) nav_view.getMenu().removeItem(R.id.nav_gofitplus);
         if(!visible) nav_view_left.getMenu().removeItem(R.id.nav_gofitplus);
     }

    @Override
    public void removeVirtualesItem(boolean visible) {
        if(!visible) nav_view.getMenu().removeItem(R.id.nav_virtuales);
    }

    /**
     * The presenter is released before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Records the menu id, title resource and fragment class before opening the screen, so
     * restoreLastFragment can reopen it later. The toolbar text is set for any id, but only the
     * five handled ids replace the content. An unhandled id leaves currentFragmentClass at its
     * previous value. getItem(0) checks the first item of the menu, not the item with menuItemId.
     */
    @Override
    public void setTitle(int menuItemId, @StringRes int res ){

        currentMenuItemId = menuItemId;
        currentTitleRes = res;


        Fragment fragment = null;
        boolean replace = false;
        // An invalid res makes getString throw Resources.NotFoundException. Nothing in this method
        // catches it.
        toolbarTitle.setText( getString( res ).toUpperCase() );

        switch (menuItemId){
            case R.id.nav_init:
                currentFragmentClass = Inicio_Fragment.class;
                fragment = new Inicio_Fragment();
                replace = true;
                nav_view_left.getMenu().getItem( 0 ).setChecked( true );
                break;

            case R.id.nav_home:
                currentFragmentClass = HomeFragment.class;
                fragment = new HomeFragment();
                replace = true;
                nav_view.getMenu().getItem( 0 ).setChecked( true );
                break;

            case R.id.nav_awards:
                presenter.clearLoyaltyPointsCache();
                currentFragmentClass = MemberPointsFragment.class;
                fragment = new MemberPointsFragment();
                replace = true;
                nav_view.getMenu().getItem( 0 ).setChecked( true );
                break;

            case R.id.nav_awards_staff:
                presenter.clearStaffLoyaltyCache();
                currentFragmentClass = StaffPointsFragment.class;
                fragment = new StaffPointsFragment();
                replace = true;
                nav_view.getMenu().getItem( 0 ).setChecked( true );
                break;

            case R.id.nav_task:
                currentFragmentClass = StaffCalendarTaskFragment.class;
                fragment = new StaffCalendarTaskFragment();
                replace = true;
                nav_view.getMenu().getItem( 0 ).setChecked( true );
                break;

        }
        if (replace) {
            MainActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Static, so it acts on the drawer of the latest created instance. It opens RIGHT in premium
     * and LEFT otherwise, and throws NullPointerException if no MainActivity has been created yet.
     */
    public static void openSideDrawer(){
        if( SessionChecker.isPremium() ) {
            drawerLayout.openDrawer( Gravity.RIGHT );
        }
        else{
            drawerLayout.openDrawer( Gravity.LEFT );
        }
    }

    /**
     * Uses plain commit(). After state is saved the IllegalStateException is logged and the
     * fragment is not shown.
     */
    @Override
    public void showFragment( Fragment fragment ){
        try {
            MainActivity.this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment).commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Back first closes an open START drawer. Only that drawer is checked here. Otherwise the
     * current fragment may consume the press, and then the last setTitle screen is restored. If
     * neither happens, the whole task affinity is finished.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById( R.id.drawer_layout );
        if( drawer.isDrawerOpen( GravityCompat.START ) ){
            drawer.closeDrawer( GravityCompat.START );
        }
        else if (!handleFragmentBack() && !restoreLastFragment()) {
            // finishAffinity exists from API 16 on, so the check keeps older devices on the
            // default back handling.
            if (Build.VERSION.SDK_INT > 15) {
                finishAffinity();
            } else {
                super.onBackPressed();
            }
        }
    }

    // region privateMethods
    private boolean restoreLastFragment(){
        // Returns true and reopens the recorded screen when the shown fragment is not an instance
        // of currentFragmentClass. Example: setTitle opened awards, then the drawer opened
        // SaludFragment. Back reopens MemberPointsFragment with the awards title. A second back
        // finds a matching fragment and returns false. Drawer taps do not update the record.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if( fragment != null
                && currentMenuItemId != null
                && currentFragmentClass != null
                && currentTitleRes != -1
                && !currentFragmentClass.isInstance(fragment) ){

            setTitle(currentMenuItemId, currentTitleRes);
            return true;
        }
        else{
            return false;
        }

    }

    /**
     * Fragments that implement BooleanChecker get check(true) first, and a true result means the
     * fragment consumed the back press.
     */
    private boolean handleFragmentBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment != null && fragment instanceof  BooleanChecker) {
            return ((BooleanChecker) fragment).check(true);
        } else {
            return false;
        }
    }
    // endregion

}
