package com.calldorado.android.ui;

import android.view.View;

/**
 * contactView must be assigned before the first click; a null listener is tolerated.
 */
final class ListenerClickListener implements View.OnClickListener {
	ContactView40 contactView;

	@Override
	public void onClick(View v) {
		if (contactView.listener != null) {
			// AcContentViewListener declares no callbacks to forward the click to
		}
	}
}
