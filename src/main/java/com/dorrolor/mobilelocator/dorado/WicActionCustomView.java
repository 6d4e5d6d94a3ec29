package com.dorrolor.mobilelocator.dorado;

import android.content.Context;
import android.view.View;

import com.dorrolor.mobilelocator.R;
import com.dorrolor.mobilelocator.services.PhoneCallManager;

/**
 * The app's button on the caller-id part's call overlay (WIC): it flags the caller's number, as
 * the aftercall button does, and hangs up the call at once.
 */
public class WicActionCustomView extends AftercallCustomView {

    public WicActionCustomView(Context context) {
        super(context, R.string.block_and_hang_up);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        PhoneCallManager.endCall(getContext());
    }
}
