package com.pritavex.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.List;

import standin.pritavex.LicenceHost;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    /** The key server refuses: after its retries the start ends in status=false and nothing runs. */
    @Test
    public void startRefusedByTheKeyServerEndsInStatusFalse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LicenceHost host = new LicenceHost();
        try {
            app.getSharedPreferences("pritavex", Context.MODE_PRIVATE).edit()
                    .putString("register_url", host.url()).putString("verify_url", host.url()).commit();
            final List<Boolean> statuses = new ArrayList<>();
            TutelaSDK sdk = TutelaSDKFactory.getTheSDK();
            sdk.registerReceiver(app, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    statuses.add(intent.getBooleanExtra("tutelaSdkDeploymentKeyStatusExtra", true));
                }
            }, new IntentFilter("tutelaSdkDeploymentKeyBroadcast"));

            sdk.initializeWithApiKey("key-for-a-test", app);
            long end = System.currentTimeMillis() + 30000;
            while (statuses.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, statuses.size());
            assertFalse(statuses.get(0));
            assertFalse(BackgroundExecutor.isInitialized());
            assertFalse(sdk.isTutelaServiceActive(app));
        } finally {
            host.close();
        }
    }
}
