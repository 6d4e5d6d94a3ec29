/*
 * An ArrayList of pages that also keeps the Context given at creation, which
 * FragmentPagerItems.Creator uses to turn string resource ids into titles.
 */
package com.dorrolor.mobilelocator.pager;

import android.content.Context;

import java.util.ArrayList;

/**
 * Exposes a List to register new page.
 */
public abstract class PagerItems<T extends PagerItem> extends ArrayList<T> {

    private final Context context;

    protected PagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
