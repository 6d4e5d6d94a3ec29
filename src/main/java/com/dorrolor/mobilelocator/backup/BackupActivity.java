package com.dorrolor.mobilelocator.backup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;

/**
 * Lists the export files in {@link #DIR}, grouped by day, in an ExpandableBackupListFragment.
 */
public class BackupActivity extends AppCompatActivity {

    /**
     * The folder of the export files, in the app's own external storage.
     */
    public static File DIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DIR = getExternalFilesDir("backups");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ExpandableBackupListFragment()).commit();
        }
    }
}
