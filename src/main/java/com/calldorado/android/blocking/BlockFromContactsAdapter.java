/*
 * Shows a filterable list of contacts, each row built in code as a horizontal layout with a name
 * and number column and a checkbox, and keeps a blocked-number database in step with those
 * checkboxes. getView builds a row once, caches its views in a ViewHolder stored as the row's tag,
 * then rebinds it for whichever contact it shows. A checkbox click goes to syncBlockState, which
 * resolves number and prefix, inserts or deletes a BlockObject and updates the contact's blocked
 * flag. The filter narrows the full list into filteredContacts, which getCount, getItem and
 * getView read. The platform version decides whether the material or the stock checkbox is created
 * and bound.
 */
package com.calldorado.android.blocking;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.EventNames;
import app.callerid.UiUtils;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.views.checkbox.CheckBoxMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists contacts with a checkbox that adds them to or removes them from the block list.
 */
public class BlockFromContactsAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private BlockDbHandler dbHandler;
	/**
	 * Starts as the same list as contacts and is replaced by each filter result; a null value
	 * makes getCount return 0.
	 */
	private List<BlockContactObject> filteredContacts       = null;
	/**
	 * Full list that every filter pass searches; the adapter never replaces it.
	 */
	private List<BlockContactObject> contacts;

	public BlockFromContactsAdapter(Context c, List<BlockContactObject> values) {
		context = c;
		contacts = values;
		filteredContacts = values;
		dbHandler = new BlockDbHandler(c);
	}

	@Override
	public int getCount() {
		// publishResults can assign null here when the filter ran with a null constraint, so null
		// counts as empty.
		return (this.filteredContacts != null) ? filteredContacts.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions in the current filtered list, so they change after filtering.
		return position;
	}

	@Override
	public BlockContactObject getItem(int i) {
		return filteredContacts.get(i);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		final BlockContactObject contact = getItem(i);
		ViewHolder viewHolder;
		View rowView = view;

		// Only a row with no recycled view is built; its text is filled for this contact, and
		// bindViewHolder below rebinds it anyway.
		if (view == null) {
			viewHolder = new ViewHolder();
			LinearLayout includeLayout = createRowLayout();

			includeLayout.addView(createTextLayout(contact, viewHolder));
			includeLayout.addView(createCheckBox(viewHolder));
			rowView = includeLayout;
			rowView.setTag(viewHolder);

		} else {
			// A recycled row carries the ViewHolder set as its tag when it was built.
			viewHolder = (ViewHolder) view.getTag();
		}

		final ViewHolder viewHolder1 = viewHolder;
		final boolean materialChecked;

		// Same version test as createCheckBox, so only the checkbox field filled there is used
		// here and the other stays null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			materialChecked = true;
			// The listener is replaced on every bind so a recycled row acts on the contact it now
			// shows, not the one it was built for.
			viewHolder1.materialCheckBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isChecked = viewHolder1.materialCheckBox.isChecked();
					// A click listener is used rather than a change listener, so the setChecked
					// calls in bindViewHolder never trigger database writes.
					syncBlockState(contact, isChecked);
				}
			});
		} else {
			materialChecked = false;
			viewHolder1.checkBox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isChecked = viewHolder1.checkBox.isChecked();
					syncBlockState(contact, isChecked);
				}
			});
		}

		bindViewHolder(viewHolder, contact, materialChecked);

		return rowView;
	}

	/**
	 * Writes only when the checkbox state differs from the contact's flag: checked and not blocked
	 * inserts and sets the flag, unchecked and blocked deletes and clears it; any other
	 * combination changes nothing.
	 */
	private void syncBlockState(final BlockContactObject contact, final boolean isChecked) {
		final BlockObject blockObject;

		String[] numberAndPrefix = resolveNumber(contact);

		// resolveNumber returns the number at index 0 and the prefix at index 1, or null when the
		// number cannot be split.
		if (numberAndPrefix != null && numberAndPrefix[0] != null
				&& numberAndPrefix[1] != null) {
			// The contact's name is passed as the entry name; it is the same text shown as the row
			// title.
			blockObject = new BlockObject(numberAndPrefix[1], numberAndPrefix[0], 1,
					contact.getContactName());

		} else {
			DebugLog.error("BlockFromContactsAdapt", "Blockobject is null");
			blockObject = null;
		}

		// With no BlockObject nothing is written and the flag stays unchanged, so the next rebind
		// shows the checkbox from the old flag.
		if (blockObject != null) {

			if (isChecked && !contact.isBlocked()) {
				StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_CONTACTS_SAVE,
						null);
				DebugLog.debug("BlockFromContactsAdapt",
						"Saving   fullNumber = " + numberAndPrefix[1] + numberAndPrefix[0]);
				this.dbHandler.insertBlock(blockObject);
				contact.setBlocked(true);

			} else if (!isChecked && contact.isBlocked()) {
				StatsReceiver.logEventForFeature(context,
						EventNames.CALL_BLOCKING_CONTACTS_DELETE, null);
				DebugLog.debug("BlockFromContactsAdapt",
						"Deleting   fullNumber = " + numberAndPrefix[1] + numberAndPrefix[0]);
				this.dbHandler.deleteBlock(blockObject);
				contact.setBlocked(false);
			}
		} else {
			DebugLog.error("BlockFromContactsAdapt",
					"No prefix or phone number  -Did not update DB");
		}
	}

	private void bindViewHolder(ViewHolder viewHolder, BlockContactObject contact,
								boolean materialChecked) {
		// Both states are set explicitly so a recycled row never keeps the previous contact's
		// checkbox state.
		if (contact.isBlocked()) {
			if (materialChecked) {
				viewHolder.materialCheckBox.setChecked(true);
			} else {
				viewHolder.checkBox.setChecked(true);
			}
		} else {
			if (materialChecked) {
				viewHolder.materialCheckBox.setChecked(false);
			} else {
				viewHolder.checkBox.setChecked(false);
			}
		}

		// The name view is made visible again and restyled because a recycled row may have hidden
		// it for a contact with no name.
		if (viewHolder.nameView != null && contact.getContactName() != null && !contact.getContactName().isEmpty()) {

			viewHolder.nameView.setText(contact.getContactName());
			viewHolder.nameView.setVisibility(View.VISIBLE);

			viewHolder.nameView.setTextSize(18);
			viewHolder.nameView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
			viewHolder.nameView.setTypeface(viewHolder.nameView.getTypeface(), Typeface.BOLD);

		} else if (viewHolder.nameView != null) {
			viewHolder.nameView.setVisibility(View.GONE);
		}

		// An empty number clears the text so a recycled row does not keep the previous contact's
		// number.
		if (viewHolder.numberView != null && contact.getPhoneNumber().length() > 0) {
			viewHolder.numberView.setText(contact.getPhoneNumber());
		} else if (viewHolder.numberView != null) {
			viewHolder.numberView.setText("");
		}
	}

	private LinearLayout createTextLayout(final BlockContactObject contact,
			ViewHolder viewHolder) {

		// Zero width with weight 1 makes the text column take all the width left after the
		// checkbox.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1;

		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);

		params.setMargins(0, UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10, context));
		textLayout.setLayoutParams(params);

		TextView nameView = new TextView(context);

		// Matches the rule in bindViewHolder: a null or empty name hides the name line, leaving
		// only the number.
		if (contact != null && contact.getContactName() != null && !contact.getContactName().isEmpty()) {
			DebugLog.debug("BlockFromContactsAdapt", "tt  blockContactObject.getName() = " + contact.getContactName() );
			nameView.setText(contact.getContactName());
			nameView.setTextSize(18);
			nameView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
			nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
		}
		else {
			nameView.setVisibility(View.GONE);
		}

		TextView numberView = new TextView(context);
		if (contact != null) {
			numberView.setText(contact.getPhoneNumber());
		}
		numberView.setTextColor(XMLAttributes.getInstance(context).getSecondaryTextColor());

		textLayout.addView(nameView);
		textLayout.addView(numberView);

		viewHolder.nameView = nameView;
		viewHolder.numberView = numberView;

		return textLayout;
	}

	private View createCheckBox(ViewHolder viewHolder) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			CheckBoxMaterial materialCheckBox = new CheckBoxMaterial(this.context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					0);
			// The left margin comes from the attributes in dp, is converted to pixels and rounded
			// up; for example 11 dp at density 1.5 is 16.5, which becomes 17.
			layoutParams.leftMargin = (context == null) ? 0 :
					(int) Math.ceil(TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this.context).getCheckBoxMarginLeft(),
							context.getResources()
									.getDisplayMetrics()
					));

			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			materialCheckBox.setLayoutParams(layoutParams);
			viewHolder.materialCheckBox = materialCheckBox;

			return materialCheckBox;
		} else {
			CheckBox checkBox = new CheckBox(this.context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					0);
			layoutParams.leftMargin = (context == null) ? 0 :
					(int) Math.ceil(TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this.context).getCheckBoxMarginLeft(),
							context.getResources()
									.getDisplayMetrics()
					));

			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			checkBox.setLayoutParams(layoutParams);
			viewHolder.checkBox = checkBox;

			return checkBox;
		}
	}

	/**
	 * Returns the number and prefix to store. A contact's own non-empty prefix is used with its
	 * number unchanged; otherwise the number is split, a missing or empty number part gives null,
	 * and a missing prefix falls back to the country code.
	 */
	private String[] resolveNumber(BlockContactObject blockContactObject) {
		String[] numberAndPrefix = new String[2];

		// A null or empty prefix leads to splitting the number; a given prefix is used
		// unchanged.
		if (blockContactObject.getPrefix() != null && !blockContactObject.getPrefix()
				.isEmpty()) {
			numberAndPrefix[0] = blockContactObject.getPhoneNumber();
			numberAndPrefix[1] = blockContactObject.getPrefix();
		} else {
			numberAndPrefix = UiUtils.splitNumberAndPrefix(this.context,
					blockContactObject.getPhoneNumber());

			if (numberAndPrefix == null || numberAndPrefix[0] == null
					|| numberAndPrefix[0].isEmpty()) {
				return null;
			} else if (numberAndPrefix[1] == null || numberAndPrefix[1].isEmpty()) {
				// No prefix in the number: fall back to the country code
				String countryCode = BlockFromContactsActivity.getCountryCode(context);
				numberAndPrefix[1] = countryCode;
			}
		}

		return numberAndPrefix;
	}

	private LinearLayout createRowLayout() {
		LinearLayout includeLayout = new LinearLayout(context);
		includeLayout.setBackgroundColor(XMLAttributes.getInstance(context).getRowBackgroundColor());
		includeLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Same horizontal padding on both sides, converted from dp; no vertical padding, since the
		// text column carries top and bottom margins of 10 dp.
		includeLayout
				.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
						0,
						UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
						0);
		return includeLayout;
	}

	/**
	 * Holds the views of one row; exactly one of the two checkbox fields is set, chosen by the
	 * platform version.
	 */
	public static class ViewHolder {

		public TextView nameView;
		public TextView numberView;
		private CheckBox checkBox;
		private CheckBoxMaterial materialCheckBox;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				DebugLog.debug("BlockFromContactsAdapt", "performFiltering()    constraint = " + constraint);
				boolean startedWithZero = false;

				// Strips every leading '+' and '0'; for example "+0045" loses '+', then '0' twice
				// and stops at "45", while "00" becomes empty.
				if (constraint != null && constraint.length() != 0) {
					// Removing all leading zeros and pluses
					// and placing into startedWithZero that it does start with zero
					do {

						if (constraint.charAt(0) == '+' || constraint.charAt(0) == '0') {
							if (constraint.length() > 1) {
								constraint = constraint.subSequence(1, constraint.length());
							} else {
								constraint = "";
							}

							startedWithZero = true;

						} else {
							startedWithZero = false;
						}


					} while (startedWithZero && constraint.length() > 0);
				}

				FilterResults results = new FilterResults();

				// Sized for the case where every contact matches.
				final int count = contacts.size();
				final ArrayList<BlockContactObject> newArrayList = new ArrayList<>(count);


				// A null constraint leaves values null, which publishResults turns into an empty
				// list; an empty constraint after stripping matches every contact, since any
				// string starts with "".
				if (constraint != null) {

					for (BlockContactObject filterableContact2 : contacts) {
						// A contact matches when its name starts with the constraint ignoring
						// case, or its stored number starts with it as typed; a contact with a
						// null name can still match by number.
						if (filterableContact2.getContactName() != null && filterableContact2.getContactName().toLowerCase(Locale.ENGLISH).startsWith(constraint.toString().toLowerCase()) || filterableContact2.getPhoneNumber().startsWith(constraint.toString().toLowerCase())) {
							newArrayList.add(filterableContact2);
						}
					}

					results.values = newArrayList;
					results.count = newArrayList.size();
				}

				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint,
										  FilterResults results) {

				// The list is replaced before notifying so the list view reads the new count and
				// rows.
				filteredContacts = (ArrayList<BlockContactObject>) results.values;
				notifyDataSetChanged();
			}
		};
	}
}
