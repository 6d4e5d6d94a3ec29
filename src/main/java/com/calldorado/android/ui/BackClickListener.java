package com.calldorado.android.ui;

import android.view.View;

import com.calldorado.android.ClientConfig;

/**
 * In double-tap mode, every second tap fires back; otherwise back fires only when the
 * duration is hidden.
 */
final class BackClickListener implements View.OnClickListener {
	ClientConfig clientConfig;
	ContactView40 contactView;

	@Override
	public void onClick(View v) {
		if (clientConfig.isDoubleTapMode()) {
			contactView.tapCount++;
			if (contactView.tapCount == 2) {
				contactView.tapCount = 0;
				contactView.backListener.onBackClicked();
			}
		} else {
			if (contactView.hideCallDuration) {
				contactView.backListener.onBackClicked();
			}
		}
	}
}
