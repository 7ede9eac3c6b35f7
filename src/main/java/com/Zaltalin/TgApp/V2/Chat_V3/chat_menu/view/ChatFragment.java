/*
 * Builds a tabbed chat screen: a CustomTabLayout tied to a ViewPager whose pages come from the
 * inner ChatPagerAdapter, which here holds one NotificationFragment page. onCreateView runs a
 * fixed order: bind the views, build the adapter and tabs in reset, create the ChatTabPresenter,
 * then refresh, which asks the presenter for a default tab only when arguments were passed. The
 * presenter drives the screen back through the ChatTabView methods such as selectTab and
 * showProgress. Tab icons are tinted dark gray when a tab is selected and a lighter gray when it
 * is unselected.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view.NotificationFragment;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.ChatTabContract;
import com.Zaltalin.TgApp.ChatTabPresenter;
import com.Zaltalin.TgApp.ChatTabView;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment implements TabLayout.OnTabSelectedListener, ChatTabView {

    @BindView(R.id.customtablayout_chat)
    CustomTabLayout customtablayout_chat;
    /**
     * Rebuilt on every reset; its page list feeds both the ViewPager and, through
     * setupWithViewPager, the tabs.
     */
    private ChatPagerAdapter adapter;
    @BindView(R.id.viewpager_chat)
    ViewPager viewpager_chat;
    @BindView(R.id.relativelayout_chat_progressbar_container)
    RelativeLayout progressContainer;


    private ChatTabContract presenter;
    private Unbinder unbinder;

    private int startTab = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_v3, container, false);
        bindViews(view);
        // reset must follow bindViews because it uses the bound pager and tab layout, and
        // createPresenter must precede refresh because refresh calls into the presenter.
        reset();
        createPresenter();
        refresh();
        return view;
    }

    @Override
    public void bindViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void reset() {
        // Uses the activity's fragment manager rather than this fragment's child manager, so the
        // page fragments are held at activity level.
        adapter = new ChatPagerAdapter(getActivity().getSupportFragmentManager());
        setChatListener(adapter);
        viewpager_chat.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so pages must be added before this
        // call and before setupTabs reads tab 0.
        customtablayout_chat.setupWithViewPager(viewpager_chat);
        setupTabs();
        customtablayout_chat.addOnTabSelectedListener(this);
    }

    @Override
    public void setChatListener(ChatPagerAdapter adapter) {
        // The single page gets an empty title, so its tab shows only the icon set in setupTabs.
        adapter.addFragment(NotificationFragment.newInstance(), "");
    }

    @Override
    public void setupTabs() {
        try {
            // Any failure in this block, such as getTabAt(0) returning null when the adapter has
            // no pages, is logged and swallowed so view creation continues.
            int selectedColor = ContextCompat.getColor(this.getContext(), R.color.bg_title_dark_gray);
            int unselectedColor = ContextCompat.getColor(this.getContext(), R.color.bg_subtitle_dark_gray);
            Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.icon_not_tab);
            customtablayout_chat.getTabAt(0).setIcon(icon);
            // The filter is set on the drawable after it is attached to the tab and uses SRC_ATOP,
            // while the tab callbacks later tint with SRC_IN.
            icon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        // Without arguments the pager stays on its first page, index 0.
        if (getArguments()!= null) {
            presenter.selectDefaultTab();
        }
    }

    @Override
    public void selectTab(int tabPosition) {
        viewpager_chat.setCurrentItem(tabPosition);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager when the user taps a tab; setupWithViewPager already moves the tabs when
        // the pager is swiped.
        viewpager_chat.setCurrentItem(tab.getPosition());
        tintSelectedTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tintUnselectedTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void tintSelectedTab(TabLayout.Tab tab) {
        int color = ContextCompat.getColor(this.getContext(), R.color.bg_title_dark_gray);
        // Requires the tab to carry an icon, since a null from getIcon throws here.
        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void tintUnselectedTab(TabLayout.Tab tab) {
        int color = ContextCompat.getColor(this.getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private void createPresenter() {
        presenter = new ChatTabPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the tab layout, pager and progress container fields to null, so the
        // ChatTabView methods cannot touch views after this point.
        unbinder.unbind();
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reflection sets the support Fragment's private mChildFragmentManager field to null
            // after detaching; if the field is absent or not accessible, the error is rethrown as
            // a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists with matching indices; addFragment and
     * replaceFirstFragment change both together so getItem and getPageTitle stay aligned.
     */
    public class ChatPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        /**
         * Kept so replaceFirstFragment can remove the old page through the same manager given to
         * the superclass.
         */
        private final FragmentManager fragmentManager;

        public ChatPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one; a position outside the list
            // throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void replaceFirstFragment(Fragment newFragment, String title) {
            // Requires at least one page, since get(0) throws on an empty list. The old fragment
            // is removed from the manager, then index 0 is swapped in both lists, e.g. pages [A,
            // B] with titles [a, b] become [N, B] and [t, b].
            fragmentManager.beginTransaction().remove(fragments.get(0)).commit();
            fragments.remove(0);
            fragments.add(0, newFragment);
            titles.remove(0);
            titles.add(0, title);
            // Makes the ViewPager query getCount and its pages again so the swapped page is shown.
            notifyDataSetChanged();
            notifyDataSetChanged();
        }

    }

}
