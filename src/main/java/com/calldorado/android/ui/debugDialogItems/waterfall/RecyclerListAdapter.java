/*
 * Shows an editable list of ad profiles in a RecyclerView, where each row shows the provider name
 * and two checkboxes that write straight into the matching model in the held list. Touching a
 * row's handle reports the holder to the drag listener, while moves and removals arrive through
 * the ItemActionListener methods, which reorder or shrink the same list and notify the
 * RecyclerView. The adapter keeps the list by reference, so every change here is seen by whoever
 * holds that object, and setItems swaps the list and forces a full rebind.
 */
package com.calldorado.android.ui.debugDialogItems.waterfall;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.callerid.AdProfileList;
import app.callerid.AdProfileModel;
import app.callerid.ItemActionListener;
import app.callerid.RecyclerItemListener;

import com.calldorado.android.R;

import java.util.Collections;

public class RecyclerListAdapter extends RecyclerView.Adapter implements ItemActionListener
{
	/**
	 * Gets the holder on each touch-down of a row's handle; in WaterfallActivity it starts a drag
	 * for that row.
	 */
	private final RecyclerItemListener dragListener;
	private Context context;
	/**
	 * Can become null through setItems(null); getItemCount then reports zero rows.
	 */
	private AdProfileList items;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates WaterfallItemHolder
		// instances.
		bindItemViewHolder((WaterfallItemHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent);
	}

	public RecyclerListAdapter(WaterfallActivity context, AdProfileList items, RecyclerItemListener dragListener)
	{
		this.context = context;
		this.items = items;
		this.dragListener = dragListener;
	}

	public WaterfallItemHolder createItemViewHolder(ViewGroup parent)
	{
		// attachToRoot is false because the RecyclerView adds the row view itself; parent is still
		// passed so the layout params from the item layout apply.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waterfall, parent, false);
		return new WaterfallItemHolder(view);
	}

	public void bindItemViewHolder(final WaterfallItemHolder viewHolder, int pos)
	{
		final int position = pos;
		final AdProfileModel waterfallItem = items.get(position);
		viewHolder.title.setText(waterfallItem.getProvider());
		// Only ACTION_DOWN is reported, so one drag starts per press; returning false leaves the
		// event unconsumed.
		viewHolder.handle.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
					dragListener.onItemClicked(viewHolder);
				}
				return false;
			}
		});
		// The listeners are replaced before the boxes are set below, so those setChecked calls
		// only reach listeners from this binding, which write back the value the model already
		// holds.
		viewHolder.getForceNofill().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// the holder may have been moved or items removed since it was bound
				int current = viewHolder.getAdapterPosition();
				if (items != null && current != RecyclerView.NO_POSITION)
					items.get(current).setForceNofill(isChecked);
			}
		});
		viewHolder.getUseTestAdunit().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Looked up at click time instead of using the bound position, so a row dragged
				// from 0 to 2 updates the model now at index 2.
				int current = viewHolder.getAdapterPosition();
				if (items != null && current != RecyclerView.NO_POSITION)
					items.get(current).setUseTestAdunit(isChecked);
			}
		});
		// Set on every bind so a recycled holder never keeps the checkbox state of the row it
		// showed before.
		viewHolder.getUseTestAdunit().setChecked(waterfallItem.isUseTestAdunit());
		viewHolder.getForceNofill().setChecked(waterfallItem.isForceNofill());
	}

	@Override
	public void removeItem(int position)
	{
		items.remove(position);
		// Notified with the same index that was removed, so the RecyclerView drops the matching
		// row.
		notifyItemRemoved(position);
	}

	@Override
	public void moveItem(int fromPosition, int toPosition)
	{
		// Exchanges just the two entries; for adjacent positions this equals a move, e.g. [A,B,C]
		// with 0 to 1 becomes [B,A,C].
		Collections.swap(items, fromPosition, toPosition);
		notifyItemMoved(fromPosition, toPosition);
	}

	@Override
	public int getItemCount()
	{
		return (items == null) ? 0 : items.size();
	}

	public void setItems(AdProfileList items)
	{
		this.items = items;
		// Rebinds every row, even when the same list object is passed in again after it was
		// appended to.
		notifyDataSetChanged();
	}

	/**
	 * Looks up the title, handle and both checkboxes once per inflated row so binding does no view
	 * searches.
	 */
	public static final class WaterfallItemHolder extends RecyclerView.ViewHolder
	{
		public final TextView title;
		public final ImageView handle;
		private CheckBox forceNofillBox;
		private CheckBox useTestAdunitBox;

		public WaterfallItemHolder(View view)
		{
			super(view);
			title = (TextView) view.findViewById(R.id.text);
			handle = (ImageView) view.findViewById(R.id.handle);
			forceNofillBox = (CheckBox) view.findViewById(R.id.item_waterfall_nf_cb);
			useTestAdunitBox = (CheckBox) view.findViewById(R.id.item_waterfall_test_ad_cb);
		}

		public CheckBox getForceNofill()
		{
			return forceNofillBox;
		}

		public CheckBox getUseTestAdunit()
		{
			return useTestAdunitBox;
		}
	}
}
