package com.dorrolor.mobilelocator;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ListView;

import com.dorrolor.mobilelocator.ui.adapters.CallLogsListViewAdapter;
import com.dorrolor.mobilelocator.utils.CallsData;
import com.fenrelia.ContactIdNumber;
import com.fenrelia.interfaces.CallLogObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the phone's call log, each row with the operator and circle of its number.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = (ListView) findViewById(R.id.callLogList);
        list.setAdapter(new CallLogsListViewAdapter(this, readCallLog(), CallsData.getInstance().getThumbUrls()));
    }

    private List<Object> readCallLog() {
        List<Object> rows = new ArrayList<Object>();
        Cursor c = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        if (c == null) {
            return rows;
        }
        try {
            while (c.moveToNext()) {
                String number = c.getString(c.getColumnIndex(CallLog.Calls.NUMBER));
                String name = c.getString(c.getColumnIndex(CallLog.Calls.CACHED_NAME));
                rows.add(new CallLogObject(0, c.getInt(c.getColumnIndex(CallLog.Calls.TYPE)), number,
                        c.getLong(c.getColumnIndex(CallLog.Calls.DATE)), c.getLong(c.getColumnIndex(CallLog.Calls.DURATION)),
                        new ContactIdNumber(TextUtils.isEmpty(name) ? number : name, null), null));
            }
        } finally {
            c.close();
        }
        return rows;
    }
}
