/*
 * Handles one broadcast action as a link in a chain of intent handlers. When the action matches
 * and isNewer is set, it either merges caller-ID screen toggles from intent extras into the client
 * settings or records a new spid value, and in each case triggers a config sync only when
 * something actually changed. Any other intent, and a matching one when isNewer is false, is
 * passed on to next.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.ClientConfig;
import com.calldorado.data.Setting;

public class PriorityIntentHandler extends IntentHandler
{
    private static final String logTag = "YF7";

    public PriorityIntentHandler(Context context)
    {
        super(context);
    }

    @Override
    public void handleIntent(Intent intent)
    {
        // getAction() is called first, so this path expects a non-null intent with a non-null
        // action. The action is compared as an exact literal string.
        if (intent.getAction().equals("com.calldorado.android.intent.PRIORITY") && isNewer) {
            DebugLog.debug(logTag, " processing intent ...");

            this.intent = intent;

            // The settings branch runs unless both clid and spid are present. When both are
            // present, the else branch handles only spid.
            if (intent == null || !(intent.getStringExtra("clid") != null && intent.getStringExtra("spid") != null)) {
                String intentPackage = intent.getPackage();
                ClientConfig clientConfig = ServiceLocator.config();

                // Only an intent addressed to this app's own package through setPackage changes
                // settings. An intent without a package, or a missing config, is left without
                // effect.
                if (intentPackage != null && clientConfig != null) {
                    if (intentPackage.equals(clientConfig.getPackageName())) {
                        Setting settings = clientConfig.getClientSetting();
                        // Each extra defaults to the current value, so a missing extra keeps that
                        // toggle as it is. For example, an intent carrying only missed_call=false
                        // builds a Setting equal to the old one except for isMissedCall. The
                        // redial extras default to, and so feed, the no-answer toggles.
                        Setting newsettings = new Setting(intent.getBooleanExtra("wic", settings.isWic()),
                                intent.getBooleanExtra("wic_in_contacts", settings.isWicInContacts()),
                                intent.getBooleanExtra("redial", settings.isNoAnswer()),
                                intent.getBooleanExtra("redial_in_contacts", settings.isNoAnswerInContacts()),
                                intent.getBooleanExtra("missed_call", settings.isMissedCall()),
                                intent.getBooleanExtra("missed_call_in_contacts", settings.isMissedCallInContacts()),
                                intent.getBooleanExtra("completed_call", settings.isCompletedCall()),
                                intent.getBooleanExtra("completed_call_in_contacts", settings.isCompletedCallInContacts()),
                                intent.getBooleanExtra("unknown_caller", settings.isUnknownCaller()),
                                intent.getBooleanExtra("location_enabled", settings.isLocationEnabled()));

                        // All ten toggles passed to the constructor are compared below, and any
                        // single difference sets updated. Comparing the String.valueOf forms of
                        // two booleans gives the same result as comparing the booleans themselves.
                        boolean updated = false;

                        if (!String.valueOf(settings.isWic()).equals(String.valueOf(newsettings.isWic()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isWicInContacts()).equals(String.valueOf(newsettings.isWicInContacts()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isCompletedCall()).equals(String.valueOf(newsettings.isCompletedCall()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isCompletedCallInContacts()).equals(String.valueOf(newsettings.isCompletedCallInContacts()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isLocationEnabled()).equals(String.valueOf(newsettings.isLocationEnabled()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isMissedCall()).equals(String.valueOf(newsettings.isMissedCall()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isMissedCallInContacts()).equals(String.valueOf(newsettings.isMissedCallInContacts()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isNoAnswer()).equals(String.valueOf(newsettings.isNoAnswer()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isNoAnswerInContacts()).equals(String.valueOf(newsettings.isNoAnswerInContacts()))) {
                            updated = true;
                        }
                        if (!String.valueOf(settings.isUnknownCaller()).equals(String.valueOf(newsettings.isUnknownCaller()))) {
                            updated = true;
                        }
                        DebugLog.debug(logTag, "Changes detected = " + updated);
                        // Only on a change is the setting stored, the counter raised by one (for
                        // example from 4 to 5) and a sync triggered, so resending an identical
                        // intent causes no sync.
                        if (updated) {
                            clientConfig.setClientSetting(newsettings);
                            clientConfig.setSettingsCounter(clientConfig.getSettingsCounter() + 1);
                            new ConfigSyncTrigger().trigger(context, logTag);
                        }
                    }
                }
            } else {
                String newID = intent.getStringExtra("spid");
                if (newID != null) {
                    // A sync happens only when the new spid differs from both the stored legacy
                    // value and the server-granted id. Example: with stored "a" and granted "b",
                    // spid "b" is ignored, while spid "c" is stored and synced.
                    String hostAppGDPRID = ServiceLocator.screenPrioritySettings().getLegacySpid();
                    String serverGrantedId = ServiceLocator.screenPrioritySettings().getScreenPrioId();

                    if (!hostAppGDPRID.equals(newID) && !newID.equals(serverGrantedId)) {
                        ServiceLocator.screenPrioritySettings().setLegacySpid(newID);
                        ConfigSyncTrigger trigger = new ConfigSyncTrigger();
                        trigger.trigger(context, logTag);
                    }
                }
            }
        } else if (next != null) {
            next.handleIntent(intent);
        }
    }
}
