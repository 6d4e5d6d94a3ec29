package com.dorrolor.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolor.mobilelocator.object.MscBox;
import com.dorrolor.mobilelocator.services.CallService;
import com.dorrolor.mobilelocator.services.PhoneStateReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The caller banner: Android's call broadcasts reach the receiver, which runs CallService. */
@RunWith(RobolectricTestRunner.class)
public class CallBannerTest {

    private Application app;
    private ServiceController<CallService> service;

    @Before
    public void phoneIsIdle() {
        app = RuntimeEnvironment.getApplication();
        // the receivers' last state outlives a test
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        while (shadowOf(app).getNextStoppedService() != null) {
        }
    }

    private void state(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra("incoming_number", number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service that the receiver asked Android to start, as Android would: a running one gets the new start. */
    private int runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallService.class.getName(), started.getComponent().getClassName());
        if (service == null) {
            service = Robolectric.buildService(CallService.class, started).create();
        }
        return service.get().onStartCommand(started, 0, 1);
    }

    /** Ends the service if the receiver or the service itself asked Android to stop it. */
    private void runStoppedService() {
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CallService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        service = null;
    }

    private static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static String text(int id) {
        return ((TextView) overlays().get(0).findViewById(id)).getText().toString();
    }

    private static WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
    }

    @Test
    public void incomingCallShowsBannerUntilIdle() {
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        assertEquals(Service.START_STICKY, runStartedService());

        assertEquals(1, overlays().size());
        assertEquals("Airtel", text(R.id.callOperator));
        assertEquals("Delhi", text(R.id.callState));
        assertEquals("Mobile (GSM)", text(R.id.callName));
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params().type);
        assertEquals(Gravity.CENTER, params().gravity);

        state(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        assertNull(shadowOf(app).getNextStartedService());
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        runStoppedService();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void waitingCallsBannerTakesThePlaceOfTheFirstUntilIdle() {
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        runStartedService();
        state(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        state(TelephonyManager.EXTRA_STATE_RINGING, "9820012345");
        runStartedService();
        assertEquals(1, overlays().size());
        assertEquals("Vodafone", text(R.id.callOperator));

        state(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        state(TelephonyManager.EXTRA_STATE_IDLE, null);
        runStoppedService();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void outgoingCallShowsBannerUntilClosed() {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "9820012345"));
        state(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        runStartedService();

        assertEquals("Vodafone", text(R.id.callOperator));
        overlays().get(0).findViewById(R.id.close).performClick();
        runStoppedService();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void unknownSeriesShowsNoBanner() {
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919999912345");
        assertEquals(Service.START_NOT_STICKY, runStartedService());
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void operatorWithoutLogoGetsTheDefaultOne() {
        ((MyApp) app).getBoxStore().boxFor(MscBox.class)
                .put(new MscBox(0, "AP", "GSM", 90001, "Telenor", "Andhra Pradesh", "AP01"));
        state(TelephonyManager.EXTRA_STATE_RINGING, "9000123456");
        runStartedService();
        assertEquals("Telenor", text(R.id.callOperator));
        assertNotNull(((ImageView) overlays().get(0).findViewById(R.id.operatorImage)).getDrawable());
    }

    @Test
    public void bannerFollowsSettings() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("incoming_location_list", "0").putString("outgoing_location_list", "2").commit();
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        runStartedService();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params().gravity);
        service.destroy();
        service = Robolectric.buildService(CallService.class).create(); // Android starts a new one after a stop

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("incoming_switch", false).commit();
        assertEquals(Service.START_NOT_STICKY, service.get().onStartCommand(
                new Intent().putExtra("number", "+919810012345").putExtra("calltype", 0), 0, 2));
        assertTrue(overlays().isEmpty());
        service.get().onStartCommand(new Intent().putExtra("number", "+919810012345").putExtra("calltype", 1), 0, 3);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params().gravity);
        service.destroy();

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("details_switch", false).commit();
        service.get().onStartCommand(new Intent().putExtra("number", "+919810012345").putExtra("calltype", 1), 0, 4);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void stickyRestartWithoutIntentShowsNothing() {
        CallService restarted = Robolectric.buildService(CallService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void ringingWithTheNumberAfterOneWithoutStillShowsBanner() {
        state(TelephonyManager.EXTRA_STATE_RINGING, null);
        assertNull(shadowOf(app).getNextStartedService());
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        runStartedService();
        state(TelephonyManager.EXTRA_STATE_RINGING, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, overlays().size());
    }

    @Test
    public void anotherReceiverSeeingTheStateFirstDoesNotSwallowIt() {
        new PhoneStateReceiver() {
        }.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra("incoming_number", "+919810012345"));
        state(TelephonyManager.EXTRA_STATE_RINGING, "+919810012345");
        runStartedService();
        assertEquals(1, overlays().size());
    }
}
