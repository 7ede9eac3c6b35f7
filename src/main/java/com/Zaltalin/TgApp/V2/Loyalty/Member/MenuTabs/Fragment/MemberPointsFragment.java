/*
 * Shows the member loyalty area as four swipeable pages: points summary, menu options, rewards and
 * history. Each page has an icon tab in a custom TabLayout. onCreateView binds the tab strip,
 * looks up the pager and builds the tinted icons. It then creates the four child fragments and
 * wires the adapter, the tabs and this listener. Selecting a tab moves the pager, recolours the
 * old and new icons and logs one analytics event per tab position. The static viewPager is set in
 * onCreateView and read in onTabSelected. Icons must exist before setupViewPager attaches them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment.TabHistoryFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Fragment.TabMenuOptionsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Fragment.TabRewardsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Fragment.TabSummaryPointsFragment;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.MemberPointsView;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MemberPointsFragment
    extends Fragment implements TabLayout.OnTabSelectedListener, MemberPointsView
{
    /**
     * Filled by MemberPointsFragment_ViewBinding when bindViews runs, and set back to null when
     * onDestroyView unbinds.
     */
    @BindView(R.id.tabs)
    CustomTabLayout tabs;

    /**
     * Static, so every instance shares it; each onCreateView overwrites it with the pager of the
     * newest view.
     */
    public static ViewPager viewPager;

    /**
     * Holds the binding created in bindViews so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    // ===============================================================================
    // PRIVATE VARIABLES
    // ===============================================================================
    private static final int  TAB_SUMMARY = 0;
    /**
     * Together with TAB_SUMMARY, these are list indices in createTabFragments, case labels in
     * trackTabEvent and tab indices 0–3 in setupViewPager, so all three places rely on the same
     * order.
     */
    private static final int  TAB_MENU_OPTIONS = 1;
    private static final int  TAB_REWARDS = 2;
    private static final int  TAB_HISTORY = 3;
    /**
     * Created in initTabIcons and handed to the tabs in setupViewPager; later tints change these
     * same drawables through tab.getIcon().
     */
    private              Drawable summaryIcon;
    private              Drawable menuOptionsIcon;
    private              Drawable rewardsIcon;
    private              Drawable historyIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Logs the summary event at creation, because the pager opens on position 0 before any tab
        // selection is reported.
        trackTabEvent(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate( R.layout.fragment_member_points_loyalti, container, false );
        // Binding must come first so that tabs is set before setupViewPager uses it.
        bindViews(view);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        initTabIcons();
        createTabFragments();
        return view;
    }
    @Override
    public void bindViews(View view)
    {
        try
        {
            unbinder = ButterKnife.bind( this, view );
        }
        catch( Exception e )
        {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    @Override
    public void initTabIcons()
    {
        // The selected colour goes to the summary icon and the normal colour to the other three,
        // matching the pager's starting page 0.
        int colorSelected = ContextCompat.getColor( getContext(), R.color.bg_title_dark_gray );
        int colorNormal = ContextCompat.getColor( getContext(), R.color.bg_subtitle_dark_gray );
        summaryIcon = ContextCompat.getDrawable( getContext(), R.drawable.ic_summary_tab_points );
        menuOptionsIcon = ContextCompat.getDrawable( getContext(), R.drawable.ic_menu_options_tab_points );
        rewardsIcon = ContextCompat.getDrawable( getContext(), R.drawable.ic_cup_tab_points );
        historyIcon = ContextCompat.getDrawable( getContext(), R.drawable.ic_history_tab_points );
        summaryIcon.setColorFilter( colorSelected, PorterDuff.Mode.SRC_ATOP );
        menuOptionsIcon.setColorFilter( colorNormal, PorterDuff.Mode.SRC_ATOP );
        rewardsIcon.setColorFilter( colorNormal, PorterDuff.Mode.SRC_ATOP );
        historyIcon.setColorFilter( colorNormal, PorterDuff.Mode.SRC_ATOP );
    }

    @Override
    public void createTabFragments()
    {
        // Inserting at indices 0, 1, 2, 3 in rising order is the same as appending, so list order
        // becomes page order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        TabSummaryPointsFragment tabSummaryPointsFragment = new TabSummaryPointsFragment();
        TabMenuOptionsFragment tabMenuOptionsFragment = new TabMenuOptionsFragment();
        TabRewardsFragment tabRewardsFragment = new TabRewardsFragment();
        TabHistoryFragment tabHistoryFragment = new TabHistoryFragment();
        fragments.add( TAB_SUMMARY, tabSummaryPointsFragment );
        fragments.add( TAB_MENU_OPTIONS, tabMenuOptionsFragment );
        fragments.add( TAB_REWARDS, tabRewardsFragment );
        fragments.add( TAB_HISTORY, tabHistoryFragment );
        setupViewPager( viewPager, fragments );
    }

    @Override
    public void setupViewPager(ViewPager viewPager, ArrayList<Fragment> fragmentList)
    {
        try
        {
            // Uses the child fragment manager because the pages are nested inside this fragment.
            viewPager.setAdapter( new TabsPagerAdapter( getChildFragmentManager(), fragmentList ) );
            // setupWithViewPager builds one tab per adapter page, so tabs 0–3 exist for the
            // getTabAt calls below. The adapter gives no page titles, so the tabs carry only these
            // icons.
            tabs.setupWithViewPager( viewPager );
            tabs.getTabAt( 0 ).setIcon( summaryIcon );
            tabs.getTabAt( 1 ).setIcon( menuOptionsIcon );
            tabs.getTabAt( 2 ).setIcon( rewardsIcon );
            tabs.getTabAt( 3 ).setIcon( historyIcon );
            // From here on, user selections come back through onTabSelected and onTabUnselected.
            tabs.addOnTabSelectedListener( this );
        }
        catch( Exception e )
        {
            // Any failure here, such as tabs being null after a failed bind, is only logged, and
            // the pager may be left partly set up.
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    @Override
    public void tintSelectedIcon(TabLayout.Tab tab)
    {
        int color = ContextCompat.getColor( getContext(), R.color.bg_title_dark_gray );
        // SRC_IN replaces the colour of the icon's opaque pixels with the dark title colour.
        tab.getIcon().setColorFilter( color, PorterDuff.Mode.SRC_IN );
    }

    @Override
    public void tintUnselectedIcon(TabLayout.Tab tab)
    {
        int color = ContextCompat.getColor( getContext(), R.color.bg_subtitle_dark_gray );
        tab.getIcon().setColorFilter( color, PorterDuff.Mode.SRC_IN );
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
        // For example, tapping the rewards tab gives position 2: the pager shows page 2, the icon
        // turns dark and the Recompensas event is logged.
        viewPager.setCurrentItem( tab.getPosition() );
        tintSelectedIcon( tab );
        trackTabEvent( tab.getPosition() );
    }

    private void trackTabEvent(int position)
    {
        // Positions outside 0–3 match no case and log nothing.
        switch( position )
        {
            case TAB_SUMMARY:
                ClassApplication.getInstance().logEvent("Evnt_Tab_LoyaltyScreen_Puntos",null);
                break;
            case TAB_MENU_OPTIONS:
                ClassApplication.getInstance().logEvent("Evnt_Tab_LoyaltyScreen_Invita",null);
                break;
            case TAB_REWARDS:
                ClassApplication.getInstance().logEvent("Evnt_Tab_LoyaltyScreen_Recompensas",null);
                break;
            case TAB_HISTORY:
                ClassApplication.getInstance().logEvent("Evnt_Tab_LoyaltyScreen_HistorialPuntos",null);
                break;
        }
    }

    /**
     * Tapping the current tab again changes nothing and logs no event.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        tintUnselectedIcon( tab );
    }

    @Override
    public void onDestroyView()
    {
        // Clears the bound tabs field before the base class tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }

    public class TabsPagerAdapter
        extends FragmentPagerAdapter
    implements CountProvider
    {
        /**
         * The same list instance built in createTabFragments; its order is the page order.
         */
        private ArrayList<Fragment> fragments;

        public TabsPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentList)
        {
            super( fragmentManager );
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Returns the prebuilt fragment for the page; a position outside the list throws
            // IndexOutOfBoundsException.
            return fragments.get( position );
        }

        @Override
        public int getViewType(int position)
        {
            // Returns the page count (4) whatever the position.
            return fragments.size();
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }
    }
    // ===============================================================================
    // OVERRIDE METHODS
    // =======================

    @Override
    public void onDetach()
    {
        // After the base detach, reflection finds the support Fragment's private
        // mChildFragmentManager and sets it to null on this instance. If the field is missing or
        // cannot be accessed, the wrapped RuntimeException is thrown out of onDetach.
        super.onDetach();

        try
        {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        }
        catch (NoSuchFieldException e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
    }
}
