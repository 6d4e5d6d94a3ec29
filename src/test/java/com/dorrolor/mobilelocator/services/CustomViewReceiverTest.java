package com.dorrolor.mobilelocator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.dorrolor.mobilelocator.dorado.AftercallCustomView;
import com.dorrolor.mobilelocator.dorado.WicActionCustomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/** The app's custom views flag a number; CustomViewReceiver hangs up its calls and leaves the others. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CustomViewReceiverTest.RecordingTelecomManager.class)
public class CustomViewReceiverTest {

    /** Counts the calls that the app ended (Robolectric's TelecomManager ends none). */
    @Implements(TelecomManager.class)
    public static class RecordingTelecomManager extends ShadowTelecomManager {
        public static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private void state(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hangsUpFlaggedNumberAndLeavesAnother() {
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        RecordingTelecomManager.ended = 0;
        // the caller-id part asks for a search: the receiver installs the app's views
        app.sendBroadcast(new Intent("com.calldorado.android.intent.SEARCH").putExtra("incoming_number", "+4520304050"));
        shadowOf(Looper.getMainLooper()).idle();
        CalldoradoCustomView action = CalldoradoApplication.getInstance(app).getWicActionCustomView();
        assertTrue(action instanceof WicActionCustomView);

        // the user blocks a caller on the aftercall screen
        AftercallCustomView aftercall = new AftercallCustomView(app);
        aftercall.saveItem("phone_number", "+4511111111");
        aftercall.performClick();

        state(TelephonyManager.EXTRA_STATE_RINGING, "+4511111111");
        assertEquals(1, RecordingTelecomManager.ended);
        state(TelephonyManager.EXTRA_STATE_IDLE, null);

        state(TelephonyManager.EXTRA_STATE_RINGING, "+4522222222");
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(1, RecordingTelecomManager.ended);

        // on the overlay, the action view hangs up the call it is shown for and flags its number
        action.saveItem("phone_number", "+4522222222");
        action.performClick();
        assertEquals(2, RecordingTelecomManager.ended);
        state(TelephonyManager.EXTRA_STATE_RINGING, "+4522222222");
        assertEquals(3, RecordingTelecomManager.ended);
    }
}
