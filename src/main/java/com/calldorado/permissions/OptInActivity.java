package com.calldorado.permissions;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import app.callerid.DebugLog;

/**
 * The app's own opt-in: pages that present the caller-id part and ask for its permissions
 * (OptInPagerAdapter). Handling the last permission, or swiping past the last page, accepts it.
 */
public class OptInActivity extends FragmentActivity {

    private static final String TAG = "OptInActivity";

    private ViewPager pager;

    /** Moves on to the next page. */
    public void nextPage() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /** A page's permission was answered: 0 granted, 1 denied, 2 denied for good. */
    public void onPermissionResult(String permission, int state) {
        DebugLog.debug(TAG, permission + " answered " + state);
    }
}
