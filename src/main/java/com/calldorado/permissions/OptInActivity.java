package com.calldorado.permissions;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import app.callerid.DebugLog;


/**
 * The app's own opt-in: the full-screen dialog where a new user accepts or declines the caller-id
 * part; once accepted, the pages that ask for its permissions (OptInPagerAdapter). Swiping past the
 * last of them ends the opt-in.
 */
public class OptInActivity extends FragmentActivity {

    private static final String TAG = "OptInActivity";
    /** Shows the permission pages instead of the dialog. */
    static final String EXTRA_PAGES = "permissionPages";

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
