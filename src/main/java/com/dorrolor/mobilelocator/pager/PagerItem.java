/*
 * Immutable title and width of one pager page, the base that FragmentPagerItem extends with
 * fragment creation.
 */
package com.dorrolor.mobilelocator.pager;

/**
 * A PagerItem to provide data for the adapter.
 */
public abstract class PagerItem {

    /**
     * Width used by the FragmentPagerItem.of overloads that take no width.
     */
    protected static final float DEFAULT_WIDTH = 1f;

    private final CharSequence title;
    private final float width;

    protected PagerItem(CharSequence title, float width) {
        this.title = title;
        this.width = width;
    }

    public CharSequence getTitle() {
        return title;
    }

    public float getWidth() {
        return width;
    }

}
