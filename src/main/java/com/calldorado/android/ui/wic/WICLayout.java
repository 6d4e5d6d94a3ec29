package com.calldorado.android.ui.wic;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callerid.LocaleStrings;
import app.callerid.UiUtils;

import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Item;
import com.calldorado.data.Search;

/**
 * The classic overlay, for every wic type but "a": a full-width row with the caller's picture,
 * name, number and city (WICContactView), and below it where the caller was found.
 */
public class WICLayout extends WICLayoutType {

    private final WICContactView contactView;
    private final TextView dataSourceView;
    private boolean showFoundIn = true;
    private String callerName;

    public WICLayout(Context context, boolean isIncoming, boolean isRinging, WICController controller) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(XMLAttributes.getInstance(context).getBackgroundColor());
        contactView = new WICContactView(context, LocaleStrings.getStrings(context).unknownCallerLabel, "", null, false, false);
        addView(contactView);
        dataSourceView = new TextView(context);
        dataSourceView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
        dataSourceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getDetailTextSize());
        int padding = UiUtils.dpToPx(12, context);
        dataSourceView.setPadding(padding, 0, padding, padding);
        dataSourceView.setVisibility(View.GONE);
        addView(dataSourceView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The row has no drag or dismiss tips. */
    public LinearLayout getDragContainer() {
        return null;
    }

    public LinearLayout getDismissContainer() {
        return null;
    }

    @Override
    public void setDataSource(String source, Object details) {
        dataSourceView.setText(showFoundIn ? LocaleStrings.getStrings(getContext()).foundInLabel + " " + source : source);
    }

    /** The row has no description line; its name line shows the status. */
    @Override
    public void setCallerDescription(String description) {
    }

    @Override
    public void setCallerName(String name) {
        callerName = name;
        contactView.setName(name);
        contactView.setCallerImageAndInitial(name);
        if (!LocaleStrings.getStrings(getContext()).unknownCallerLabel.equals(name)) {
            contactView.stopDance();
        }
    }

    @Override
    public String getCallerName() {
        return callerName;
    }

    @Override
    public void showFoundInDatasource(boolean show) {
        showFoundIn = show;
        dataSourceView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the source's own text, e.g. "Found in contacts", without the "Found in" before it. */
    @Override
    public void showDatasourceHideFoundIn(boolean show) {
        showFoundIn = !show;
        dataSourceView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSearch(Search search) {
        if (Search.isValid(search)) {
            Item item = search.getItems().get(0);
            contactView.setImage(item.isSpam(), item.isBusiness(), Search.getSearchNumber(search));
            contactView.setTextColors(false, item.isSpam());
        }
    }

    @Override
    public void setCallerPhoneNumber(String phoneNumber, Search search) {
        contactView.setPhone(phoneNumber, search);
    }

    @Override
    public void setCallerAddress(String address) {
        contactView.setAddress(address);
    }
}
