package com.dorrolor.mobilelocator.logdetails;

import android.support.v4.app.ListFragment;

/**
 * Sets no adapter, so it shows ListFragment's default empty list.
 */
public class LogDetailsFragment extends ListFragment {
}
