/*
 * Check-in screen for one lesson on one date. It shows the lesson name, the attendee, booked and
 * capacity counters, a name-sorted booking list and a member list, and lets staff search, book a
 * member or scan a QR code. The activity acts as a passive view: most taps, menu items, back
 * presses, search text and permission results go to a BookingSelectionPresenter, which calls back
 * the BookingSelectionView methods below to toggle containers and fill the lists. onCreate binds
 * views before every other setup step and creates the presenter only after the intent extras are
 * read. The search toolbar appears through a circular reveal centred from the main toolbar's
 * width, which is captured once after the first layout.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BookingCounters;
import com.Zaltalin.TgApp.BookingItem;
import com.Zaltalin.TgApp.BookingSelectionPresenter;
import com.Zaltalin.TgApp.BookingSelectionView;
import com.Zaltalin.TgApp.CameraPermissionHelper;
import com.Zaltalin.TgApp.DividerItemDecoration2;
import com.Zaltalin.TgApp.LessonPresenter;
import com.Zaltalin.TgApp.MembersListPresenter;
import com.Zaltalin.TgApp.MemberSummary;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter.BookingSortedAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.adapter.MemberAdapterV2;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Besides being the presenter's view, the activity is its own click listener for the floating
 * buttons, its own booking and member row listener, and the permission callback for the QR helper.
 */
public class BookingSelectionActivityV2 extends TgBaseActivity implements View.OnClickListener, CameraPermissionHelper.PermissionCallback, BookingSortedAdapterV2.OnBookingClickListener, MemberAdapterV2.OnMemberClickListener, BookingSelectionView {
    /**
     * These keys are shared by start(), which writes them, and readIntentExtras(), which reads
     * them back, so both sides must use the same constants.
     */
    public static final String EXTRA_LESSON_PARAMS = "SELECTED_LESSON_PARAMS";
    public static final String EXTRA_DATE_PARAMS = "SELECTED_DATE_PARAMS";
    public static final String EXTRA_YEAR = "SELECTED_YEAR";
    public static final String EXTRA_MONTH = "SELECTED_MONTH";
    public static final String EXTRA_DAY = "SELECTED_DAY";

    /**
     * Request code handed to the QR scanner screen; onActivityResult below does not compare it
     * when deciding whether to reload.
     */
    private static final int QR_REQUEST_CODE = 0x180C;

    /**
     * Orders bookings by String.compareTo on their names, which is case-sensitive and by code
     * point, so "Zoe" sorts before "ana". The raw Comparator casts both arguments, so anything
     * other than a BookingItem throws ClassCastException.
     */
    private static final Comparator<BookingItem> bookingComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            BookingItem w1 = (BookingItem) o1;
            BookingItem w2 = (BookingItem) o2;
            return compareByName(w1,w2);
        }

        // Both items must return a non-null name, otherwise compareTo throws NullPointerException.
        public int compareByName(BookingItem w1, BookingItem w2) {
            return w1.getName().compareTo(w2.getName());
        }
    };

    @BindView(R.id.actionButton_AddUser) FloatingActionButton actionButton_AddUser;
    @BindView(R.id.actionButton_ScanReaderQR) FloatingActionButton actionButton_ScanReaderQR;
    @BindView(R.id.tv_staff_user_checking_attendees_label)
    TextView attendeesLabelTextView;
    @BindView(R.id.tv_staff_user_checking_attendees_number)
    TextView attendeesNumber;
    @BindView(R.id.tv_staff_user_checking_booked_label)
    TextView bookedLabelTextView;
    @BindView(R.id.tv_staff_user_checking_booked_number)
    TextView bookedNumber;
    @BindView(R.id.recyclerview_staff_booking_checking) RecyclerView bookingRecyclerView;
    @BindView(R.id.tv_staff_user_checking_capacity_label)
    TextView capacityLabelTextView;
    @BindView(R.id.tv_staff_user_checking_capacity_number)
    TextView capacityNumber;
    @BindView(R.id.staff_error_container) View errorContainer;
    @BindView(R.id.staff_error_subtitle) TextView errorSubtitle;
    @BindView(R.id.recyclerview_staff_member_checking) RecyclerView membersRecyclerView;
    @BindView(R.id.menu_fab) FloatingActionsMenu menu_fab;
    @BindView(R.id.staff_user_checking_lesson_info_container)
    View lessonInfoContainer;
    @BindView(R.id.tv_staff_user_checking_lesson_name) TextView lessonNameTextView;
    @BindView(R.id.staff_user_checking_progressbar_container) View progressBarContainer;
    @BindView(R.id.generic_toolbar) Toolbar toolbar;

    @BindView(R.id.generic_searchtoolbar)
    Toolbar searchToolbar;
    /**
     * The search widgets are not bound; setupSearchToolbar() and setupSearchView() look them up
     * from the inflated search menu.
     */
    SearchView searchView;
    MenuItem searchMenuItem;
    Menu searchMenu;
    MenuItem filterSearchItem;
    /**
     * Stays 0 until the toolbar's first global layout, so a reveal started before then centres on
     * a width worked out from 0.
     */
    private int toolbarWidth;

    private Unbinder unbinder;
    private CameraPermissionHelper qrScanHelper;
    private BookingSelectionPresenter presenter;
    private BookingSortedAdapterV2 bookingAdapter;
    private MemberAdapterV2 memberAdapter;
    private LessonV2 lesson;
    private String date;
    /**
     * -1 marks a date part that the intent did not supply; readIntentExtras() closes the screen if
     * any of them is still -1.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;

    /**
     * Packs everything the screen needs into intent extras; the lesson is read back with
     * getParcelable, and the year, month and day with getInt defaulting to -1.
     */
    public static void start(Context context, LessonV2 lesson, String date, int year, int month, int day) {
        Intent intent = new Intent(context, BookingSelectionActivityV2.class);
        intent.putExtra(EXTRA_LESSON_PARAMS, lesson);
        intent.putExtra(EXTRA_DATE_PARAMS, date);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_MONTH, month);
        intent.putExtra(EXTRA_DAY, day);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_checking_user);
        // Must run first, because every later step touches the bound view fields.
        bindViews();
        setupToolbars();
        setupAdapters();
        applyFonts();
        // Runs before the presenter is built because loadLesson() below receives these values.
        // finish() inside it does not return from onCreate, so the remaining steps still run.
        readIntentExtras();
        bindClickListeners();
        // The activity is passed both as context and as the PermissionCallback, so the helper's
        // outcome comes back through onPermissionGranted() or onPermissionDenied().
        qrScanHelper = new CameraPermissionHelper(this, this, getString(R.string.btn_manual_access_qr_permission_title),
                getString(R.string.btn_manual_access_qr_permission_msg));
        presenter = new LessonPresenter(this, new MembersListPresenter());
        presenter.loadLesson(lesson, date, year, month, day);
        // Registered last; it only records the toolbar width once the layout pass has measured it.
        setupLayoutListener();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter decides to call
        // closeScreen().
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the views are unbound, because unbinding sets the view
        // fields to null and any later presenter callback would hit them.
        presenter.release();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_booking_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same presenter path as the hardware back key.
        if (id == android.R.id.home) {
            presenter.onBackPressed();
            return true;
        } else if (id == R.id.action_search) {
            openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void styleFab(FloatingActionButton button) {
        // Only the pressed colour is set; showFabMenu() applies it to both buttons each time the
        // menu is shown.
        button.setColorPressedResId(R.color.f_Cabecera_tg);
    }

    @Override
    public void showLesson(LessonV2 lesson) {
        lessonNameTextView.setText(lesson.getLessonName());
    }

    @Override
    public void showCounters(BookingCounters bookingCounters) {
        // Each counter is turned into text with String.valueOf, so the numbers are shown without
        // formatting.
        attendeesNumber.setText(String.valueOf(bookingCounters.getAttendeesCount()));
        bookedNumber.setText(String.valueOf(bookingCounters.getBookedCount()));
        capacityNumber.setText(String.valueOf(bookingCounters.getCapacity()));
    }

    @Override
    public void showBookings(List<BookingItem> members) {
        // The adapter was built with bookingComparator, and the list scrolls back to the top after
        // each refresh so the first name in sort order is visible.
        bookingAdapter.setItems(members);
        bookingAdapter.notifyDataSetChanged();
        bookingRecyclerView.scrollToPosition(0);
    }

    @Override
    public void showMembers(List<MemberSummary> members) {
        memberAdapter.setItems(members);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearMembers() {
        // A new empty list is handed over rather than clearing the adapter's current one.
        memberAdapter.setItems(new ArrayList<MemberSummary>());
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isMemberListShown() {
        // isShown() is true only when the list and all of its ancestors are visible, so a hidden
        // parent also makes this false.
        return membersRecyclerView.isShown();
    }

    @Override
    public boolean isSearchToolbarShown() {
        return searchToolbar.isShown();
    }

    @Override
    public void showLessonInfo() {
        lessonInfoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLessonInfo() {
        lessonInfoContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBookingList() {
        bookingRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingList() {
        bookingRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showMemberList() {
        membersRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMemberList() {
        membersRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showFabMenu() {
        menu_fab.setVisibility(View.VISIBLE);
        styleFab(actionButton_AddUser);
        styleFab(actionButton_ScanReaderQR);
    }

    @Override
    public void hideFabMenu() {
        menu_fab.setVisibility(View.GONE);
    }

    @Override
    public void collapseFabMenu() {
        menu_fab.collapse();
    }

    @Override
    public void showProgress() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void disableSearchAction() {
        // The search action is a menu item, so its view is found inside the toolbar by the menu
        // item id; INVISIBLE keeps its space in the toolbar.
        toolbar.findViewById(R.id.action_search).setEnabled(false);
        toolbar.findViewById(R.id.action_search).setVisibility(View.INVISIBLE);
    }

    @Override
    public void enableSearchAction() {
        toolbar.findViewById(R.id.action_search).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.action_search).setEnabled(true);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, lessonNameTextView);
        AppUtils.applyTradeGothic(this, capacityLabelTextView);
        AppUtils.applyTradeGothic(this, capacityNumber);
        AppUtils.applyTradeGothic(this, attendeesLabelTextView);
        AppUtils.applyTradeGothic(this, attendeesNumber);
        AppUtils.applyTradeGothic(this, bookedLabelTextView);
        AppUtils.applyTradeGothic(this, bookedNumber);
        AppUtils.applyTradeGothic(this, errorSubtitle);
    }

    @Override
    public void bindClickListeners() {
        actionButton_AddUser.setOnClickListener(this);
        actionButton_ScanReaderQR.setOnClickListener(this);
    }

    @Override
    public boolean isBookingListShown() {
        return bookingRecyclerView.isShown();
    }

    @Override
    public void closeScreen() {
        finish();
        // The transition is overridden right after finish() so the exit uses the slide animations.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public void openSearch() {
        // Code To open Search View
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The circular reveal needs Lollipop; older versions just show the search toolbar
            // without hiding the main one.
            revealSearchToolbar(searchToolbar.getId(), 1, true, true);
        } else {
            searchToolbar.setVisibility(View.VISIBLE);
        }
        // Expanding the filter item fires the expand listener set in setupSearchToolbar(), which
        // clears the query and focuses the search field.
        filterSearchItem.expandActionView();
    }

    @Override
    public void closeSearch() {
        // On older versions only the search toolbar is hidden, because openSearch() never hid the
        // main toolbar on that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            revealSearchToolbar(searchToolbar.getId(), 1, true, false);
        } else {
            searchToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        errorSubtitle.setText(errorMessage);
    }

    @Override
    public void startQrScan() {
        // Only asks for the camera permission; the scanner opens later, when the presenter reacts
        // to the granted callback.
        qrScanHelper.requestCameraPermission();
    }

    @Override
    public void openQrScanner() {
        // The lesson's schedule id goes to the scanner, and its result comes back through
        // onActivityResult.
        CheckinScanQRActivity.start(this, QR_REQUEST_CODE, lesson.getScheduleId());
    }

    @Override
    public void showQrPermissionMessage() {
        Toast.makeText(this, R.string.btn_manual_access_qr_permission_msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        qrScanHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether to reload depends only on the scanner's static scanInProgress flag, not on the
        // request or result code.
        if (CheckinScanQRActivity.scanInProgress) {
            presenter.reloadLesson();
        }
    }

    @Override
    public void onPermissionGranted() {
        presenter.onPermissionGranted();
    }

    @Override
    public void onPermissionDenied() {
        presenter.onPermissionDenied();
    }

    @Override
    public void onClick(View view) {
        // Both floating buttons share this listener, so the presenter tells them apart by view id.
        presenter.onActionButtonClicked(view.getId());
    }

    /**
     * Wired by the binding class through a debouncing listener; this path goes straight to the
     * permission request without the presenter.
     */
    @OnClick(R.id.ic_scan_qr)
    public void onClickScanQR() {
        startQrScan();
    }

    @Override
    public void onMemberClick(MemberSummary member) {
        presenter.bookMember(member);
    }

    @Override
    public void onBookingClick(BookingItem item) {
        presenter.onBookingSelected(item);
    }


    private void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    private void setupAdapters() {
        setupBookingList();
        setupMemberList();
    }

    private void setupBookingList() {
        // The sorted adapter keeps bookings in bookingComparator order, which is by name.
        bookingAdapter = new BookingSortedAdapterV2(this,bookingComparator);
        bookingAdapter.setItemClickListener(this);
        bookingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        bookingRecyclerView.setHasFixedSize(true);
        bookingRecyclerView.addItemDecoration(new DividerItemDecoration2(this));
        bookingRecyclerView.setAdapter(bookingAdapter);
    }

    private void setupMemberList() {
        memberAdapter = new MemberAdapterV2(this);
        memberAdapter.setListener(this);
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        membersRecyclerView.setHasFixedSize(true);
        membersRecyclerView.addItemDecoration(new DividerItemDecoration2(this));
        membersRecyclerView.setAdapter(memberAdapter);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras at all, every field keeps its default and the check below closes the
        // screen.
        if (extras != null) {
            lesson = extras.getParcelable(EXTRA_LESSON_PARAMS);
            date = extras.getString(EXTRA_DATE_PARAMS);
            year = extras.getInt(EXTRA_YEAR, -1);
            month = extras.getInt(EXTRA_MONTH, -1);
            day = extras.getInt(EXTRA_DAY, -1);
        }
        // A missing value leaves a field null or -1, so any one absent extra closes the screen. A
        // month of 0 passes the check.
        if (lesson == null || date == null || year == -1 || month == -1 || day == -1) {
            finish();
        }
    }

    private void setupToolbars() {
        setupTitle();
        setupActionBar();
        setupSearchToolbar();
    }

    private void setupTitle() {
        TextView title = (TextView) toolbar.findViewById(R.id.generic_toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        // The title text is upper-cased with the default locale.
        title.setText(getString(R.string.txt_checkin_option).toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The built-in title is blanked so only the custom title TextView is shown once the
        // toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() can return null, so the back arrow is set only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setupSearchToolbar() {
        // Without the search toolbar in the layout, searchView and filterSearchItem stay null.
        if (searchToolbar != null) {
            // Inflate a menu to be displayed in the toolbar
            searchToolbar.inflateMenu(R.menu.menu_search_booking_selection);
            searchMenu = searchToolbar.getMenu();
            // Navigation closes the search toolbar
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeSearch();
                }
            });
            // Setup search item expand and collapse
            filterSearchItem = searchMenu.findItem(R.id.action_filter_search);
            MenuItemCompat.setOnActionExpandListener(filterSearchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // The query is emptied without submitting, then the field is expanded and
                    // focused so typing can start at once.
                    searchView.setQuery("", false);
                    searchView.setIconified(false);
                    searchView.setFocusable(true);
                    searchView.requestFocusFromTouch();
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search item restores the full booking list through the
                    // presenter.
                    presenter.onBookingsReset();
                    return true;
                }
            });
            setupSearchView(searchMenu);
        }
    }

    private void setupSearchView(Menu searchMenu) {
        // Same menu item as filterSearchItem; its action view is the SearchView that gets styled
        // here.
        searchMenuItem = searchMenu.findItem(R.id.action_filter_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
        // These ids belong to the appcompat SearchView's own layout and are used to restyle its
        // icons and text field.
        ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
        EditText searchPlate = (EditText) searchView.findViewById(R.id.search_src_text);
        searchPlate.setHint(getString(R.string.booking_selection_activity_search_member_hint));
        searchPlate.setHintTextColor(Color.DKGRAY);
        searchPlate.setTextColor(Color.DKGRAY);
        AppUtils.applyTradeGothic(getApplicationContext(), searchPlate);
        // Submit and each text change both go to the presenter, so the list filters on every
        // keystroke; returning true marks the event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.onSearchQueryChanged(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                presenter.onSearchQueryChanged(newText);
                return true;
            }
        });
    }

    /**
     * Plays a circular reveal or hide on the search toolbar and swaps the main toolbar's
     * visibility around it. Callers pass TOUCH_TARGET 1 and useOffSet true.
     */
    @SuppressLint("PrivateResource")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void revealSearchToolbar(int searchToolbarId, int TOUCH_TARGET, boolean useOffSet, final boolean isVisible) {
        /* View reference of the search toolbar */
        final View view = findViewById(searchToolbarId);

        //get the final radius for the clipping circle
        int width = toolbarWidth;
        // Because of operator precedence this subtracts T*A minus A/2, where A is the minimum
        // action button width. With a width of 1080 px, A of 48 px and T of 1, the centre x
        // becomes 1080 - (48 - 24) = 1056.
        if (TOUCH_TARGET > 0) {
            width -= TOUCH_TARGET * getResources().getDimensionPixelSize(
                    R.dimen.abc_action_button_min_width_material) - getResources().
                    getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2;

        }
        // The overflow button width is taken off as well; with 36 px, the 1056 from the example
        // above becomes 1020.
        if (useOffSet)
            width -= getResources().
                    getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        // The circle is centred vertically on the search toolbar.
        int cy = view.getHeight() / 2;

        Animator anim;

        // The same x value serves as both the circle's centre and its radius, growing from 0 when
        // showing and shrinking to 0 when hiding.
        if (isVisible)
            anim = ViewAnimationUtils.createCircularReveal(view, width, cy, 0, width);
        else
            anim = ViewAnimationUtils.createCircularReveal(view, width, cy, width, 0);

        //Hide the search toolbar after the reveal animation ends
        anim.setDuration(220);
        // The listener acts only on hide: the search toolbar disappears and the main toolbar
        // returns once the circle has closed.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isVisible) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // When showing, the views are swapped before the animation starts, because the reveal is
        // drawn on the search toolbar and it must already be visible.
        if (isVisible) {
            toolbar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        anim.start();
    }

    private void setupLayoutListener() {
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // The listener removes itself on its first call, so the width is read once;
                    // the older removal method serves versions before Jelly Bean.
                    @Override
                    public void onGlobalLayout() {
                        // remove the observer so that it doesn't be called over and over
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // The toolbar has been measured by this point, so getWidth() returns its
                        // real width for revealSearchToolbar().
                        toolbarWidth = toolbar.getWidth();
                    }
                });
    }

}
