package com.pritavex.sdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The network-test part as its host app sees it; TutelaSDKFactory hands out the instance.
 */
public interface TutelaSDK {

    void stopTutelaService(Context context);

    boolean isTutelaServiceActive(Context context);

    void initializeWithApiKey(String apiKey, Application app, boolean consentStatus) throws TUException;

    void initializeWithApiKey(String apiKey, Application app) throws TUException;

    void initializeWithApiKey(String apiKey, Context context, boolean consentStatus) throws TUException;

    void initializeWithApiKey(String apiKey, Context context) throws TUException;

    void setConfig(TutelaSDKConfig config) throws TUException;

    void setAaid(String aaid, Context context);

    void userConsent(Context context, boolean consentStatus);

    boolean checkLocationPermissions(Activity activity);

    void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter);

    void unRegisterReceiver(Context context, BroadcastReceiver receiver);
}
