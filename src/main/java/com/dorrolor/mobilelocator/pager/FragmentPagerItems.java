/*
 * Builds the ordered list of fragment pages for a pager. Creator wraps a new list, and each add
 * overload turns a title into a FragmentPagerItem and appends it; the title is either text or a
 * string resource resolved with the list's context. create hands back that same list.
 */
package com.dorrolor.mobilelocator.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * A FragmentList to provide {@link FragmentPagerItem} to the adapter.
 */
public class FragmentPagerItems extends PagerItems<FragmentPagerItem> {

    public FragmentPagerItems(Context context) {
        super(context);
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {

        private final FragmentPagerItems items;

        public Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        /**
         * Overloads without a Bundle get a fresh one from FragmentPagerItem.of, while those given
         * args keep that Bundle. instantiate later writes the page position into it, so one Bundle
         * shared by two pages ends up holding the last position written.
         */
        public Creator add(@StringRes int title, Class<? extends Fragment> fragmentClass) {
            return add(FragmentPagerItem.of(items.getContext().getString(title), fragmentClass));
        }

        public Creator add(@StringRes int title, Class<? extends Fragment> fragmentClass, Bundle args) {
            return add(FragmentPagerItem.of(items.getContext().getString(title), fragmentClass, args));
        }

        public Creator add(@StringRes int title, float width, Class<? extends Fragment> fragmentClass) {
            return add(FragmentPagerItem.of(items.getContext().getString(title), width, fragmentClass));
        }

        public Creator add(@StringRes int title, float width, Class<? extends Fragment> fragmentClass, Bundle args) {
            return add(FragmentPagerItem.of(items.getContext().getString(title), width, fragmentClass, args));
        }

        public Creator add(CharSequence title, Class<? extends Fragment> fragmentClass) {
            return add(FragmentPagerItem.of(title, fragmentClass));
        }

        public Creator add(CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
            return add(FragmentPagerItem.of(title, fragmentClass, args));
        }

        public Creator add(FragmentPagerItem page) {
            items.add(page);
            return this;
        }

        /**
         * Returns the live list, not a copy, so add calls made after create still change it.
         */
        public FragmentPagerItems create() {
            return items;
        }
    }

}
