package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.service.CalldoradoCommunicationService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

import standin.calldorado.BackendHost;

/** The bundled Mars Media SDK: its start on the server's config, its apps sync and its error log, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarsMediaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendHost backend;

    @Before
    public void setUp() throws Exception {
        // the part's singletons keep the context of an earlier test's app
        ReflectionHelpers.setStaticField(CalldoradoApplication.class, "instance", null);
        ReflectionHelpers.setStaticField(XMLAttributes.class, "instance", null);
        ReflectionHelpers.setStaticField(ErrorLogger.class, "context", null);
        ReflectionHelpers.setStaticField(SdkInitializer.class, "context", null);
        ReflectionHelpers.setStaticField(SdkInitializer.class, "prefs", null);
        backend = new BackendHost(Collections.singletonMap("mobilelocator", app.getPackageName()), new JSONObject()
                .put("config", new JSONObject().put("marsMediaEnabled", true).put("marsMediaConsentKey", "marsmedia")),
                Collections.<String, JSONObject>emptyMap());
        app.getSharedPreferences("lcmsdk", Context.MODE_PRIVATE).edit().putString("endpoint_EVENTS", backend.sdkEventsUrl()).commit();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The first request whose method is this, waiting for the SDK's threads. */
    private Map<String, String> sdkRequest(String method) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (Map<String, String> params : backend.sdkRequests()) {
                if (method.equals(params.get("method"))) {
                    return params;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + method + " request");
    }

    @Test
    public void theServersConfigStartsItOnceTheUserAcceptedAndItsAppsAreSynced() throws InterruptedException {
        Robolectric.buildService(CalldoradoJobSchedulerService.class).create();
        ClientConfig config = CalldoradoApplication.getInstance(app).getClientConfig();
        config.setDeviceId("3f2b6c1e-0d6a-4c59-9a51-5b0e7d2f8a10");
        config.setAccountId("mobilelocator");
        config.setCommUrl(backend.url());
        // the user accepted Mars Media's conditions in the opt-in
        config.setAcceptedThirdParties("marsmedia");
        new ConfigSyncTrigger().trigger(app, "test");
        Intent request = shadowOf(app).getNextStartedService();
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(CalldoradoCommunicationService.class, request).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, request));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> sync = sdkRequest("set_apps");
        assertEquals("YOUR_MARS_MEDIA_SDK_KEY", sync.get("key"));
        assertEquals("1", sync.get("enc"));
        SettingsStore settings = new SettingsStore(app);
        for (int i = 0; i < 250 && !settings.getString(ConfigKey.FTO_APPS).equals("1"); i++) {
            Thread.sleep(20);
        }
        assertEquals("1", settings.getString(ConfigKey.FTO_APPS));
    }

    @Test
    public void anErrorIsLoggedToItsServer() throws InterruptedException {
        ErrorLogger.logError(app, AppsSyncManager.class, ResponseCodes.code203, "Fail To Catch Exception", false);
        Map<String, String> error = sdkRequest("error_log_report");
        assertEquals(AppsSyncManager.class.getName(), error.get("ca"));
        assertEquals("203", error.get("en"));
        assertEquals("Fail To Catch Exception", error.get("em"));
    }
}
