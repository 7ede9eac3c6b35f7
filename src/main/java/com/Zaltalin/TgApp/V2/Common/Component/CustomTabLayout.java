/*
 * Restyles tab labels with AppUtils.applyTradeGothic after the standard TabLayout has built each
 * tab. Both overrides rely on the first child of this layout being a strip that holds one view per
 * tab, in tab order. They log and swallow any exception, so a different view structure leaves tabs
 * in the default font instead of crashing.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;

/**
 * Applies the app font to the tab texts.
 */

public class CustomTabLayout extends TabLayout {


    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void addTab(Tab tab) {
        super.addTab(tab);
        // The tab's view is found in the strip at the tab's position, and every direct TextView
        // child gets the font.
        try {
            ViewGroup tabStrip = (ViewGroup) this.getChildAt(0);
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
            int tabChildsCount = tabView.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = tabView.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    AppUtils.applyTradeGothic(getContext(), (TextView) tabViewChild);
                }
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        try {
            // The tabs made by the parent call are removed and rebuilt from the adapter's page
            // titles, so every tab passes through the addTab override above.
            removeAllTabs();

            ViewGroup tabStrip = (ViewGroup) this.getChildAt(0);
            PagerAdapter adapter = viewPager.getAdapter();
            int tabCount = adapter.getCount();

            for (int i = 0; i < tabCount; i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
                ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
                // Child 1 is taken to be the label; addTab has already styled it, so this repeats
                // the styling, and a child of another type throws a ClassCastException that is
                // caught below.
                AppCompatTextView tabTextView = (AppCompatTextView) tabView.getChildAt(1);
                AppUtils.applyTradeGothic(getContext(), tabTextView);
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
