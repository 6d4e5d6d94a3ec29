/*
 * A debug screen that edits the ad profile list of the zone named by
 * LocationHelper.getZoneName(2). onCreate copies that zone's profiles from the banner config store
 * into waterfallItems, and RecyclerListAdapter shows them with drag and swipe through an
 * ItemTouchHelper. A floating button opens a dialog of provider names from a resource array, and
 * picking one appends a new profile. Because the adapter and this activity share the one
 * waterfallItems list, reorders, removals and checkbox edits land in it directly. onPause writes
 * that list back into the store and marks the client config as using a custom waterfall.
 */
package com.calldorado.android.ui.debugDialogItems.waterfall;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.callerid.AdProfileList;
import app.callerid.AdProfileModel;
import app.callerid.AdZone;
import app.callerid.AdZoneList;
import app.callerid.BannerConfigStore;
import app.callerid.DebugLog;
import app.callerid.ItemMoveSwipeCallback;
import app.callerid.LocationHelper;
import app.callerid.RecyclerItemListener;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.R;

public class WaterfallActivity extends AppCompatActivity
{

	private static final String TAG = "WaterfallActivity";
	/**
	 * The one list shared with the adapter and, after onPause, with the stored zone; it starts
	 * empty and stays empty when no stored zone is found.
	 */
	private AdProfileList waterfallItems = new AdProfileList();
	private RecyclerView recyclerView;
	/**
	 * Assigned at the end of onCreate; the drag listener only reads it when a handle is touched,
	 * after onCreate has returned.
	 */
	private ItemTouchHelper itemTouchHelper;
	private RecyclerListAdapter adapter;
	private AdProfileList spareItems = new AdProfileList();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waterfall);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		recyclerView = (RecyclerView) findViewById(R.id.content_waterfall_rc_view);

		// Each link of the chain is checked so a missing store, zone list or zone leaves the list
		// empty instead of failing; onPause then creates the zone.
		if (CalldoradoApplication.getInstance(this).getBannerConfigStore() != null
				&& CalldoradoApplication.getInstance(this).getBannerConfigStore().getAdZoneList() != null
				&& CalldoradoApplication.getInstance(this).getBannerConfigStore().getAdZoneList().getAdZone(LocationHelper.getZoneName(2)) != null) {
			waterfallItems.addAll(CalldoradoApplication.getInstance(this).getBannerConfigStore().getAdZoneList().getAdZone(LocationHelper.getZoneName(2)).getAdProfiles());
			DebugLog.debug(TAG, "Ad waterfall list found: " + waterfallItems.size() + ", containing: " + waterfallItems.toString());
		} else {
			DebugLog.debug(TAG, "Ad waterfall list not found, creating new");
		}

		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

		fab.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View view)
			{
				// Read on each click; the clicked index i below indexes this same array.
				final String[] providers = getResources().getStringArray(R.array.default_items);
				final AlertDialog dialog = new AlertDialog.Builder(WaterfallActivity.this).create();
				LayoutInflater inflater  = getLayoutInflater();
				// Inflated without a parent because the dialog hosts the view once setView is
				// called.
				View inflatedView = inflater.inflate(R.layout.list , null);

				dialog.setView(inflatedView);

				dialog.setTitle("Add provider");
				ListView listView = (ListView) inflatedView.findViewById(R.id.listView1);

				listView.setAdapter(new ArrayAdapter<String>(WaterfallActivity.this, android.R.layout.simple_list_item_1, providers));
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(final AdapterView<?> adapterView, View itemView, int i, long l)
					{
						if (adapter != null) {
							// The new profile goes into the shared list, and setItems with that
							// same list triggers a full rebind so the new row appears.
							waterfallItems.add(new AdProfileModel(providers[i]));
							adapter.setItems(waterfallItems);
						}
						dialog.dismiss();
						// Anchored to the clicked floating button, which is the view passed into
						// onClick.
						Snackbar.make(view, providers[i] + " added", Snackbar.LENGTH_SHORT).show();
					}
				});

				dialog.show();
			}
		});

		adapter = new RecyclerListAdapter(this, waterfallItems, new RecyclerItemListener()
		{
			@Override
			public void onItemClicked(RecyclerListAdapter.WaterfallItemHolder holder)
			{
				// Hands the touched row to the ItemTouchHelper so a drag begins from the handle
				// without a long press.
				itemTouchHelper.startDrag(holder);
			}
		});

		// Tells the RecyclerView its own size does not depend on the adapter's contents, so item
		// changes need no full relayout of the list view.
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The adapter is handed to the callback as its target; the adapter's moveItem and
		// removeItem change the shared list.
		ItemMoveSwipeCallback swipeCallback = new ItemMoveSwipeCallback(adapter);
		itemTouchHelper = new ItemTouchHelper(swipeCallback);
		itemTouchHelper.attachToRecyclerView(recyclerView);
	}

	@Override
	protected void onPause()
	{
		BannerConfigStore bcs = CalldoradoApplication.getInstance(this).getBannerConfigStore();
		// This zone is updated within a copy of the stored zone list (setAdZoneList clears the old
		// list), or within a new one if none is stored.
		AdZoneList adZoneList = new AdZoneList();
		if (bcs.getAdZoneList() != null) {
			adZoneList.addAll(bcs.getAdZoneList());
		}

		if(adZoneList.getAdZone(LocationHelper.getZoneName(2))==null){
			DebugLog.info(TAG, "No incoming zone exists, creating one now and setting incoming profile list\n" +
					"With: " +waterfallItems.size()+
					"\nElements looking like this: "+waterfallItems.toString());
			adZoneList.add(new AdZone(LocationHelper.getZoneName(2)));
			// The zone receives waterfallItems itself, the same object the adapter edits.
			adZoneList.getAdZone(LocationHelper.getZoneName(2)).setAdProfileList(waterfallItems);
			DebugLog.debug(TAG,"adZoneList = "+adZoneList.toString());
		} else {
			DebugLog.info(TAG, "Incoming zone exists, setting new list");
			adZoneList.getAdZone(LocationHelper.getZoneName(2)).setAdProfileList(waterfallItems);
		}
		// Saves the zone list into the store so the edited zone replaces the previous one.
		bcs.setAdZoneList(adZoneList);
		CalldoradoApplication.getInstance(this).getClientConfig().setCustomWaterfall(true);

		// Called after saving, so the store is updated before the pause completes.
		super.onPause();
	}
}
