package com.calldorado.android.ui;

import android.app.Activity;

/** The caller-id part's settings screen. So far only the members that compiled callers use. */
public class SettingsActivity extends Activity {

    /** Shows the settings again after they changed elsewhere (the opt-in's answer, SdkBootstrap.applyOptIn). */
    public void refresh() {
        recreate();
    }
}
