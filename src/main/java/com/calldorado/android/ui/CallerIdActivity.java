package com.calldorado.android.ui;

import android.app.Activity;

import app.callerid.AdResultSet;

/** The aftercall screen. So far only the members that compiled callers use. */
public class CallerIdActivity extends Activity {

    /** The ad the aftercall screen shows now, for the debug screens (DebugAdsFragment); null while none. */
    public static AdResultSet displayedAd;
}
