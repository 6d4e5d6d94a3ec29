/*
 * Backs a list of blocked numbers with rows built in code. Each row has a name and number column,
 * a label for the block type and a delete icon. Two lists are kept: blockObjects is the full set,
 * and displayedList is what getCount and getItem read. Both start as the same list object until
 * the filter swaps displayedList for a new list of matches. Deleting a row removes the entry from
 * the database through BlockDbHandler, removes it from both lists under a lock on blockObjects,
 * and then refreshes the list.
 */
package com.calldorado.android.blocking;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.views.SvgFontView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllBlockedNumbersAdapter extends BaseAdapter implements Filterable {

    private Context context;

    /**
     * Full set of entries and the lock object shared by the filter scan and the delete handler, so
     * a removal cannot run during a scan.
     */
    private List<BlockObject> blockObjects;

    /**
     * After the first filter run this is a separate list, so a later delete has to remove the
     * entry from both lists.
     */
    private List<BlockObject> displayedList = null;

    @Override
    public long getItemId(int position) {
        // The id is the position in displayedList, so ids shift after a delete or a filter.
        return position;
    }

    public AllBlockedNumbersAdapter(Context context, List<BlockObject> objects) {
        Log.d("AllBlockedAdapter", "Size of list = " + objects.size());
        this.context = context;
        this.blockObjects = objects;
        displayedList = objects;
    }

    @Override
    public int getCount() {
        return displayedList.size();
    }

    @Override
    public BlockObject getItem(int position) {
        return displayedList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        final BlockObject blockObject = getItem(position);
        // Rows are built only when there is no recycled view. The ViewHolder in the tag keeps the
        // child views, so a recycled row is only rebound below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            DebugLog.debug("AllBlockedAdapter", "blockObject.getBlockType()=" + blockObject.getType());

            SvgFontView removeFontView = createIconView();
            viewHolder.iconView = (removeFontView);

            LinearLayout rowLayout = createRowLayout();

            view = rowLayout;

            final TextView blockTypeView = createTypeView();

            // buildInfoLayout also stores nameView and numberView in the holder. Child order is
            // the weighted info column, then the type label, then the delete icon.
            rowLayout.addView(buildInfoLayout(blockObject, viewHolder));

            viewHolder.typeView = blockTypeView;
            rowLayout.addView(blockTypeView);

            rowLayout.addView(removeFontView);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Cleared first so that a recycled row whose type falls outside 1 to 5 shows no label left
        // over from its previous item.
        viewHolder.typeView.setText("");
        // Types 2 and 5 both show the call-log label, 1 shows the contact label, 3 the prefix
        // label and 4 the manual label.
        switch (blockObject.getType()) {
            case 1:
                viewHolder.typeView.setText(LocaleStrings.getStrings(context).contactLabel);
                break;
            case 2:
                viewHolder.typeView.setText(LocaleStrings.getStrings(context).callLogLabel);
                break;
            case 3:
                viewHolder.typeView.setText(LocaleStrings.getStrings(context).prefixLabel);
                break;
            case 4:
                viewHolder.typeView.setText(LocaleStrings.getStrings(context).manualLabel);
                break;
            case 5:
                viewHolder.typeView.setText(LocaleStrings.getStrings(context).callLogLabel);
                break;
        }

        // The listener is set again on every bind, so it always captures the object now shown in
        // this row, even for a recycled view.
        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // deleteBlock matches on the cleaned prefix and number only, so every stored row
                // with that pair is removed, whatever its type.
                BlockDbHandler blockDbHandler = new BlockDbHandler(context);
                blockDbHandler.deleteBlock(blockObject);

                synchronized (blockObjects) {
                    blockObjects.remove(blockObject);
                    displayedList.remove(blockObject);
                }

                notifyDataSetChanged();
                DebugLog.debug("AllBlockedAdapter", "listsize = " + displayedList.size());
            }
        });

        DebugLog.debug("AllBlockedAdapter", "convert not null");
        // The name shows only for types 1 and 5. Other types hide it even when a name is stored,
        // which overrides the visibility buildInfoLayout chose on first build.
        if (blockObject.getType() == 1 || blockObject.getType() == 5) {

            DebugLog.debug("AllBlockedAdapter", "I enter name if yes ? i should1");
            viewHolder.nameView.setText(blockObject.getName());
            viewHolder.nameView.setVisibility(View.VISIBLE);
            viewHolder.nameView.setTextSize(18);
            viewHolder.nameView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
            viewHolder.nameView.setTypeface(viewHolder.nameView.getTypeface(), Typeface.BOLD);
        } else {
            viewHolder.nameView.setVisibility(View.GONE);
        }

        if (viewHolder.numberView != null && viewHolder.numberView.getText().length() > 0) {
            DebugLog.debug("AllBlockedAdapter", "I enter number if yes ? i should2");
        }
        String prefixCopy = "";


        // With prefix "45" and number "12345678" the row reads "+45 12345678". With an empty or
        // null prefix, only the number is shown.
        if (!TextUtils.isEmpty(blockObject.getPrefix())) {
            prefixCopy = "+" + blockObject.getPrefix() + " ";
        }


        // Overwrites the text buildInfoLayout set without the prefix, so the prefixed form is what
        // the user sees.
        viewHolder.numberView.setText(prefixCopy + blockObject.getNumber());

        return view;
    }

    private LinearLayout buildInfoLayout(BlockObject blockObject, ViewHolder viewHolder) {
        // Zero width with weight 1 lets the text column take whatever width the type label and
        // icon leave free.
        LayoutParams weightedParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        weightedParams.weight = 1;
        LinearLayout txtLayout = new LinearLayout(context);
        txtLayout.setOrientation(LinearLayout.VERTICAL);
        weightedParams.setMargins(0, UiUtils.dpToPx(10, context), 0, UiUtils.dpToPx(10,
                context));
        txtLayout.setLayoutParams(weightedParams);

        TextView nameText = new TextView(context);

        if ((blockObject.getName() != null) && !blockObject.getName().isEmpty()) {
            nameText.setText(blockObject.getName());
            nameText.setTextSize(18);
            nameText.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
            nameText.setTypeface(nameText.getTypeface(), Typeface.BOLD);
        } else {
            nameText.setVisibility(View.GONE);
        }

        TextView textView2 = new TextView(context);
        textView2.setText(blockObject.getNumber());
        textView2.setTextColor(XMLAttributes.getInstance(context).getSecondaryTextColor());

        txtLayout.addView(nameText);
        txtLayout.addView(textView2);

        viewHolder.nameView = nameText;
        viewHolder.numberView = textView2;

        return txtLayout;
    }

    private SvgFontView createIconView() {
        SvgFontView deleteButton = new SvgFontView(context, "\ue927");
        deleteButton.setSize(25);
        LayoutParams layoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(UiUtils.dpToPx(10, context), 0, 0, 0);
        layoutparams.gravity = Gravity.CENTER_VERTICAL;
        deleteButton.setLayoutParams(layoutparams);
        return deleteButton;
    }

    private TextView createTypeView() {
        TextView blockTypeView = new TextView(context);
        blockTypeView.setTextColor(XMLAttributes.getInstance(context).getPrimaryTextColor());
        LayoutParams layoutparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(UiUtils.dpToPx(10, context), 0, 0, 0);
        layoutparams.gravity = Gravity.CENTER_VERTICAL;
        blockTypeView.setLayoutParams(layoutparams);
        return blockTypeView;
    }

    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setBackgroundColor(XMLAttributes.getInstance(context).getRowBackgroundColor());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setPadding(UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context), 0, UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context), 0);
        return rowLayout;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                DebugLog.debug("AllBlockedAdapter", "performFiltering()    constraint = " + constraint);
                // Strip leading '+' and '0' characters from the search text
                if (constraint != null && constraint.length() != 0) {
                    // Trace: "+0045" loses '+', '0' and '0' to give "45". "00" or "+" becomes "",
                    // and "" then matches every entry, because any string starts with "".
                    boolean keepTrimming = true;
                    do {
                        if (constraint.charAt(0) == '+' || constraint.charAt(0) == '0') {
                            if (constraint.length() > 1) {
                                constraint = constraint.subSequence(1, constraint.length());
                            } else {
                                constraint = "";
                                keepTrimming = false;
                            }
                        } else {
                            keepTrimming = false;
                        }
                    } while (keepTrimming == true);

                }
                final FilterResults oReturn = new FilterResults();
                // Results are collected in list order. The else-if chain adds each entry at most
                // once, even when it matches on more than one field.
                final List<BlockObject> results = new ArrayList<BlockObject>(blockObjects.size());
                if (constraint != null) {
                    synchronized (blockObjects) {
                        for (final BlockObject g : blockObjects) {
                            // The name is compared case-insensitively from its start, and the
                            // number from its start. The prefix uses contains, so "4" matches the
                            // prefixes "45" and "54".
                            if (g.getName() != null && g.getName().toLowerCase(Locale.ENGLISH)
                                    .startsWith(constraint.toString().toLowerCase()))
                                results.add(g);
                            else if (g.getNumber().startsWith(constraint.toString().toLowerCase()))
                                results.add(g);
                            else if (g.getPrefix() != null && g.getPrefix().contains(constraint.toString().toLowerCase()))
                                results.add(g);
                        }
                    }
                    oReturn.values = results;
                    oReturn.count = results.size();

                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the filter's new list; blockObjects itself is left
                // unchanged.
                displayedList = (ArrayList<BlockObject>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public static class ViewHolder {
        public TextView nameView, numberView, typeView;
        public SvgFontView iconView;
    }

}
