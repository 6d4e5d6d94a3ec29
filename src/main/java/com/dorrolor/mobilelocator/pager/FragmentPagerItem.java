package com.dorrolor.mobilelocator.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A custom PagerItem, it will called to create a Fragment.
 */
public class FragmentPagerItem extends PagerItem {

    /**
     * Bundle key for the page position, namespaced by class so it cannot clash with caller
     * arguments.
     */
    private static final String POSITION = "FragmentPagerItem:Position";

    /**
     * Stored as a name so the fragment can be rebuilt by reflection. The class needs a public
     * no-arg constructor.
     */
    private final String fragmentClassName;
    private final Bundle fragmentArguments;

    protected FragmentPagerItem(CharSequence title, float width, String fragmentClassName, Bundle fragmentArguments) {
        super(title, width);
        this.fragmentClassName = fragmentClassName;
        this.fragmentArguments = fragmentArguments;
    }

    /**
     * Uses DEFAULT_WIDTH (1f) and a new empty Bundle for the arguments.
     */
    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> fragmentClass) {
        return of(title, DEFAULT_WIDTH, fragmentClass);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        return of(title, DEFAULT_WIDTH, fragmentClass, args);
    }

    public static FragmentPagerItem of(CharSequence title, float width, Class<? extends Fragment> fragmentClass) {
        return of(title, width, fragmentClass, new Bundle());
    }

    public static FragmentPagerItem of(CharSequence title, float width, Class<? extends Fragment> fragmentClass, Bundle args) {
        return new FragmentPagerItem(title, width, fragmentClass.getName(), args);
    }

    /**
     * Check the bundle given in parameter contains the {@link #POSITION} key.
     *
     * @param args the bundle to check
     * @return true if the bundle is not null and contains the key, or false.
     */
    public static boolean hasPosition(Bundle args) {
        return args != null && args.containsKey(POSITION);
    }

    /**
     * Get the position from a fragment created with {@link FragmentPagerItem}. <p>
     *     This key is automatically added in the fragment arguments bundle.
     * </p>
     *
     * @param args the arguments bundle from a fragment.
     * @return the position or 0 if the bundle does not contain the key.
     */
    public static int getPosition(Bundle args) {
        return hasPosition(args) ? args.getInt(POSITION) : 0;
    }

    /**
     * Save the position in the arguments bundle.
     *
     * @param args the arguments bundle.
     * @param position the position of the {@link PagerItem}.
     */
    static void setPosition(Bundle args, int position) {
        args.putInt(POSITION, position);
    }

    /**
     * Writes the position into this item's own bundle before building, so the new fragment can
     * read it with getPosition. Each call overwrites the previous value.
     */
    public Fragment instantiate(Context context, int position) {
        setPosition(fragmentArguments, position);
        return Fragment.instantiate(context, fragmentClassName, fragmentArguments);
    }

}
