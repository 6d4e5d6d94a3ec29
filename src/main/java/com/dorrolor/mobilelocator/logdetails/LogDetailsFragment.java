/*
 * Fills a list with the call log entries for the number in the "number" argument, using the shared
 * call log adapter and the thumbnail URLs held by CallsData.
 */
package com.dorrolor.mobilelocator.logdetails;

import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.ListFragment;

import com.dorrolor.mobilelocator.MainActivity;
import com.dorrolor.mobilelocator.ui.adapters.CallLogsListViewAdapter;
import com.dorrolor.mobilelocator.utils.CallsData;

/**
 * Lists the calls of the call log with the number given in the argument "number".
 */
public class LogDetailsFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The number is bound through the "?" placeholder rather than pasted into the selection
        // text, so its characters need no escaping.
        setListAdapter(new CallLogsListViewAdapter(getActivity(), MainActivity.readCallLog(getActivity(),
                CallLog.Calls.NUMBER + " = ?", new String[]{getArguments().getString("number")}),
                CallsData.getInstance().getThumbUrls()));
    }
}
