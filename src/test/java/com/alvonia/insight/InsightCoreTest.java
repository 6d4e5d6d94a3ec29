package com.alvonia.insight;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alvonia.insight.service.ConnectivityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import app.callerid.InsightKeyProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsightCoreTest {

    @Test
    public void connectivityTestSwitchSchedulesAndCancelsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        InsightCore.init(app, InsightKeyProvider.getKey());
        assertTrue(InsightCore.isInitialized());
        InsightCore.setConnectivityTestEnabled(true);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ConnectivityService.class.getName(), started.getComponent().getClassName());
        ServiceController<ConnectivityService> service = Robolectric.buildService(ConnectivityService.class, started).create();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(InsightCore.getInsightConfig().CONNECTIVITY_TEST_INTERVAL(), alarms.getScheduledAlarms().get(0).getIntervalMs());

        InsightCore.setConnectivityTestEnabled(false);
        assertFalse(InsightCore.getConnectivityTestEnabled());
        assertEquals(ConnectivityService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
