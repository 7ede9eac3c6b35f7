/*
 * Hosts a three-page ViewPager (user, activity and settings) linked to a CustomTabLayout.
 * onCreateView inflates and binds the layout, tints the tab icons, takes any PUSH_TYPE from the
 * arguments and starts HomePresenterImpl with this fragment as its TabViewController. onViewReady
 * then attaches the pager and icons. Selecting a tab moves the pager, retints the icons, logs an
 * analytics event and, on the activity tab, asks the presenter to check sign-in. pendingPushType
 * is shared between onCreateView and TabPagerAdapter.getItem, which hands it to the first home
 * page built and then resets it.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.Zaltalin.TgApp.V2.MyActivity.Fragment.MyActivityFragmentV2;
import com.Zaltalin.TgApp.V2.MyActivity.Services.SyncDataFitService;
import com.Zaltalin.TgApp.HomePresenterImpl;
import com.Zaltalin.TgApp.HomePresenter;
import com.Zaltalin.TgApp.TabViewController;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

public class HomeFragment extends Fragment
    implements TabLayout.OnTabSelectedListener,
    TabViewController {

  // -------------------------------------------------------------------------------------------
  // Constants
  // -------------------------------------------------------------------------------------------

  private static final int TAB_HOME = 0;
  /**
   * Tab indices must match the cases in TabPagerAdapter.getItem. TAB_COUNT is the page count that
   * getCount reports.
   */
  private static final int TAB_ACTIVITY = 1;
  private static final int TAB_CONFIGURATION = 2;
  private static final int TAB_COUNT = 3;

  // -------------------------------------------------------------------------------------------
  // Fields
  // -------------------------------------------------------------------------------------------

  private HomePresenter presenter;
  private Unbinder unbinder;
  /**
   * Loaded and tinted in loadTabIcons before any tabs exist, then applied by setTabIcons.
   */
  private Drawable userIcon;
  private Drawable activityIcon;
  private Drawable configurationIcon;

  // -------------------------------------------------------------------------------------------
  // UI
  // -------------------------------------------------------------------------------------------

  @BindView(R.id.pager) ViewPager pager;
  @BindView(R.id.tabs) CustomTabLayout tabs;

  // -------------------------------------------------------------------------------------------
  // Life Cycle
  // -------------------------------------------------------------------------------------------

  private int pendingPushType = 0;

  @Override public void onCreate(@Nullable Bundle args) {
    super.onCreate(args);

    // Logged once per fragment creation, not again each time the view is recreated.
    ClassApplication.getInstance().logEvent("View_HomeScreen", null);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
    View view = createView(inflater, container);
    bindView(view);
    loadTabIcons();

    // A push type in the arguments is held until the home tab page is built, and removed from
    // them, so a recreated view does not hold it again.
    Bundle bundle = getArguments();
    if (bundle != null) {
      // getInt returns 0 when the key is absent, the same value getItem treats as no pending push.
      pendingPushType = bundle.getInt("PUSH_TYPE");
      bundle.remove("PUSH_TYPE");
    }

    presenter = new HomePresenterImpl(this);
    presenter.start();
    return view;
  }

  @Override public View createView(LayoutInflater inflater, ViewGroup container) {
    View view;
    try {
      view = inflater.inflate(R.layout.fragment_home_v2, container, false);
    } catch (Exception exception) {
      Log.e("tg-android", "Generic exception", exception);
      view = inflater.inflate(R.layout.fragment_home_v2, container, false);
    }
    return view;
  }

  @Override public void bindView(View view) {
    try {
      unbinder = ButterKnife.bind(this, view);
    } catch (Exception exception) {
      Log.e("tg-android", "Generic exception", exception);
    }
  }

  @Override public void onViewReady() {
    attachPager(pager);
  }

  @Override public void attachPager(ViewPager pager) {
    // The child fragment manager is used because the tab pages are nested inside this fragment.
    pager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
    // setupWithViewPager rebuilds the tabs from the adapter, so setTabIcons must run after it or
    // the icons would be lost.
    tabs.setupWithViewPager(pager);
    tabs.addOnTabSelectedListener(this);
    setTabIcons();
  }

  @Override public void setTabIcons() {
    // getTabAt is only called with indices below TAB_COUNT, which always exist once the pager is
    // attached.
    tabs.getTabAt(TAB_HOME).setIcon(userIcon);
    tabs.getTabAt(TAB_ACTIVITY).setIcon(activityIcon);
    tabs.getTabAt(TAB_CONFIGURATION).setIcon(configurationIcon);
  }

  @Override public void setupTabTitles() {
    tabs.getTabAt(TAB_HOME).setText(getResources().getString(R.string.txt_home_option).toUpperCase());
    tabs.getTabAt(TAB_ACTIVITY).setText(getResources().getString(R.string.txt_my_activity).toUpperCase());
    tabs.getTabAt(TAB_CONFIGURATION).setText(getResources().getString(R.string.txt_configuration).toUpperCase());
  }

  @Override public void loadTabIcons() {
    // The home icon starts with the active color and the others with the inactive one, matching
    // the pager's starting page 0.
    int colorActive = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
    int colorInactiveIcon = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

    userIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_usuario_tabusuario);
    activityIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_heard);
    configurationIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_usuario_tabconfiguracion);

    userIcon.setColorFilter(colorActive, PorterDuff.Mode.SRC_ATOP);
    activityIcon.setColorFilter(colorInactiveIcon, PorterDuff.Mode.SRC_ATOP);
    configurationIcon.setColorFilter(colorInactiveIcon, PorterDuff.Mode.SRC_ATOP);
  }

  @Override public void markTabSelected(TabLayout.Tab tab) {
    tintTabIcon(tab, ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray));
  }

  @Override public void markTabUnselected(TabLayout.Tab tab) {
    tintTabIcon(tab, ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray));
  }

  @Override public void tintTabIcon(TabLayout.Tab tab, int tabColor) {
    // getIcon is non-null here because setTabIcons gave every tab an icon.
    tab.getIcon().setColorFilter(tabColor, PorterDuff.Mode.SRC_IN);
  }

  @Override public void onTabUnselectedAt(TabLayout.Tab tab, int tabColor) {
  }

  @Override public void onTabSelected(TabLayout.Tab tab) {

    // Runs on every switch to the activity tab, not only the first.
    if (tab.getPosition() == TAB_ACTIVITY) presenter.checkSignIn();

    trackTabEvent(tab.getPosition());

    // Keeps the pager in step when the tab is tapped; after a swipe the pager is already on this
    // page.
    pager.setCurrentItem(tab.getPosition());
    markTabSelected(tab);
  }

  @Override public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override public void onTabUnselected(TabLayout.Tab tab) {
    markTabUnselected(tab);
  }

  /**
   * Positions match the TAB_ constants; any other position logs nothing.
   */
  private void trackTabEvent(int position) {
    if (position == 0) {
      ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_Inferior_usuario", null);
    } else if (position == 1) {
      ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_Inferior_estadisticas", null);
    } else if (position == 2) {
      ClassApplication.getInstance().logEvent("Evnt_Btn_Menu_Inferior_ajustes", null);
    }
  }

  @Override public void onDestroyView() {
    // Clears the bound fields and releases the presenter before the base class destroys the view.
    unbinder.unbind();
    presenter.release();

    super.onDestroyView();
  }

  @Override public void startFitSync() {
    // Uses the application context, so starting the service does not depend on this fragment's
    // lifecycle.
    SyncDataFitService.start(ClassApplication.getAppContext());
  }

  @Override public void onDetach() {
    super.onDetach();
    // Reset the support library's private child fragment manager via reflection
    try {
      // If the field is not found or cannot be set, the error is rethrown as a RuntimeException
      // during detach.
      Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
      childFragmentManager.setAccessible(true);
      childFragmentManager.set(this, null);
    } catch (NoSuchFieldException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  // -------------------------------------------------------------------------------------------
  // Inner Classes
  // -------------------------------------------------------------------------------------------

  public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * A FragmentStatePagerAdapter may destroy a page and call getItem again for it later, keeping
     * only the page's saved state.
     */
    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public Fragment getItem(int position) {

      switch (position) {
        case TAB_HOME:
          Bundle bundle = new Bundle();
          // The pending push type is passed on and then reset to zero. For example, with PUSH_TYPE
          // 3 the first home page built gets 3, and a later rebuild of that page gets 0.
          bundle.putInt("PUSH_TYPE", pendingPushType);
          UserTabFragmentV2 userTabFragmentV2 = new UserTabFragmentV2();
          userTabFragmentV2.setArguments(bundle);
          pendingPushType = 0;
          return userTabFragmentV2;
        case TAB_ACTIVITY:
          return MyActivityFragmentV2.newInstance();
        case TAB_CONFIGURATION:
          return new ConfigurationFragment();
        default:
          // Not reached, because getCount limits positions to 0 through 2.
          return null;
      }
    }

    @Override public int getCount() {
      return TAB_COUNT;
    }
  }
}
