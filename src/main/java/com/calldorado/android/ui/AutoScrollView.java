/*
 * A ScrollView that keeps an auto-scroll flag and an offset; startScroll sets the offset to minus
 * the current width (0 before layout) and re-enables the flag before calling resumeScroll.
 */
package com.calldorado.android.ui;

import android.content.Context;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView
{
	private int scrollDelay = 250;

	private int scrollOffset;

	private boolean autoScrollEnabled;

	public AutoScrollView(Context context)
	{
		super(context);
		scrollOffset = 0;
		autoScrollEnabled = true;
	}

	public void startScroll()
	{
		scrollOffset = getWidth() * -1;
		autoScrollEnabled = true;
		resumeScroll();
	}

	public void resumeScroll()
	{
		if (!autoScrollEnabled)
		{
			return;
		}
	}
}
