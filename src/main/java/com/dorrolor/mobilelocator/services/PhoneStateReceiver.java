package com.dorrolor.mobilelocator.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorrolor.mobilelocator.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Base receiver that collapses phone-state broadcasts into start, end and missed callbacks. Its
 * state is static because each broadcast may reach a new receiver instance.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * One receiver class's view of the call. Each declared subclass gets every broadcast, so each
     * keeps its own: with one shared state the second of them would drop each transition as a
     * repeat.
     */
    private static final class CallState {
        int lastState = TelephonyManager.CALL_STATE_IDLE;
        Date callStartTime;
        boolean incomingCall;
        String phoneNumber;
    }

    private static final Map<Class<?>, CallState> states = new HashMap<Class<?>, CallState>();

    private CallState callState() {
        CallState callState = states.get(getClass());
        if (callState == null) {
            callState = new CallState();
            states.put(getClass(), callState);
        }
        return callState;
    }


    /**
     * The outgoing-call broadcast only records the number. The later OFFHOOK state broadcast
     * reports the call start.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "android.intent.action.NEW_OUTGOING_CALL")) {
            // Outgoing call
            callState().phoneNumber = intent.getExtras().getString(
                    "android.intent.extra.PHONE_NUMBER");
        } else if(intent.getAction().equals("com.calldorado.android.intent.SEARCH")) {
            String number =  intent.getExtras().getString("incoming_number");
            onNumberSearch(context, number);
        } else {
            // Incoming call

            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number =  intent.getExtras().getString("incoming_number");
            int stateInt = 0;
            // Unrecognised state strings stay 0, the same value as CALL_STATE_IDLE.
            if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                stateInt = TelephonyManager.CALL_STATE_IDLE;
            }else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                stateInt = TelephonyManager.CALL_STATE_OFFHOOK;
            }else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                stateInt = TelephonyManager.CALL_STATE_RINGING;
            }

            onCallStateChanged(context, stateInt, number);
        }
    }

    public void onCallStateChanged(Context context, int state, String number) {

        Utils.loge("call state:"+state+" => "+number);
        CallState s = callState();

        // The same state may arrive more than once. Repeats are dropped so each callback fires
        // once per transition.
        // With READ_CALL_LOG, Android sends each state twice, with and without the number, in
        // either order: a ringing that brings the number still counts after one without it.
        if(s.lastState == state && !(state == TelephonyManager.CALL_STATE_RINGING
                && TextUtils.isEmpty(s.phoneNumber) && !TextUtils.isEmpty(number))){
            //No change, debounce extras
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                s.incomingCall = true;
                s.callStartTime = new Date();
                s.phoneNumber = number;
                //Incoming call started (ring), fire onIncomingCallStarted event
                onIncomingCallStarted(context, number, s.callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Transition of ringing->offhook is a pickup of an incoming call
                if(s.lastState != TelephonyManager.CALL_STATE_RINGING) {
                    s.incomingCall = false;
                    s.callStartTime = new Date();
                    onOutgoingCallStarted(context, s.phoneNumber, s.callStartTime);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle point, (Hang up, rejected, missed, outgoing ended)
                if (s.lastState == TelephonyManager.CALL_STATE_RINGING) {
                    //Missed call
                    onMissedCall(context, s.phoneNumber, s.callStartTime);
                } else {
                    if(s.incomingCall){
                        onIncomingCallEnded(context, s.phoneNumber, s.callStartTime, new Date());
                    }else{
                        onOutgoingCallEnded(context, s.phoneNumber, s.callStartTime, new Date());
                    }
                }
                break;
        }
        // Recorded after the callbacks so the next broadcast is compared against this state.
        s.lastState = state;
    }

    /**
     * No-op hooks that subclasses override as needed.
     */
    protected void onIncomingCallStarted(Context ctx, String number, Date start){}
    protected void onOutgoingCallStarted(Context ctx, String number, Date start){}
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end){}
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){}
    protected void onMissedCall(Context ctx, String number, Date start){}
    protected void onNumberSearch(Context ctx, String number){}
}
