/*
 * Handles device-id broadcasts in the IntentHandler chain ("CDOID" or "WHITELABEL_ID") and passes
 * any other action to next. It reads the id, sender name and sender package from extras. Depending
 * on the sender, it adopts the sender's id, creates a random UUID after a one-second delay, or
 * re-broadcasts through PacemakerBroadcaster. When adopting or creating an id, logAndResume
 * continues startup once per install through processIntent or flush.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class DeviceIdHandler extends IntentHandler {

    private static final String TAG = "P";
    private String deviceId;
    private String sourceName;
    private String sourcePackage;

    public DeviceIdHandler(Context context) {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent.getAction().equals("com.calldorado.android.intent.CDOID")
                || intent.getAction().equals("WHITELABEL_ID")) {

            DebugLog.debug(TAG, "Processing intent ..." + intent.getAction());

            // The intent is kept in the field because resolveDeviceId and processIntent read it
            // from there.
            this.intent = intent;
            resolveDeviceId();

        } else {
            if (next != null) {
                next.handleIntent(intent);
            }
        }
    }

    public void resolveDeviceId() {
        // Each value tries its CALLDORADO_-prefixed extra first and falls back to the unprefixed
        // name on its own, so the two naming styles can mix in one intent.
        deviceId = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_4");
        sourceName = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_5");
        sourcePackage = intent.getStringExtra("CALLDORADO_PACKAGES_EXTRA_6");

        if (deviceId == null) {
            deviceId = intent.getStringExtra("PACKAGES_EXTRA_4");
        }
        if (sourceName == null) {
            sourceName = intent.getStringExtra("PACKAGES_EXTRA_5");
        }
        if (sourcePackage == null) {
            sourcePackage = intent.getStringExtra("PACKAGES_EXTRA_6");
        }

        final ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();

        // Without a sender package the broadcast is ignored.
        if (sourcePackage != null) {
            if (!sourcePackage.equals(context.getPackageName())) {
                DebugLog.debug(TAG, "From OTHER app... " + sourceName);

                if (deviceId == null) {
                    DebugLog.debug(TAG, "App with NULL deviceId " + sourceName);
                    new PacemakerBroadcaster(context, sourceName, intent.getAction());
                } else if (isFromSchedulerSource()) {

                    if (!deviceId.equals(config.getDeviceId())) {
                        DebugLog.debug(TAG, "Apps with DIFFERENT deviceIds " + sourceName);
                        new PacemakerBroadcaster(context, TAG, intent.getAction());
                    } else {
                        DebugLog.debug(TAG, "Apps with SAME deviceId " + sourceName);
                    }
                } else {
                    // From another app outside the scheduler, its id is adopted. The first
                    // adoption also resumes startup, while replacing an existing id only logs.
                    if (config.getDeviceId() == null) {
                        config.setDeviceId(deviceId);
                        logAndResume("INIT - deviceId COPIED " + deviceId);
                    } else if (!deviceId.equals(config.getDeviceId())) {
                        config.setDeviceId(deviceId);
                        DebugLog.debug(TAG, "UPGRADE - deviceId REPLACED  " + deviceId);
                    }
                }

            } else {
                DebugLog.info(TAG, "From ITSELF... " + sourceName);

                // From this app with no id, the check repeats on a Timer thread after 1000 ms. An
                // id copied from another app in that time wins over a new random UUID.
                if (config.getDeviceId() == null) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (config.getDeviceId() == null) {
                                config.setDeviceId(UUID.randomUUID().toString());
                                logAndResume("INIT - deviceId ORIGINAL " + config.getDeviceId());
                            }
                        }
                    }, 1_000);


                } else if (isFromSchedulerSource()) {

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            logAndResume("Resuming UPGRADE " + sourceName);
                        }
                    }, 1_000);

                }
            }

        }
    }

    /**
     * Runs only while the "resumeSync" preference is true (its default) and sets it false before
     * continuing, so later calls do nothing. A sourceName equal to InitIntentHandler.TAG2
     * continues through processIntent; any other goes through flush.
     */
    private void logAndResume(String msg) {
        boolean allowed = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getBoolean("resumeSync", true);
        if (allowed) {
            DebugLog.debug(TAG, msg);
            context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit().putBoolean("resumeSync", false).apply();

            if (sourceName.equals(InitIntentHandler.TAG2))
                processIntent();
            else {
                flush();
            }
        }
    }

    /**
     * Matches either the scheduler tag or the job scheduler service tag.
     */
    public boolean isFromSchedulerSource() {
        return sourceName.equals(SourceTags.TAG_SCHEDULER)
                || sourceName.equals(CalldoradoJobSchedulerService.TAG);
    }
}
