/*
 * Screen that lists the phone's contacts and marks each one as blocked or not, so the user can
 * pick contacts to block. onCreate builds the whole view tree in code: a header with a back
 * action, a search row, a title row and a hidden loading overlay. It then starts loadContacts,
 * whose AsyncTask reads contacts off the UI thread. Its onPostExecute dedupes and sorts them and
 * matches their numbers against BlockDbHandler's stored numbers. It then attaches a ListView
 * backed by BlockFromContactsAdapter. The search field's watcher reaches that adapter through the
 * shared adapter field, so filtering does nothing until loading has finished.
 */
package com.calldorado.android.blocking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.CountryCodeProvider;
import app.callerid.DebugLog;
import app.callerid.UiUtils;
import app.callerid.LocaleStrings;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.HeaderView;
import com.calldorado.android.ui.views.SvgFontView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlockFromContactsActivity extends Activity
{
	/**
	 * Stays null until onPostExecute builds it; the search watcher checks for null, so text typed
	 * during loading is not applied as a filter.
	 */
	BlockFromContactsAdapter adapter; 
	/**
	 * Assigned in createSearchHeader, which must run before any text change, because the watcher
	 * dereferences it.
	 */
	SvgFontView clearButton;
	static final String logTag = "BlockFromContactsActivity";
	private LinearLayout rootLayout;
	/**
	 * Shown in onPreExecute and hidden once the list is ready; it sits in rootLayout ahead of the
	 * ListView, so it fills the space the list later takes.
	 */
	private FrameLayout loadingOverlay;
	/**
	 * Static, so once filled on a first load it stays set for later instances of this activity in
	 * the same process.
	 */
	public static HashMap<String, Integer> countryCodes;

	/**
	 * Order matters: views are added top to bottom (header, search row, title row, overlay)
	 * because rootLayout is a vertical LinearLayout. The content view is set before loadContacts,
	 * since the task later appends the list to rootLayout.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		rootLayout = new LinearLayout(BlockFromContactsActivity.this);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		// Only the back action does anything; it finishes the activity through closeActivity, and
		// the icon callback is left empty.
		HeaderView headerView = new HeaderView(BlockFromContactsActivity.this,null,true, false,false,false,  new ImageView(BlockFromContactsActivity.this), false,
				true, "a", LocaleStrings.getStrings(BlockFromContactsActivity.this).blockContactCallsLabel, new HeaderView.IconBackListener()
		{
			@Override
			public void onBackClicked()
			{
				DebugLog.debug(logTag, "closing activity");
				closeActivity();
			}

			@Override
			public void onIconClicked()
			{

			}


		});

		// On Lollipop and newer, the translucent-status flag is cleared and system-bar drawing is
		// enabled; setStatusBarColor has no effect without these window flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(XMLAttributes.getInstance(BlockFromContactsActivity.this).getStatusBarColor());
		}

		// Fixed 56 dp header height converted to pixels for the current screen density.
		headerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(56, BlockFromContactsActivity.this)));
		headerView.setBackgroundColor(XMLAttributes.getInstance(BlockFromContactsActivity.this).getBackgroundColor());
		rootLayout.addView(headerView);

		// Created here so the same instance can be handed to createSearchHeader, whose listeners
		// capture it.
		final EditText searchField = new EditText(BlockFromContactsActivity.this);
		createSearchHeader(rootLayout, searchField);
		createTitleHeader(rootLayout);
		rootLayout.setBackgroundColor(XMLAttributes.getInstance(BlockFromContactsActivity.this).getBackgroundColor());


		// Loading overlay: a tinted full-size frame with a centered spinner and a "please wait"
		// label, built hidden (GONE) and kept in loadingOverlay for the task to toggle.
		FrameLayout container = new FrameLayout(BlockFromContactsActivity.this);
		LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		container.setBackgroundColor(Color.parseColor("#44000000"));

		container.setLayoutParams(loadingParams);
		container.setVisibility(View.GONE);
		LinearLayout linearLayout = new LinearLayout(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;

		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		ProgressBar progressBar = new ProgressBar(this);
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView loadingText = new TextView(this);
		LinearLayout.LayoutParams loadingTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		loadingText.setGravity(Gravity.CENTER);
		loadingText.setHint(LocaleStrings.getStrings(this).pleaseWaitMessage);
		loadingText.setText(LocaleStrings.getStrings(this).pleaseWaitMessage);
		loadingText.setTextColor(XMLAttributes.getInstance(this).getLoadingTextColor());

		linearLayout.addView(progressBar);
		linearLayout.addView(loadingText, loadingTextParams);
		container.addView(linearLayout);
		this.loadingOverlay = container;
		this.rootLayout.addView(loadingOverlay);
		this.setContentView(this.rootLayout);

		// Must be set before loadContacts, because the task logs elapsed times relative to it.
		startTime = System.currentTimeMillis();
		loadContacts();
	}
	private long startTime;

	public void closeActivity()
	{
		finish();
	}

	/**
	 * Builds the search row: a weighted text field with an overlaid clear button, a zero-size
	 * focus holder, and a trailing icon. The row is appended to the given layout.
	 */
	private void createSearchHeader(LinearLayout linearLayout, final EditText searchField)
	{
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), 0, UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), 0);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());

		FrameLayout searchInputLayout = new FrameLayout(this);
		// Zero width with weight 1 lets the input frame take all horizontal space left after the
		// icon.
		LinearLayout.LayoutParams searchInputLayoutLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		searchInputLayout.setPadding(0, UiUtils.dpToPx(2, this), UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this), UiUtils.dpToPx(XMLAttributes.getInstance(this).getHorizontalPadding(), this));
		searchInputLayout.setLayoutParams(searchInputLayoutLayoutParams);

		FrameLayout.LayoutParams searchFieldLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		searchField.setHint(LocaleStrings.getStrings(this).enterNameHint);
		searchField.setInputType(InputType.TYPE_CLASS_TEXT);
		searchField.clearFocus();

		// Runs on every layout pass and installs a fresh rounded-rect background each time, with a
		// 1 dp stroke and colours taken from XMLAttributes.
		searchField.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				GradientDrawable gradientDrawable = new GradientDrawable();

					gradientDrawable.setShape(GradientDrawable.RECTANGLE);
					gradientDrawable.setStroke(UiUtils.dpToPx(1,BlockFromContactsActivity.this),XMLAttributes.getInstance(BlockFromContactsActivity.this).getStrokeColor());

				gradientDrawable.setColor(XMLAttributes.getInstance(BlockFromContactsActivity.this).getFillColor());
				searchField.setBackground(gradientDrawable);
			}
		});


		searchField.addTextChangedListener(new TextWatcher()
		{

			// The clear button is shown only while the field has text; an emptied field hides it
			// as INVISIBLE.
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (TextUtils.isEmpty(searchField.getText()))
				{
					clearButton.setVisibility(View.INVISIBLE);
				}
				else
				{
					clearButton.setVisibility(View.VISIBLE);
				}

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			// Each edit re-filters the adapter with the full current text, so the filter always
			// reflects the whole query, not just the last change.
			@Override
			public void afterTextChanged(Editable s)
			{
				if (adapter != null)
					adapter.getFilter().filter(s);
			}
		});

		searchInputLayout.addView(searchField, searchFieldLayoutParams);

		FrameLayout.LayoutParams clearButtonLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		clearButton = new SvgFontView(this, "\ue927");
		clearButton.setSize(20);
		clearButtonLayoutParams.gravity = Gravity.CENTER_VERTICAL |Gravity.RIGHT;
		clearButtonLayoutParams.setMargins(0, 0, UiUtils.dpToPx(5, this), 0);
		clearButton.setColor(XMLAttributes.getInstance(this).getClearButtonColor());

		// Starts GONE because the field starts empty. A click calls setText(""), which fires the
		// watcher synchronously: the button goes INVISIBLE and the filter runs with empty text.
		// The button is then set GONE.
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchField.setText("");
				clearButton.setVisibility(View.GONE);
			}
		});
		searchInputLayout.addView(clearButton, clearButtonLayoutParams);

		layout.addView(searchInputLayout);

		// A zero-size focusable view that requests focus, so the search field does not start out
		// focused when the screen opens.
		LinearLayout leech = new LinearLayout(this);
		leech.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
		leech.setFocusable(true);
		leech.setFocusableInTouchMode(true);

		layout.addView(leech);

		leech.requestFocus();

		LinearLayout.LayoutParams searchIconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		searchIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		searchIconLayoutParams.setMargins(0, 0, 0, UiUtils.dpToPx(7, this));

		SvgFontView globeFontView = new SvgFontView(this, "\ue92e");
		globeFontView.setColor(XMLAttributes.getInstance(this).getIconColor());
		layout.addView(globeFontView, searchIconLayoutParams);
		linearLayout.addView(layout);

	}

	private void createTitleHeader(LinearLayout parentLayout)
	{
		createHeader(parentLayout, LocaleStrings.getStrings(this).myContactsLabel);
	}

	/**
	 * Adds a full-width coloured row holding one text label. Dimensions from XMLAttributes are
	 * treated as dp and rounded up to whole pixels.
	 */
	private void createHeader(LinearLayout linearLayout, String text)
	{
		RelativeLayout headerLayout = new RelativeLayout(this);
		headerLayout.setContentDescription("Header Layout");
		TextView textView = new TextView(this);
		textView.setContentDescription("HeaderText");
		textView.setTextSize(XMLAttributes.getInstance(this).getHeaderTextSize());
		textView.setTextColor(XMLAttributes.getInstance(this).getHeaderTextColor());
		textView.setText(text);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		int textHorizontalPadding = XMLAttributes.getInstance(this).getHeaderTextPadding();
		int paddingPixelsHorizontal = 0;
		if (this != null)
		{
			// Rounding up keeps fractional results from shrinking the padding; for example, 10 dp
			// at density 1.75 gives 17.5 and becomes 18 px.
			paddingPixelsHorizontal = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textHorizontalPadding, getResources().getDisplayMetrics()));
		}
		textView.setPadding(paddingPixelsHorizontal, 0, 0, 0);
		int verticalPaddingPixels = XMLAttributes.getInstance(this).getHeaderVerticalPadding();
		// t and b are computed from the same getHeaderVerticalPadding value, so top and bottom
		// padding come out equal.
		int t = 0;
		if (this != null)
			t = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalPaddingPixels, getResources().getDisplayMetrics()));
		int b = 0;

		int textVerticalPadding = XMLAttributes.getInstance(this).getHeaderVerticalPadding();
		int paddingPixelsVertical = 0;
		if (this != null)
		{
			paddingPixelsVertical = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textVerticalPadding, getResources().getDisplayMetrics()));
		}
		b = paddingPixelsVertical;
		headerLayout.setPadding(0, t, 0, b);
		RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		headerLayout.setBackgroundColor(XMLAttributes.getInstance(this).getHeaderBackgroundColor());
		headerLayout.addView(textView, textViewLayoutParams);
		linearLayout.addView(headerLayout);
	}

	/**
	 * The network country ISO from the telephony service comes first and the locale country is
	 * used only when that is null or empty; the ISO goes to the lookup in lower case.
	 */
	protected static String getCountryCode(Context context)
	{
		String countryCode = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null && !TextUtils.isEmpty(tm.getNetworkCountryIso()))
		{
			countryCode = tm.getNetworkCountryIso().toUpperCase();
		}

		if (countryCode == null)
		{
			countryCode = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
			if(countryCode == null)
			{
				countryCode = "US";
			}
		}

		// The result is the dialling prefix for that country; loadContacts uses it as n, both to
		// join to local numbers and as a fallback prefix.
		return UiUtils.getCountryPrefix(countryCode.toLowerCase());
	}

	/**
	 * Runs the fetch as an AsyncTask. doInBackground runs on a worker thread, while onPreExecute
	 * and onPostExecute run on the UI thread, so sorting, the block-database read and matching all
	 * happen on the UI thread.
	 */
	public void loadContacts() {

		AsyncTask fetchContactsTask = new AsyncTask()
		{
			@Override
			protected void onPreExecute()
			{
				DebugLog.debug(logTag, "fetchContactsTask()   onPreExecute()  time1 = " + (System.currentTimeMillis() - startTime));
				loadingOverlay.setVisibility(View.VISIBLE);

				super.onPreExecute();
			}

			@Override
			protected Object doInBackground(Object[] params)
			{
				DebugLog.debug(logTag, "fetchContactsTask()   odoInBackground()");
				ArrayList<CallLogObject> callLogItems = new ArrayList<CallLogObject>();
				// A null contact list yields an empty result, which still reaches onPostExecute
				// and produces an empty list view.
				List<Contact> contactList = ContactApi.getApi().getAllContacts(BlockFromContactsActivity.this);
				if (contactList != null)
				{
					for (Contact contact : contactList)
					{
						callLogItems.add(new CallLogObject(contact.getName(), 2, contact.getPhone()));
					}
				}
				return callLogItems;
			}

			@Override
			protected void onPostExecute(Object o)
			{
				// The raw type forces this cast; doInBackground always returns an ArrayList of
				// CallLogObject.
				ArrayList<CallLogObject> callLogItems = (ArrayList<CallLogObject>) o;
				DebugLog.debug(logTag, "fetchContactsTask()   onPostExecute()     callLogItems.size() = " + callLogItems.size() +",     time = " + (System.currentTimeMillis() - startTime));
				super.onPostExecute(callLogItems);
				List<CallLogObject> callLogs = new ArrayList<>();
				List<BlockContactObject> blockContactObjects = new ArrayList<>();

				// Passing through a HashSet drops duplicates as far as CallLogObject's equals and
				// hashCode define them, but loses order, which the sorts below restore.
				Set<CallLogObject> data = new HashSet<>();
				data.addAll(callLogItems);
				callLogs.clear();
				callLogs.addAll(data);

				// Collections.sort is stable, so the second sort by nameComparator decides the
				// final order. Entries it treats as equal keep the order this first name sort gave
				// them.
				Collections.sort(callLogs, new Comparator() {
					public int compare(Object o1, Object o2) {
						CallLogObject s1 = (CallLogObject) o1;
						CallLogObject s2 = (CallLogObject) o2;
						return String.valueOf(s1.getName()).compareTo(s2.getName());
					}
				});

				Collections.sort(callLogs,CallLogObject.nameComparator);


				DebugLog.debug(logTag, "time3 = " + (System.currentTimeMillis() - startTime));

				// Now we have formatted list of names and numbers, see what is blocked, and also differentiate country codes
				BlockDbHandler blockDbHandler = new BlockDbHandler(BlockFromContactsActivity.this);

				// Each blocked entry becomes the single string prefix + number; both match checks
				// below compare against these joined strings.
				List<BlockObject> blockList = blockDbHandler.getBlockedNumbers();
				ArrayList<String> numbersFromDb = new ArrayList<>();
				for (int i = 0; i < blockList.size(); i++)
				{
					numbersFromDb.add(blockList.get(i).getPrefix() + blockList.get(i).getNumber());
				}
				DebugLog.debug(logTag, "time4 = " + (System.currentTimeMillis() - startTime) +",    fullNumberSet = " +numbersFromDb);

				// Computed once and reused as the local prefix for every contact number.
				String n = getCountryCode(BlockFromContactsActivity.this);

				for (int i = 0; i < callLogs.size(); i++)
				{
					// Whitespace is removed first. Case A then matches when the number, stripped
					// of every non-word character, equals a stored entry. Example: "+45 1234-5678"
					// becomes "+451234-5678", then "4512345678", which matches a stored prefix
					// "45" with number "12345678".
					String callNumber = callLogs.get(i).getNumber();
					callNumber = callNumber.replaceAll("\\s+","");
					boolean containA = false;
					boolean containB = false;
					if(callNumber == null || callNumber.isEmpty()){
						DebugLog.debug(logTag, "Failed to add contact to list due to number parsing     number = "+callNumber);
						continue;
					}
					// Loaded lazily on the first number that passes the empty check.
					if(countryCodes == null)
					{
						countryCodes = new CountryCodeProvider().getCountryCodeTable();
					}
					// check numbers in db to see if number A is inside it
					containA = numbersFromDb.contains(callNumber.replaceAll("\\W+",""));

					// check numbers in db to see if number B is inside it.  no operators, and use cc
					if (!containA && callNumber!=null && callNumber.length() > 2 &&callNumber.charAt(0) != '+' && !callNumber.substring(0, 2).equals("00"))
						for (int a = 0; a < numbersFromDb.size(); a++)
						{
							// Case B applies only to numbers longer than two characters that start
							// with neither '+' nor "00", that is, local numbers. With n = "45",
							// the contact "12345678" is compared as "4512345678".
							if (numbersFromDb.get(a).equals(n + callNumber))
							{
								containB = true;
								break;
							}
						}

					// A matched number is split into number and prefix. When the split finds no
					// prefix, n is used instead, and the contact is listed as blocked.
					if (containA)
					{
						// Element 0 is taken as the number and element 1 as the prefix, matching
						// the argument order used with n and callNumber in the other branches. An
						// empty number part drops the contact with a log line.
						String[] parsedNumber = UiUtils.splitNumberAndPrefix(BlockFromContactsActivity.this,callNumber);
						if(parsedNumber != null && parsedNumber[0] != null && !parsedNumber[0].isEmpty())
						{
							if(parsedNumber[1] != null && !parsedNumber[1].isEmpty()){
							}else{
								parsedNumber[1] = n;
							}
							BlockContactObject callObject = new BlockContactObject(parsedNumber[1], parsedNumber[0], callLogs.get(i).getName(), true);

							blockContactObjects.add(callObject);
						}else{
							DebugLog.debug(logTag, "Failed to add contact to list due to number parsing     number = "+callNumber);
						}
					}
					else
					{
						// For a local match, the contact is listed with n as prefix and the
						// whitespace-free number as typed.
						if (containB)
						{
							BlockContactObject callObject = new BlockContactObject(n, callNumber, callLogs.get(i).getName(), true);

							blockContactObjects.add(callObject);
						}
						else
						{
							// C, number is not in db, and it is not prefixed or starting with anything but possibly cc.

							boolean prefixed = callNumber != null && !callNumber.isEmpty() && callNumber.length() > 2;
							// Not blocked: listed with an empty prefix. Numbers of one or two
							// characters are left out of the list entirely.
							if(prefixed){
								BlockContactObject callObject = new BlockContactObject("", callNumber, callLogs.get(i).getName(), false);

								blockContactObjects.add(callObject);
							}
						}
					}
				}

				DebugLog.debug(logTag, "time5 = " + (System.currentTimeMillis() - startTime));

				// Show the list
				adapter = new BlockFromContactsAdapter((BlockFromContactsActivity) BlockFromContactsActivity.this, blockContactObjects);
				// The overlay is hidden before the list is added, so the ListView takes the
				// remaining space below the title row.
				loadingOverlay.setVisibility(View.GONE);

				LinearLayout.LayoutParams listViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				ListView callLogList = new ListView(BlockFromContactsActivity.this);
				callLogList.setLayoutParams(listViewLayoutParams);

				if (adapter != null)
				{
					callLogList.setAdapter(adapter);
					rootLayout.addView(callLogList);
				}
			}
		};
		// Started once per call; each call appends another ListView to rootLayout when it
		// completes.
		fetchContactsTask.execute();
	}
}
