package com.calldorado.android.ui.debugDialogItems;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.callerid.DebugPagerAdapter;

/** The caller-id part's debug screen: the debug pages of DebugPagerAdapter, a tab each. */
public class DebugMain extends FragmentActivity {

    /** A page holds its binding to AdLoadingService (DebugAdsFragment), which it gives up when it stops. */
    public static boolean isServiceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        ViewPager.LayoutParams tabsParams = new ViewPager.LayoutParams();
        tabsParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabsParams.gravity = Gravity.TOP;
        pager.addView(new PagerTabStrip(this), tabsParams);
        pager.setAdapter(new DebugPagerAdapter(getSupportFragmentManager()));
        setContentView(pager);
    }
}
