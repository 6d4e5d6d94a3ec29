/*
 * Shows the call log entries for one number. It sets a toolbar with an up button and, on first
 * creation, adds a LogDetailsFragment whose arguments are this activity's intent extras, so the
 * caller must put the "number" extra in the intent.
 */
package com.dorrolor.mobilelocator.logdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dorrolor.mobilelocator.R;

public class LogDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped when restoring, because the fragment manager brings back the earlier fragment,
        // and adding another would stack a second list.
        if (savedInstanceState == null) {
            Fragment fragment = new LogDetailsFragment();
            fragment.setArguments(this.getIntent().getExtras());
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, fragment, "");
            fragmentTransaction.commit();
        }
    }
}
