/*
 * Horizontal scrolling tab strip tied to a ViewPager. setViewPager registers a page listener and
 * builds one TextView tab per page from getPageTitle. Tapping a tab moves the pager; the resulting
 * page change restyles the tabs and scrolls the current tab toward the strip's left edge.
 * setViewPager must be called before notifyDataSetChanged, which rebuilds every tab when the
 * adapter's pages change.
 */
package com.evvatec.rentcar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏, 标签文字取自适配器的 getPageTitle
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Restyles the tabs whether the page changes by swipe or by a tab tap.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Converts 12 dp to pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A pager without an adapter yields an empty strip.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(15);
            final int position = i;
            // Only sets the page; the restyling comes from onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(Color.parseColor(i == current ? "#2FBAFF" : "#666666"));
            tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Guards against a current index that has no tab, e.g. when the adapter is empty.
        if (current < tabs.getChildCount()) {
            // Scrolls so the current tab's left edge lines up with the strip's left edge, as far
            // as the scroll range allows.
            smoothScrollTo(tabs.getChildAt(current).getLeft(), 0);
        }
    }
}
