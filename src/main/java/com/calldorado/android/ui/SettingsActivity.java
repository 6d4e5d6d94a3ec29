package com.calldorado.android.ui;

import android.app.Activity;

/** The caller-id part's settings screen. So far only the members that compiled callers use: none beyond Activity's. */
public class SettingsActivity extends Activity {
}
