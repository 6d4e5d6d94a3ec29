package com.dorrolor.mobilelocator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;
import android.provider.Settings;

import com.dorrolor.mobilelocator.R;

/**
 * The caller banner's settings and the number of backups kept. Turning the banner on without the
 * right to draw over other apps asks for it first (request code 5).
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preferences);
        findPreference("details_switch").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object on) {
                if ((Boolean) on && !Settings.canDrawOverlays(SettingsActivity.this)) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), 5);
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SettingsPermissionHelper.handleSettingsOverlayPermissionResult(this, requestCode);
    }

    /**
     * Drawing over other apps is granted: the banner goes on.
     */
    void drawOverlay() {
        ((SwitchPreference) findPreference("details_switch")).setChecked(true);
    }
}
