/*
 * Drives the app under Robolectric the way a user does, from the launcher activity to whichever
 * screen it ends on. launch and settle start each activity the program asks for, building it from
 * a Parcel copy of its intent that the watch monitor recorded at start time. Between steps, serve
 * runs every service the app has started. The tap helpers (pickCentre, loginScreen, login,
 * memberHome, staffHome, open, tab) all go through touch and draw. touch sends a down/up pair at
 * the centre of a view's visible rectangle, and draw renders frames so drawers and pagers move.
 * The watched instrumentation and the DELIVERED map are shared by every call, and watch must run
 * before a screen starts for its intent to be copied then.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreen;
import com.proyecto.mygofit.R;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: runs the program from its start as a user does. The launcher screen of the
 * manifest (the chain's centres), then each screen the program starts, until none comes for a
 * while; a centre picked opens the club home, whose drawer header leads to the login screen;
 * menu entries are tapped in the main screen's drawers.
 */
public final class ProgramStart {

    /**
     * The instrumentation that the monitor was added to; comparing against it by identity gives
     * each new instrumentation exactly one monitor.
     */
    private static Instrumentation watched;
    /**
     * Keys are compared by identity, so the exact Intent object reported as started finds its own
     * copy even when another intent carries the same content. delivered removes entries as they
     * are used, and watch clears them when the instrumentation changes.
     */
    private static final Map<Intent, Intent> DELIVERED = new IdentityHashMap<>();

    /**
     * Only static helpers, so no instances are made.
     */
    private ProgramStart() {
    }

    /**
     * From now on each screen the program starts is copied as a device copies it: through a
     * Parcel, when it is started (what the starting screen changes afterwards doesn't reach it).
     */
    public static void watch() {
        // settle calls this on every pass, so the identity check keeps monitors from piling up on
        // one instrumentation.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        if (instrumentation != watched) {
            watched = instrumentation;
            // Copies recorded under a previous instrumentation are dropped, so they can't be
            // handed to this one's screens.
            DELIVERED.clear();
            instrumentation.addMonitor(new Instrumentation.ActivityMonitor() {
                @Override
                public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                    // The copy is taken at the moment of starting. Changes the starting screen
                    // makes to the same Intent object afterwards therefore don't show in what the
                    // new screen receives. Returning null lets the start go ahead unanswered.
                    DELIVERED.put(intent, copy(intent));
                    return null;
                }
            });
        }
    }

    /** The intent a started screen receives: the copy made when it was started (see watch), else one made now. */
    public static Intent delivered(Intent started) {
        // Removing the entry means each recorded copy is used only once. When the monitor never
        // saw this start, a copy made now is returned instead.
        Intent copy = DELIVERED.remove(started);
        return copy != null ? copy : copy(started);
    }

    /** The intent written to a Parcel and read back, as a device carries it from one screen to the next. */
    public static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read must start where the write began; without resetting the position,
        // createFromParcel would read from the end of the data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy has already been read out, so the parcel can go back to its pool.
        parcel.recycle();
        return copy;
    }

    /** Starts the stand-in backend and the launcher screen; returns the screen the program settles on. */
    public static Activity launch() throws Exception {
        // The backend runs before the splash asks the club anything. The launch intent resolves
        // the manifest's launcher activity, and settle then follows it to the centre list, or to
        // the club home when a session is saved.
        HealthHost.startBackend();
        watch();
        android.app.Application app = RuntimeEnvironment.getApplication();
        return settle(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /**
     * Follows the screens the program starts from this one until none comes for a while; the
     * splash screen, which waits 2 s on a timer thread and then asks the club, always leads on:
     * it is waited for up to 20 s (a loaded machine answers late). The main looper's clock runs with it.
     */
    public static Activity settle(Activity current) throws Exception {
        watch();
        // last is reset at every new screen, so the wait runs from the last start, not from the
        // beginning.
        long last = System.currentTimeMillis();
        // The limit follows the current screen. While the splash is current, up to 20000 ms may
        // pass; once it has led on, 800 ms with no new start ends the loop.
        while (System.currentTimeMillis() - last < (current instanceof SplashScreen ? 20000 : 800)) {
            // Each pass advances the main looper's clock by 20 ms, and the 20 ms sleep below gives
            // background threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Starts from the activity itself are checked first, then starts made through the
            // application context, which are listed on the application.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // start needs a class name, so an intent without a component is passed over.
            if (next != null && next.getComponent() != null) {
                // The new screen is built from the copy delivered for that intent, not from the
                // object the program still holds.
                current = start(delivered(next));
                last = System.currentTimeMillis();
            }
            // Services are run on every pass, so work a new screen asks for is done while its
            // quiet time is being measured.
            serve();
            Thread.sleep(20);
        }
        return current;
    }

    /**
     * Runs each service the program has started, as a device does: created, then started, so that
     * an IntentService hands the intent to its own worker thread (onHandleIntent off the main thread).
     * The ads identifier service that the Facebook SDK binds (AttributionIdentifiers: Play services'
     * package, no component), which Robolectric lists among the started ones, is no service of the
     * app: as on a device without it, nothing runs.
     */
    @SuppressWarnings("unchecked")
    public static void serve() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each call takes the next started intent off Robolectric's list. The loop therefore runs
        // each started service once and stops when the list is empty.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent() == null) {
                continue; // the ads identifier service the Facebook SDK binds: no service of the app
            }
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
            // create is called before startCommand(flags 0, start id 1), the order a device uses;
            // every service is given the start id 1.
            Robolectric.buildService(type, started).create().startCommand(0, 1);
        }
    }

    /**
     * Builds the activity class named by the intent's component and runs it through setup, which
     * takes it to the resumed, visible state. The component must not be null.
     */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * From the start, picks the centre at this position of the chain's list, taps the club home's
     * member header in the club drawer and types the e-mail and password into the login screen it
     * opens; taps the member (or staff) login.
     */
    public static Activity login(String user, String password, boolean staff, int centre) throws Exception {
        // Whatever login leads to, settle returns it: an ad, a tutorial, the password-change
        // screen, or the login screen itself when the login fails.
        Activity login = loginScreen(centre);
        ((EditText) login.findViewById(R.id.et_email)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        touch(login.findViewById(staff ? R.id.btn_login_staff : R.id.btn_login_users));
        return settle(login);
    }

    /** From the start at the chain's first centre, types the e-mail and password and taps the member (or staff) login. */
    public static Activity login(String user, String password, boolean staff) throws Exception {
        // Position 0 is the first row of the centre list.
        return login(user, password, staff, 0);
    }

    /** From the start, picks the centre at this position of the chain's list: the main screen on the club home. */
    public static MainActivity clubHome(int centre) throws Exception {
        // The cast fails with ClassCastException when picking the centre ends anywhere but the
        // main screen.
        return (MainActivity) pickCentre(launch(), centre);
    }

    /** From the start, picks the centre at this position and taps the member header of the club drawer: the login screen. */
    public static Activity loginScreen(int centre) throws Exception {
        MainActivity club = clubHome(centre);
        // drawer opens the left drawer first, because touch fails on a header that isn't shown;
        // index 0 is the drawer's first header.
        touch(drawer(club, R.id.nav_view_left).getHeaderView(0));
        return settle(club);
    }

    /** Taps the row at this position of a centre list (the chain's centres at the start, a partner link's centres). */
    public static Activity pickCentre(Activity centres, int position) throws Exception {
        // The centre list is the ListView list_centros on the screen passed in.
        touchRow((android.widget.ListView) centres.findViewById(R.id.list_centros), position);
        return settle(centres);
    }

    /** Scrolls the list to the row at this position, as a user does, and touches it. */
    public static void touchRow(android.widget.AbsListView list, int position) throws Exception {
        touch(row(list, position));
    }

    /** The row at this position of a list, scrolled to as a user scrolls and laid out: the view a finger touches. */
    public static View row(android.widget.AdapterView<?> list, int position) {
        // setSelection scrolls the list toward the row, and the frames that follow lay it out.
        list.setSelection(position);
        frames(5);
        // Children are counted from the first visible row. For example, position 7 with first
        // visible position 5 gives child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the close mark of the screen (the ad and the tutorial pages shown after a login). */
    public static Activity close(Activity screen) throws Exception {
        touch(screen.findViewById(R.id.iv_closeView));
        return settle(screen);
    }

    /** Member ana logs in from the start at her first centre, closes the ad and the tutorial: the main screen. */
    public static MainActivity memberHome() throws Exception {
        // The casts hold only when exactly two close taps follow this login before the main screen
        // shows.
        return (MainActivity) close(close(login("ana@club.test", "ana2026", false)));
    }

    /** Staff laura logs in from the start at her first centre and closes the staff tutorial: the main screen. */
    public static MainActivity staffHome() throws Exception {
        // Staff get a single screen to close before the main screen.
        return (MainActivity) close(login("laura", "4321", true));
    }

    /**
     * Opens a drawer of the main screen with the control that shows for it (the toolbar's up mark for
     * the start drawer, the menu_main2 mark for the end drawer), then touches the entry; returns the
     * fragment it shows (a screen it starts is left to settle). Fails when no shown control opens it.
     */
    public static Fragment open(MainActivity main, int drawerId, int menuItemId) throws Exception {
        // The drawer's first child is taken as its list of entries, and drawer() has already
        // opened it so the rows are laid out.
        android.support.v7.widget.RecyclerView entries = (android.support.v7.widget.RecyclerView) drawer(main, drawerId).getChildAt(0);
        View entry = null;
        // At most 10 passes of half the list's height each. With a height of 800 px that searches
        // up to 4000 px of entries.
        for (int scrolls = 0; entry == null && scrolls < 10; scrolls++) {
            for (int i = 0; i < entries.getChildCount(); i++) {
                View row = entries.getChildAt(i);
                // Only menu item rows that are shown can match, so headers, separators and hidden
                // rows are skipped.
                if (row instanceof android.support.v7.view.menu.MenuView.ItemView && row.isShown()
                        && ((android.support.v7.view.menu.MenuView.ItemView) row).getItemData().getItemId() == menuItemId) {
                    entry = row;
                }
            }
            if (entry == null) {
                entries.scrollBy(0, entries.getHeight() / 2);
                // The list lays out the rows it scrolled to only while frames are drawn.
                draw(main, 5);
            }
        }
        if (entry == null) {
            throw new AssertionError("the drawer shows no entry " + main.getResources().getResourceEntryName(menuItemId));
        }
        touch(entry);
        // 40 frames of 20 ms give 800 ms of looper clock for the drawer to close and the fragment
        // change to run.
        for (int i = 0; i < 40; i++) {
            draw(main, 1); // the drawer closes as it is drawn
            Thread.sleep(20);
        }
        // When the entry starts a screen instead of a fragment, this is still whichever fragment
        // content_frame holds.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * A screen that only the member drawer opens (the timetable with booking, the training calendar,
     * "Premios"): the member has no control that opens that drawer, so the program doesn't start it
     * (README). As the tests of the other unstarted screens open theirs as their caller would, this
     * runs that drawer entry as the drawer does; returns the fragment it shows.
     */
    public static Fragment unstarted(MainActivity main, int menuItemId) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItemId, 0);
        // No drawer moves here, so the looper is only idled, for the same 40 steps of 20 ms as
        // open.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Taps the home screen's tab at this position. The pager moves to its page as frames are drawn
     * (computeScroll), and the host lays screens out but draws none: frames are drawn here for the
     * pager's longest settle (600 ms), so the page is reached and the pages left behind dropped.
     */
    public static void tab(MainActivity main, int position) throws Exception {
        // Searches the whole window for the tab strip.
        tab(main.getWindow().getDecorView(), position);
    }

    /** Touches the tab at this position of the tab strip (R.id.tabs) in this view, and draws the frames its pager moves in. */
    public static void tab(View screen, int position) throws Exception {
        // The tabs view holds the strip as its first child, and the strip's children are the tabs
        // in order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(0);
        touch(strip.getChildAt(position));
        // 40 frames of 20 ms give 800 ms, more than the pager's 600 ms settle.
        draw(screen, 40);
    }

    /**
     * Draws the activity's whole window.
     */
    private static void draw(Activity screen, int count) {
        draw(screen.getWindow().getDecorView(), count);
    }

    /**
     * Draws this many frames of the view's window, running the main looper's clock between them:
     * pagers and drawers move only while drawn (computeScroll), and the host draws no frame itself.
     */
    public static void draw(View view, int count) {
        // The bitmap takes the window's size. A window that hasn't been laid out has zero size,
        // and Bitmap.createBitmap throws on that.
        View window = view.getRootView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            window.draw(frame);
            // Each frame advances the clock 20 ms, so scrolls driven by time step forward between
            // draws.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Opens the drawer of the main screen by touching the control that shows for it, as
     * MainActivity.onOptionsItemSelected joins them: the toolbar's up mark opens the start drawer,
     * the menu_main2 mark the end one. Fails when that control isn't shown or the drawer stays shut.
     */
    private static NavigationView drawer(MainActivity main, int drawerId) throws Exception {
        NavigationView drawer = main.findViewById(drawerId);
        android.support.v7.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The drawer's gravity is resolved left-to-right and masked to its horizontal part. For
        // example, START becomes LEFT and takes the up mark, while END becomes RIGHT.
        int side = android.view.Gravity.getAbsoluteGravity(((android.support.v4.widget.DrawerLayout.LayoutParams)
                drawer.getLayoutParams()).gravity, View.LAYOUT_DIRECTION_LTR) & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        // Any side other than LEFT is opened through the menu_main2 action mark.
        View control = side == android.view.Gravity.LEFT ? upMark(toolbar) : actionMark(toolbar, R.id.menu_main2);
        if (control == null) {
            throw new AssertionError("no control shows that opens " + main.getResources().getResourceEntryName(drawerId));
        }
        touch(control);
        // 30 frames, or 600 ms of clock, for the drawer to slide open before its state is checked.
        draw(main, 30);
        if (!((android.support.v4.widget.DrawerLayout) drawer.getParent()).isDrawerOpen(drawer)) {
            throw new AssertionError(main.getResources().getResourceEntryName(drawerId) + " stays shut");
        }
        return drawer;
    }

    /** The toolbar's up mark (its navigation button), when it shows one. */
    private static View upMark(android.support.v7.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is the ImageButton holding the very same drawable object as
            // the toolbar's navigation icon. Without that icon, null is returned.
            if (toolbar.getNavigationIcon() != null && child instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        return null;
    }

    /** The toolbar's action mark of this menu item, when the menu shows it. */
    private static View actionMark(View view, int itemId) {
        // Depth first: an item view either matches the id or ends that branch, and its children
        // aren't searched.
        if (view instanceof android.support.v7.view.menu.MenuView.ItemView) {
            android.support.v7.view.menu.MenuItemImpl item = ((android.support.v7.view.menu.MenuView.ItemView) view).getItemData();
            return item != null && item.getItemId() == itemId ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = actionMark(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home screen's settings tab, then the row at this position; returns the screen it starts. */
    public static Activity settingsRow(MainActivity main, int position) throws Exception {
        // Position 2 is the third tab.
        tab(main, 2);
        android.widget.ListView rows = null;
        // Waits up to 100 steps of 20 ms until the list exists and has more rows than the
        // position; position 3, for example, needs at least 4 rows.
        for (int i = 0; i < 100 && (rows == null || rows.getAdapter() == null || rows.getAdapter().getCount() <= position); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            // Looked up again on every step, because the page's views may not exist until the
            // pager has built them.
            rows = main.findViewById(R.id.lv_configuration);
        }
        touchRow(rows, position);
        return settle(main);
    }

    /** Another member of the data file logs in from the start at the first centre and closes what opens before the main screen. */
    public static MainActivity memberHome(String user, String password) throws Exception {
        return memberHome(user, password, 0);
    }

    /** A member of the data file logs in from the start at the centre at this position and closes what opens before the main screen. */
    public static MainActivity memberHome(String user, String password, int centre) throws Exception {
        Activity screen = login(user, password, false, centre);
        // Closes up to three screens, stopping as soon as the main screen shows; the cast fails if
        // it never does.
        for (int i = 0; i < 3 && !(screen instanceof MainActivity); i++) {
            screen = close(screen);
        }
        return (MainActivity) screen;
    }

    /** Another staff member of the data file logs in from the start at the first centre and closes the staff tutorial. */
    public static MainActivity staffHome(String user, String password) throws Exception {
        // Position 0 is the first centre.
        return staffHome(user, password, 0);
    }

    /** A staff member of the data file logs in from the start at the centre at this position and closes the staff tutorial. */
    public static MainActivity staffHome(String user, String password, int centre) throws Exception {
        return (MainActivity) close(login(user, password, true, centre));
    }

    /**
     * New member bruno logs in from the start at his centre, closes the ad and the tutorial and
     * accepts the terms the main screen asks for: the screen the program opens next (his induction).
     */
    public static Activity newMember() throws Exception {
        MainActivity main = memberHome("bruno@club.test", "bruno2026");
        // The latest dialog is the one the main screen showed last, and btn_ok is the accept
        // control inside it.
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        return settle(main);
    }

    /**
     * Taps a view as a finger does: brings it into sight as a user scrolls to it, then touches down
     * and up at the centre of what shows of it, through its window (the view on top there gets the
     * touch). Fails when the view isn't shown or nothing of it is drawn (no size, off the window).
     */
    public static void touch(View view) throws Exception {
        // The view is laid out before its size is read for the rectangle.
        frames(5);
        // immediate is true, so scrolling parents jump to show the whole view instead of
        // animating.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frames(5);
        Rect shown = new Rect();
        // getGlobalVisibleRect gives only the part inside the window. A clipped or zero-size view
        // leaves it empty, and the touch fails here.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("nothing to touch: " + (view.getId() == View.NO_ID ? view.toString()
                    : view.getResources().getResourceEntryName(view.getId())) + " is "
                    + (view.isShown() ? view.getWidth() + "x" + view.getHeight() + " and not drawn" : "not shown"));
        }
        long now = SystemClock.uptimeMillis();
        // Both events hit the centre of the shown part. For example, the rectangle
        // (100,200)-(300,260) gives the point (200,230). The up event comes 60 ms after the down.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        // Dispatching from the root lets normal hit testing choose the view on top at that point.
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // a list row takes the tap once its pressed state has shown
        frames(5 + android.view.ViewConfiguration.getPressedStateDuration() / 20);
    }

    /** Taps the text a user reads on this screen (or dialog): the shown text view that reads it, in any case. */
    public static void tap(View screen, String text) throws Exception {
        // Hidden views are never matched, so text that is present but not shown can't be tapped.
        View reading = reading(screen, text);
        if (reading == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        touch(reading);
    }

    /** Taps the text a user reads on this screen. */
    public static void tap(Activity screen, String text) throws Exception {
        // Searches the activity's whole window.
        tap(screen.getWindow().getDecorView(), text);
    }

    /**
     * Depth first in child order, returning the first match. A hidden view's subtree is skipped
     * whole, and text is trimmed and compared ignoring case.
     */
    private static View reading(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = reading(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper's clock for this many frames (layout and posted taps). */
    private static void frames(int count) {
        // Advances the clock 20 ms per frame without drawing, so pagers and drawers don't move
        // here.
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }
}
