package com.dorrolor.mobilelocator;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calldorado.Calldorado;
import com.dorrolor.mobilelocator.backup.BackupActivity;
import com.dorrolor.mobilelocator.logdetails.LogDetailsActivity;
import com.dorrolor.mobilelocator.models.MoreAppsData;
import com.dorrolor.mobilelocator.ui.IntroActivity;
import com.dorrolor.mobilelocator.ui.SettingsActivity;
import com.dorrolor.mobilelocator.ui.adapters.CallLogsListViewAdapter;
import com.dorrolor.mobilelocator.ui.adapters.MoreAppsListViewAdapter;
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
        if (IntroActivity.isNeeded(this)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        Calldorado.start(this);
        setContentView(R.layout.activity_main);
        ListView list = (ListView) findViewById(R.id.callLogList);
        final List<Object> rows = readCallLog(this, null, null);
        list.setAdapter(new CallLogsListViewAdapter(this, rows, CallsData.getInstance().getThumbUrls()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, LogDetailsActivity.class)
                        .putExtra("number", ((CallLogObject) rows.get(position)).getNumber()));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (item.getItemId() == R.id.backups) {
            startActivity(new Intent(this, BackupActivity.class));
        } else if (item.getItemId() == R.id.more_apps) {
            showMoreApps();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The list shipped in the resources, in a dialog. */
    private void showMoreApps() {
        String[] names = getResources().getStringArray(R.array.more_apps_names);
        String[] descriptions = getResources().getStringArray(R.array.more_apps_descriptions);
        TypedArray icons = getResources().obtainTypedArray(R.array.more_apps_icons);
        List<Object> apps = new ArrayList<Object>();
        for (int i = 0; i < names.length; i++) {
            apps.add(new MoreAppsData(names[i], descriptions[i], icons.getResourceId(i, 0)));
        }
        icons.recycle();
        new AlertDialog.Builder(this).setTitle(R.string.more_apps)
                .setAdapter(new MoreAppsListViewAdapter(this, apps), null).show();
    }

    /** The calls of the phone's call log that match selection (all of them for null). */
    public static List<Object> readCallLog(Context context, String selection, String[] selectionArgs) {
        List<Object> rows = new ArrayList<Object>();
        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, selection, selectionArgs,
                CallLog.Calls.DEFAULT_SORT_ORDER);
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
