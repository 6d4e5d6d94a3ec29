/*
 * Shows call log entries as rows with a name, a number and a checkbox, where the checkbox shows
 * whether the entry's number is blocked. Checking a row saves a BlockObject through
 * BlockDbHandler, and unchecking it deletes one; after either write the cached blocked list is
 * reloaded, so later calls to isBlocked see the change. getCleanPhoneNo turns any number into a
 * "number;countryCode" string, and that string is used both to match against blocked entries and
 * to build the stored objects. The dbHandler and blockedObjects fields are shared by the
 * constructor, the row listeners and isBlocked, and they are replaced together each time
 * loadBlockedObjects runs.
 */
package com.calldorado.android.blocking;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.CountryCodeProvider;
import app.callerid.DebugLog;
import app.callerid.EventNames;
import app.callerid.UiUtils;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.Map;

/**
 * Adapter for displaying the call log on the block list.
 */
public class CallLogAdapter extends BaseAdapter {

    /**
     * Used for views, the database handler, configured colours and the default country lookup.
     */
    private Context context;
    /**
     * Set by loadBlockedObjects, which means the constructor has already set it before any row
     * listener calls insertBlock or deleteBlock.
     */
    private BlockDbHandler dbHandler;
    private List<CallLogObject> callLogs;
    /**
     * Cached copy of the blocked list that isBlocked searches; it is reloaded after every insert
     * or delete.
     */
    private List<BlockObject> blockedObjects;

    public CallLogAdapter(Context context, List<CallLogObject> array) {
        callLogs = array;
        this.context = context;
        // Must run in the constructor: it fills both the blocked cache and dbHandler before the
        // first row is shown.
        blockedObjects = loadBlockedObjects();
    }

    @Override
    public int getCount() {
        return callLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return callLogs.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CallLogObject callLog = (CallLogObject) getItem(position);
        final ViewHolderCallLog holder;

        // A row is built only when there is no recycled view; the holder stored as the tag lets
        // recycled rows be rebound without building new views.
        if (convertView == null) {
            holder = new ViewHolderCallLog();
            final LinearLayout callLogLayout = createRowLayout();
            convertView = callLogLayout;
            LinearLayout textLayout = createTextLayout(callLog, holder);
            callLogLayout.addView(textLayout);
            CheckBox checkBox = createCheckBox(holder);
            callLogLayout.addView(checkBox);
            callLogLayout.setTag(holder);
        } else {
            holder = (ViewHolderCallLog) convertView.getTag();
        }


        // The listener is set again on every bind so that it captures this row's entry. It is set
        // before bindViewHolder calls setChecked, but setChecked always matches the current
        // blocked state, so neither branch below can write during binding.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves only when the box is checked and the number is not already blocked, so a
                // duplicate insert for the same national number is not issued from here.
                if (isChecked && !isBlocked(callLog.getNumber())) {
                    String phonenoCountryCodePair = getCleanPhoneNo(context, callLog.getNumber());
                    // getCleanPhoneNo may return null, or a bare number without ";" when the
                    // default country lookup fails; in both cases nothing is saved.
                    if (phonenoCountryCodePair != null && !phonenoCountryCodePair.isEmpty() && phonenoCountryCodePair.contains(";")) {
                        String[] phoneCountryCodeToks = phonenoCountryCodePair.split(";", -1);

                        // The type is 2 by default and becomes 5 when the entry has a non-empty
                        // name.
                        int blockType = 2;

                        if (callLog.getName() != null && callLog.getName().length() > 0) {
                            blockType = 5;
                        }
                        StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_CALLLOG_SAVE, null);

                        // Token 1 (country code) is passed first and token 0 (national number)
                        // second; for example "+44123" resolving to "123;44" gives the arguments
                        // "44" and "123".
                        BlockObject blockObject = new BlockObject(phoneCountryCodeToks[1], phoneCountryCodeToks[0], blockType, callLog.getName());
                        dbHandler.insertBlock(blockObject);
                        blockedObjects = loadBlockedObjects();
                    }

                } else if (!isChecked && isBlocked(callLog.getNumber())) {
                    // Delete branch: it runs only when the box is unchecked and the number is
                    // still in the cached blocked list, and it uses the same normalisation as the
                    // save branch.
                    String phonenoCountryCodePair = getCleanPhoneNo(context, callLog.getNumber());
                    if (phonenoCountryCodePair != null && !phonenoCountryCodePair.isEmpty() && phonenoCountryCodePair.contains(";")) {

                        String[] phoneCountryCodeToks = phonenoCountryCodePair.split(";", -1);
                        // Here the type is always 2, whether or not the entry has a name.
                        int blockType = 2;
                        StatsReceiver.logEventForFeature(context, EventNames.CALL_BLOCKING_CALLLOG_DELETE, null);
                        BlockObject blockObject = new BlockObject(phoneCountryCodeToks[1], phoneCountryCodeToks[0], blockType, callLog.getName());
                        dbHandler.deleteBlock(blockObject);
                        blockedObjects = loadBlockedObjects();
                    }
                }
            }
        });
        bindViewHolder(holder, callLog);


        return convertView;
    }

    /**
     * Binds a row (new or recycled) to an entry: the checkbox follows the blocked state, the name
     * is shown bold at size 18 or hidden when empty, and the number is set or cleared.
     */
    private void bindViewHolder(final ViewHolderCallLog holder, CallLogObject callLog) {

        if (isBlocked(callLog.getNumber())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        if (holder.nameView != null && callLog.getName() != null && !callLog.getName().isEmpty()) {
            holder.nameView.setText(callLog.getName());
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setTextSize(18);
            holder.nameView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
            holder.nameView.setTypeface(holder.nameView.getTypeface(), Typeface.BOLD);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        if (holder.numberView != null && callLog.getNumber().length() > 0) {
            holder.numberView.setText(callLog.getNumber());
        } else if (holder.numberView != null) {
            holder.numberView.setText("");
        }
    }

    /**
     * A new BlockDbHandler is created on each call and kept in dbHandler, so the listeners always
     * write through the most recently created handler.
     */
    private List<BlockObject> loadBlockedObjects() {
        dbHandler = new BlockDbHandler(context);

        return dbHandler.getBlockedNumbers();
    }

    /**
     * Matches only the national part (token 0) against each blocked entry's number; the country
     * code is not compared. For example "+44123" and "+1123" both normalise to a national part of
     * "123" and match a stored "123". The result is false when the number cannot be normalised or
     * when the cache is empty.
     */
    private boolean isBlocked(String number) {
        String phonenoCountryCodePair = getCleanPhoneNo(context, number);
        boolean isBlocked = false;
        if (phonenoCountryCodePair != null && !phonenoCountryCodePair.isEmpty() && phonenoCountryCodePair.contains(";")) {

            String[] phoneCountryCodeToks = phonenoCountryCodePair.split(";");

            for (BlockObject blockObject : blockedObjects) {
                DebugLog.debug("CallLogAdapter", "block number = " + blockObject.getNumber());
                DebugLog.debug("CallLogAdapter", "Call log number = " + number);
                if (blockObject.getNumber().equals(phoneCountryCodeToks[0])) {
                    isBlocked = true;
                }
            }
        }
        return isBlocked;
    }

    //Creates row layout
    private LinearLayout createRowLayout() {
        // The row is horizontal, with the text column on the left and the checkbox on the right,
        // padded by the configured horizontal padding on both sides.
        final LinearLayout callLogLayout = new LinearLayout(context);
        callLogLayout.setBackgroundColor(XMLAttributes.getInstance(context).getRowBackgroundColor());
        callLogLayout.setOrientation(LinearLayout.HORIZONTAL);


        callLogLayout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context), 0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context), 0);

        return callLogLayout;
    }

    //Creates Check box
    private CheckBox createCheckBox(ViewHolderCallLog viewHolder) {

        CheckBox checkBox = new CheckBox(context);

        LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10 dp keeps the checkbox apart from the text column.
        checkBoxLayoutParams.setMargins(UiUtils.dpToPx(10, context), 0, 0, 0);
        checkBoxLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        checkBox.setLayoutParams(checkBoxLayoutParams);

        viewHolder.checkBox = checkBox;
        return checkBox;
    }


    private LinearLayout createTextLayout(final CallLogObject callLog, final ViewHolderCallLog viewHolder) {

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Width 0 with weight 1 makes the text column take all the width the checkbox leaves free.
        textLayoutParams.weight = 1;

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayoutParams.setMargins(0, UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10, context));
        textLayout.setLayoutParams(textLayoutParams);


        TextView nameView = new TextView(context);

        // Visibility is set here for the first entry bound to the row; later binds set it again in
        // bindViewHolder.
        if (callLog.getName() != null && !callLog.getName().isEmpty()) {
            nameView.setText(callLog.getName());
            nameView.setTextSize(18);
            nameView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
            nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
        } else {
            nameView.setVisibility(View.GONE);
        }

        TextView numberView = new TextView(context);
        numberView.setText(callLog.getNumber());
        numberView.setTextColor(XMLAttributes.getInstance(context).getSecondaryTextColor());

        textLayout.addView(nameView);
        textLayout.addView(numberView);

        viewHolder.nameView = nameView;
        viewHolder.numberView = numberView;

        return textLayout;
    }

    // get cleaned Phone No as "number;countryCode", or null if it cannot be split
    public static String getCleanPhoneNo(Context ctx, String number) {
        // The shared static table is filled on the first call, before the fallback scan below can
        // read it.
        if (UiUtils.countryCodeTable == null) {
            initCountryCodes();
        }
        // Guarantees at least 2 characters, so the substring(0, 2) checks below cannot throw.
        if (number == null || number.length() <= 1) {
            return null;
        }

        String countryCode = "";

        if (!(number.charAt(0) == '+' || number.substring(0, 2).equals("00") || number.charAt(0) == '(')) {
            if (UiUtils.getDefaultCountry(ctx) != null) {
                try {
                    countryCode = UiUtils.getDefaultCountry(ctx).dialCode;
                } catch (NullPointerException e) {
                    return number;
                }
            }
            return number += ";" + countryCode;
        }

        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phone;

            String country = "";
            // An empty region is passed, so the number has to carry its own country code to parse;
            // a NumberParseException leaves the fallback table scan below to handle it.
            phone = phoneUtil.parse(number, country);


            country = phone.getCountryCode() + "";

            // Builds the result from the parsed national number and the numeric country code, with
            // no prefix characters.
            return phone.getNationalNumber() + ";" + country;

        } catch (NumberParseException ignored) {

        }
        // Fallback: the table values are taken as dial codes, and the first entry in the table's
        // iteration order that matches the prefix decides the split.
        for (Map.Entry e : UiUtils.countryCodeTable.entrySet()) {
            String country = e.getValue() + "";

            // For a '+' prefix the code must follow the '+' directly; for example "+44123" with
            // code "44" gives "123;44".
            if (number.charAt(0) == '+' && number.length() > country.length() && number.substring(1, country.length() + 1).equals(country)) {
                return number.substring(1 + country.length()) + ";" + country;
            } else if (number.substring(0, 2).equals("00") && number.length() > country.length() + 1 && number.substring(2, country.length() + 2).equals(country)) {
                // For a "00" prefix the code follows the two zeros; for example "0044123" with
                // code "44" gives "123;44".
                return number.substring(2 + country.length()) + ";" + country;
            } else if (number.charAt(0) == '(' && number.contains(")") && number.length() > number.indexOf(')') && number.substring(1, number.indexOf(')')).equals(country)) {
                // Here the text between '(' and ')' must equal the code, and everything after ')'
                // is kept; e.g. "(44)123" gives "123;44".
                return number.substring(1 + number.indexOf(')')) + ";" + country;
            }
        }
        // Reached when no table entry matches the prefix; callers treat null as "cannot be blocked
        // or matched".
        return null;
    }

    /**
     * Loads the country code table once into the static field on UiUtils, where it is shared with
     * any other caller of that class.
     */
    private static void initCountryCodes() {
        UiUtils.countryCodeTable = new CountryCodeProvider().getCountryCodeTable();
    }

    /**
     * Holds a row's views so that recycled rows can be rebound without searching the view tree.
     */
    class ViewHolderCallLog {
        TextView nameView;
        TextView numberView;
        CheckBox checkBox;

    }
}
