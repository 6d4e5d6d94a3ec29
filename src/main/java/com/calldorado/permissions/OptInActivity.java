package com.calldorado.permissions;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.callerid.DebugLog;
import app.callerid.OptInFullscreenDialog;
import app.callerid.OptInPagerAdapter;
import app.callerid.SdkBootstrap;

import com.calldorado.Calldorado;

/**
 * The app's own opt-in: the full-screen dialog where a new user accepts or declines the caller-id
 * part (OptInFullscreenDialog); once it is accepted, the pages that ask for the part's permissions
 * (OptInPagerAdapter). Handling the last permission, or swiping past the last page, ends them.
 */
public class OptInActivity extends FragmentActivity {

    private static final String TAG = "OptInActivity";
    /** Shows the permission pages instead of the dialog. */
    static final String EXTRA_PAGES = "permissionPages";

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra(EXTRA_PAGES, false)) {
            new OptInFullscreenDialog(this, getIntent().getBooleanExtra("finishWhenDone", false),
                    getIntent().getStringArrayListExtra("permissions")).show();
            return;
        }
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        final OptInPagerAdapter adapter = new OptInPagerAdapter(getSupportFragmentManager(),
                Calldorado.OptInPresentationType.ServerControlled);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == adapter.getCount() - 1) {
                    CalldoradoPermissionHandler.handlePermissions(OptInActivity.this, true);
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
