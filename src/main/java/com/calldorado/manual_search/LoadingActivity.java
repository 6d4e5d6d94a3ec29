package com.calldorado.manual_search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.callerid.ManualSearchManager;

/**
 * Shown while a search that the host app started runs without a listener of its own: it hears the
 * search's outcome (ManualSearchManager, which then opens the caller-id screen) and closes. With
 * LOCAL_CONTACT the number was found among the contacts, and the outcome is known at once.
 */
public class LoadingActivity extends Activity implements CDOSearchProcessListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        ManualSearchManager manager = ManualSearchManager.getInstance(this);
        manager.setSearchListener(this);
        if (getIntent().getBooleanExtra("LOCAL_CONTACT", false)) {
            manager.notifySearchSent();
            manager.notifySearchSuccess();
        }
    }

    @Override
    public void onSearchSent() {
    }

    @Override
    public void onSearchSuccess() {
        finish();
    }

    @Override
    public void onSearchFailed(String error) {
        finish();
    }
}
