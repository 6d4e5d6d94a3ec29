package com.dorrolor.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrolor.mobilelocator.backup.BackupActivity;
import com.dorrolor.mobilelocator.backup.BackupFilesListAdapter;
import com.dorrolor.mobilelocator.logdetails.LogDetailsActivity;
import com.dorrolor.mobilelocator.ui.IntroActivity;
import com.dorrolor.mobilelocator.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/** The screens of the app, each opened from the launcher as the user would. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final long DAY = 86400000L;

    private static MainActivity launcher() {
        MainActivityTest.callLog(new Object[]{"+919810012345", "Asha", 1, System.currentTimeMillis(), 65},
                new Object[]{"+919810012345", "Asha", 2, System.currentTimeMillis() - DAY, 30},
                new Object[]{"+919820012345", null, 3, System.currentTimeMillis() - DAY, 0});
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Opens the activity that from asked Android to start. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void introAsksForCallPermissionsThenOverlayThenOpensLauncher() {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        assertTrue(launcher.isFinishing());
        IntroActivity intro = opened(launcher, IntroActivity.class);

        intro.findViewById(R.id.introAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        shadowOf(intro).getNextStartedActivity(); // the system's permission dialog
        intro.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(intro).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        intro.onRequestPermissionsResult(3, request.requestedPermissions, granted);
        Intent overlay = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(intro).receiveResult(overlay, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void settingsHoldTheBannerKeysAndAskForOverlayBeforeTurningItOn() {
        MainActivity launcher = launcher();
        shadowOf(launcher).clickMenuItem(R.id.settings);
        SettingsActivity settings = opened(launcher, SettingsActivity.class);

        ListPreference position = (ListPreference) settings.findPreference("incoming_location_list");
        assertEquals("Centre", position.getSummary());
        position.setValue("0");
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(settings).getString("incoming_location_list", null));

        SwitchPreference details = (SwitchPreference) settings.findPreference("details_switch");
        details.setChecked(false);
        ShadowSettings.setCanDrawOverlays(false);
        Preference.OnPreferenceChangeListener change = details.getOnPreferenceChangeListener();
        assertFalse(change.onPreferenceChange(details, true));
        Intent overlay = shadowOf(settings).getNextStartedActivityForResult().intent;
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(overlay, Activity.RESULT_OK, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("details_switch", false));
    }

    private static File export(File dir, String kind, long time) throws IOException {
        File file = new File(dir, kind + "_export_" + time + ".xml");
        try (FileWriter out = new FileWriter(file)) {
            out.write("<" + kind + " count=\"3\" date=\"" + time + "\"/>");
        }
        return file;
    }

    @Test
    public void backupsListExportFilesByDay() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        export(app.getExternalFilesDir("backups"), "calls", now - 2 * DAY);
        export(app.getExternalFilesDir("backups"), "sms", now);
        MainActivity launcher = launcher();
        shadowOf(launcher).clickMenuItem(R.id.backups);
        BackupActivity backups = opened(launcher, BackupActivity.class);

        ExpandableListView list = (ExpandableListView) backups.findViewById(android.R.id.list);
        assertEquals(2, list.getChildCount());
        ExpandableListAdapter days = list.getExpandableListAdapter();
        View sms = days.getChildView(1, 0, true, null, list);
        assertTrue(text(sms, android.R.id.text1).endsWith(" - Messages"));
        assertTrue(text(sms, android.R.id.text2).startsWith("3 items "));
    }

    @Test
    public void newExportPrunesOlderOnesOfItsKindPastCycleCount() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        BackupActivity.DIR = app.getExternalFilesDir("backups");
        long now = System.currentTimeMillis();
        File oldest = export(BackupActivity.DIR, "calls", now - 3 * DAY);
        File older = export(BackupActivity.DIR, "calls", now - 2 * DAY);
        File newer = export(BackupActivity.DIR, "calls", now - DAY);
        File sms = export(BackupActivity.DIR, "sms", now - 3 * DAY);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("cyclecount", "2").commit();
        BackupFilesListAdapter adapter = new BackupFilesListAdapter(app, PreferenceManager.getDefaultSharedPreferences(app));

        adapter.add(export(BackupActivity.DIR, "calls", now));
        assertEquals(Arrays.asList(false, false, true, true),
                Arrays.asList(oldest.exists(), older.exists(), newer.exists(), sms.exists()));
        assertEquals(3, adapter.getGroupCount());
    }

    @Test
    public void rowOpensLogDetailsWithTheCallsOfItsNumber() {
        MainActivity launcher = launcher();
        ListView list = (ListView) launcher.findViewById(R.id.callLogList);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        LogDetailsActivity details = opened(launcher, LogDetailsActivity.class);

        assertEquals("+919810012345", details.getIntent().getStringExtra("number"));
        ListFragment fragment = (ListFragment) details.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, fragment.getListView().getChildCount());
        assertEquals("Airtel", text(fragment.getListView().getChildAt(0), R.id.callOperator));
    }

    @Test
    public void moreAppsShowTheListShippedInTheResources() {
        MainActivity launcher = launcher();
        shadowOf(launcher).clickMenuItem(R.id.more_apps);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();

        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Caller ID", text(first, R.id.callName));
        assertEquals(View.GONE, first.findViewById(R.id.callTime).getVisibility());
    }
}
