package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.pritavex.LicenceHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigRefreshTest {

    @Test
    public void refusedRefreshStoresNothingAndReportsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LicenceHost host = new LicenceHost();
        try {
            context.getSharedPreferences("pritavex", Context.MODE_PRIVATE).edit()
                    .putString("config_url", host.url()).commit();
            final List<Intent> received = new ArrayList<>();
            BroadcastHelper.getInstance(context).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    received.add(intent);
                }
            }, new IntentFilter("TU: Configuration_Refreshed"));

            UpdateManagerImpl manager = new UpdateManagerImpl(context);
            manager.refreshConfiguration(false);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, received.size());
            assertFalse(received.get(0).getBooleanExtra("TU: DOWNLOAD_DSC_SUCCESS", true));
            assertNull(manager.getStoredValue(TestRecordStore.CONFIG_KEY));
            assertNull(manager.getLastSuccessfulSignature());
        } finally {
            host.close();
        }
    }
}
