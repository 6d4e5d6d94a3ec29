/*
 * Shows the backup files grouped by day in an expandable list, backed by a BackupFilesListAdapter
 * built with the default shared preferences.
 */
package com.dorrolor.mobilelocator.backup;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dorrolor.mobilelocator.R;

public class ExpandableBackupListFragment extends ListFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// onActivityCreated casts getListView to ExpandableListView, so the list in this layout
		// must be one or the cast throws.
		return inflater.inflate(R.layout.fragment_expandable_backup_list, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		((ExpandableListView) getListView()).setAdapter(new BackupFilesListAdapter(getActivity(),
				PreferenceManager.getDefaultSharedPreferences(getActivity())));
	}
}
