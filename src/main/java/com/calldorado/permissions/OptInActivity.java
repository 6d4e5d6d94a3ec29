package com.calldorado.permissions;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.callerid.DebugLog;
import app.callerid.OptInPagerAdapter;
import app.callerid.SdkBootstrap;

import com.calldorado.Calldorado;

/**
 * The app's own opt-in: pages that present the caller-id part and ask for its permissions
 * (OptInPagerAdapter). Handling the last permission, or swiping past the last page, accepts it.
 * (The full-screen accept/decline dialog, OptInFullscreenDialog, shows a preview of the call
 * overlay and waits for the overlay's classes.)
 */
public class OptInActivity extends FragmentActivity {

    private static final String TAG = "OptInActivity";

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        final OptInPagerAdapter adapter = new OptInPagerAdapter(getSupportFragmentManager(),
                Calldorado.OptInPresentationType.ServerControlled);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == adapter.getCount() - 1) {
                    CalldoradoPermissionHandler.handlePermissions(OptInActivity.this, false);
                    SdkBootstrap.applyOptIn(OptInActivity.this, true);
                    finish();
                }
            }
        });
        setContentView(pager);
    }

    /** Moves on to the next page. */
    public void nextPage() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /** A page's permission was answered: 0 granted, 1 denied, 2 denied for good. */
    public void onPermissionResult(String permission, int state) {
        DebugLog.debug(TAG, permission + " answered " + state);
    }
}
