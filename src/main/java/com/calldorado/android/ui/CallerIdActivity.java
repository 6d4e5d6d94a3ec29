package com.calldorado.android.ui;

import android.app.Activity;

/** The aftercall screen. So far only the members that compiled callers use: none beyond Activity's. */
public class CallerIdActivity extends Activity {
}
