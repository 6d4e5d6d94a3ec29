/*
 * One-shot layout listener that styles the WIC's quick-action bar and recolours a list of
 * LayoutItem text views after layout. It gives the bar full width with no margins and the normal
 * or spam quick-action colour. It then walks the items in order: type 8 items get the name colour,
 * and for spam calls the others get the spam secondary colour. The wic and items fields must be
 * set before the listener is registered, and it removes itself after the first pass.
 */
package com.calldorado.android.ui.wic;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.callerid.LayoutItem;

import com.calldorado.android.XMLAttributes;

import java.util.ArrayList;

final class WicTextColorUpdater implements ViewTreeObserver.OnGlobalLayoutListener {

    WICLayoutA wic;
    /**
     * A raw list cast to LayoutItem in the loop, so any element of another type throws
     * ClassCastException.
     */
    ArrayList items;

    @Override
    public void onGlobalLayout() {
        LinearLayout.LayoutParams quickActionParams = new LinearLayout.LayoutParams
            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        quickActionParams.setMargins(0, 0, 0, 0);
        wic.quickActionView.setLayoutParams(quickActionParams);
        if (wic.isSpam) {

            wic.quickActionView.setBackgroundColor
                (XMLAttributes.getInstance(wic.context).getSpamQuickActionColor());
        } else {
            wic.quickActionView.setBackgroundColor
                (XMLAttributes.getInstance(wic.context).getQuickActionColor());
        }
        for (LayoutItem item : (ArrayList<LayoutItem>) items) {

            // The first type-10 item ends the walk. Example: types [8, 3, 10, 5] recolour only the
            // first two items.
            if(item.getType() == 10){
                break;
            }
            if (wic.isSpam) {
                if ("calldorado".equalsIgnoreCase("cia")) {
                    if (item.getType() == 8) {
                        item.getTextView().setTextColor(
                            XMLAttributes.getInstance(wic.context).getNameTextColor());
                    } else {
                        item.getTextView().setTextColor(
                            XMLAttributes.getInstance(wic.context).getTextColor());
                    }
                } else {
                    if (item.getType() == 8) {
                        item.getTextView().setTextColor(
                            XMLAttributes.getInstance(wic.context).getNameTextColor());
                    } else {
                        item.getTextView().setTextColor(
                            XMLAttributes.getInstance(wic.context).getSpamSecondaryTextColor());
                    }
                }
            } else {
                if (item.getType() == 8) {
                    item.getTextView().setTextColor(
                        XMLAttributes.getInstance(wic.context).getNameTextColor());
                } else {
                    item.getTextView().setTextColor(
                        XMLAttributes.getInstance(wic.context).getTextColor());
                }
            }
        }


        // Removing the listener after the first pass keeps the colours from being reapplied on
        // every layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            wic.quickActionView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            wic.quickActionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
