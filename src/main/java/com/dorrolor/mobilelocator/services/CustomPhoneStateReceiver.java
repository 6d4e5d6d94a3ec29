/*
 * Turns the call transitions reported by PhoneStateReceiver into starts and stops of CallService.
 * A call start with a non-empty number launches it with that number and a calltype of 0 for
 * incoming or 1 for outgoing. Every call end and missed call stops it, which removes any banner
 * through CallService.onDestroy. Each override calls its superclass method first.
 */
package com.dorrolor.mobilelocator.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Date;

public class CustomPhoneStateReceiver extends PhoneStateReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }


    @Override
    protected void onIncomingCallStarted(Context ctx, String number, Date start) {
        super.onIncomingCallStarted(ctx, number, start);
        // An empty number is not passed on, since CallService would show nothing for it.
        if(TextUtils.isEmpty(number)) {
            return;
        }
        Intent callerIntent = new Intent(ctx, CallService.class);

        callerIntent.putExtra("number", number);
        callerIntent.putExtra("calltype", 0);
        ctx.startService(callerIntent);
    }

    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
        super.onOutgoingCallStarted(ctx, number, start);
        if(TextUtils.isEmpty(number)) {
            return;
        }
        Intent callerIntent = new Intent(ctx, CallService.class);

        callerIntent.putExtra("number", number);
        callerIntent.putExtra("calltype", 1);

        ctx.startService( callerIntent );
    }

    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
        super.onIncomingCallEnded(ctx, number, start, end);

        // Stopping needs no number, so it runs even when none was captured; stopping a service
        // that is not running has no effect.
        Intent callerIntent = new Intent(ctx, CallService.class);
        ctx.stopService(callerIntent);

    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
        super.onOutgoingCallEnded(ctx, number, start, end);
        Intent callerIntent = new Intent(ctx, CallService.class);
        ctx.stopService(callerIntent);
    }

    @Override
    protected void onMissedCall(Context ctx, String number, Date start) {
        super.onMissedCall(ctx, number, start);
        Intent callerIntent = new Intent(ctx, CallService.class);
        ctx.stopService(callerIntent);
    }

    @Override
    public void onCallStateChanged(Context ctx, int state, String number) {
        super.onCallStateChanged(ctx, state, number);
    }

}
