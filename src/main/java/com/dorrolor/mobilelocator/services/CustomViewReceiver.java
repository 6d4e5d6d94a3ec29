package com.dorrolor.mobilelocator.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.Calldorado;
import com.dorrolor.mobilelocator.dorado.AftercallCustomView;
import com.dorrolor.mobilelocator.dorado.WicActionCustomView;

import java.util.Date;

/**
 * On an incoming call, ends it if the number is flagged in feature_config. Otherwise it installs
 * the custom aftercall and WIC views.
 */
public class CustomViewReceiver extends PhoneStateReceiver {

    @Override
    protected void onIncomingCallStarted(Context ctx, String number, Date start) {
        super.onIncomingCallStarted(ctx, number, start);
        //if number exists inside local database end phone call
        boolean shouldEndPhoneCall = findItem(ctx, number, false);
        // A number is flagged when feature_config holds true under the number itself as the key.
        if (shouldEndPhoneCall) {
            PhoneCallManager.endCall(ctx);
        } else {
            onNumberSearch(ctx, number);
        }
    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        super.onOutgoingCallEnded(ctx, number, start, end);
        onNumberSearch(ctx, number);
    }

    /**
     * read in shared preferences if the number exists
     *
     * @param ctx    Context to read shared preference from
     * @param number Number that found in local database
     * @return True if number exists otherwise false
     */
    public boolean findItem(Context ctx, String number, boolean exists) {
        //Read in shared preference called feature_config, with the following value.
        SharedPreferences preferences = ctx.getSharedPreferences("feature_config", Context.MODE_PRIVATE);
        // The passed exists value is used only as the default when the number has no entry.
        exists = preferences.getBoolean(number, exists);
        return exists;
    }

    @Override
    protected void onNumberSearch(Context ctx, String number) {
        super.onNumberSearch(ctx, number);
        Calldorado.setAftercallCustomView(new AftercallCustomView(ctx));
        Calldorado.setWicActionCustomView(new WicActionCustomView(ctx));
    }
}
