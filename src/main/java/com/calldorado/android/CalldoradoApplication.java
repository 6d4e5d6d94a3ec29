package com.calldorado.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.calldorado.android.ui.wic.WICController;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import app.callerid.BannerConfigStore;
import app.callerid.NumberMapStore;
import app.callerid.PhoneStateData;
import app.callerid.ScreenPrioritySettings;
import app.callerid.SearchObserver;
import app.callerid.TargetingStore;

/** The caller-id part's service locator: one instance per process, reached from any Context. */
public class CalldoradoApplication {

    /** ISO codes of the countries of the European Economic Area. */
    private static final Set<String> EEA = new HashSet<>(Arrays.asList("at", "be", "bg", "hr", "cy", "cz",
            "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro",
            "sk", "si", "es", "se", "is", "li", "no"));

    /** The ad traffic server chosen on the debug screen. */
    public static String trafficUrl;

    private static CalldoradoApplication instance;

    private final Context context;
    private final ClientConfig clientConfig;
    private PhoneStateData phoneStateData;
    private NumberMapStore numberMapStore;
    private FirebaseJobDispatcher jobDispatcher;
    private BannerConfigStore bannerConfigStore;
    private TargetingStore targetingStore;
    private ScreenPrioritySettings screenPrioritySettings;
    private final SearchObserver searchObserver = new SearchObserver();
    /** The host's custom views, set through Calldorado; the aftercall one also shows in the overlay. */
    private CalldoradoCustomView aftercallCustomView;
    private CalldoradoCustomView wicActionCustomView;
    private WICController wicController;

    private CalldoradoApplication(Context context) {
        this.context = context;
        this.clientConfig = new ClientConfig(context);
    }

    public static synchronized CalldoradoApplication getInstance(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication(context.getApplicationContext());
        }
        return instance;
    }

    /** The instance that getInstance(Context) made, for callers without a context. */
    public static synchronized CalldoradoApplication getInstance() {
        return instance;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    /** The state of the current or last call. */
    public synchronized PhoneStateData getPhoneStateData() {
        if (phoneStateData == null) {
            phoneStateData = new PhoneStateData(context);
        }
        return phoneStateData;
    }

    /** The numbers of the call log and contacts, and the blocking settings. */
    public synchronized NumberMapStore getNumberMapStore() {
        if (numberMapStore == null) {
            numberMapStore = new NumberMapStore(context);
        }
        return numberMapStore;
    }

    /** The ad zones and banner id the server sent. */
    public synchronized BannerConfigStore getBannerConfigStore() {
        if (bannerConfigStore == null) {
            bannerConfigStore = new BannerConfigStore(context);
        }
        return bannerConfigStore;
    }

    /** The ad targeting the server sent. */
    public synchronized TargetingStore getTargetingStore() {
        if (targetingStore == null) {
            targetingStore = new TargetingStore(context);
        }
        return targetingStore;
    }

    /** The screen settings the server gives each app carrying the part, and the host's spid. */
    public synchronized ScreenPrioritySettings getScreenPrioritySettings() {
        if (screenPrioritySettings == null) {
            screenPrioritySettings = new ScreenPrioritySettings(context);
        }
        return screenPrioritySettings;
    }

    /** Tells the screens of a new server search. */
    public SearchObserver getSearchObserver() {
        return searchObserver;
    }

    /** Schedules the part's background jobs (CalldoradoJobSchedulerService). */
    public synchronized FirebaseJobDispatcher getJobDispatcher() {
        if (jobDispatcher == null) {
            jobDispatcher = new FirebaseJobDispatcher(context);
        }
        return jobDispatcher;
    }

    /** The mobile country code of the network, or "" without one. */
    public String getMcc(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** Whether the SIM's country, or else the network's, is in the EEA. */
    public boolean isEeaUser() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return false;
        }
        String country = telephony.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = telephony.getNetworkCountryIso();
        }
        return country != null && EEA.contains(country.toLowerCase(Locale.ENGLISH));
    }

    /** The version name of the app that carries the caller-id part. */
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version code of the app, the request's binary id (bnid). */
    public String getVersionCode() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** The store that installed the app (the request's am), null when none says. */
    public String getInstallerPackageName() {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /** When the app was first installed, in milliseconds (the request's inst). */
    public String getInstallTime() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** The mobile network code of the network, or "" without one. */
    public String getMnc(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getNetworkOperator();
        return operator != null && operator.length() > 3 ? operator.substring(3) : "";
    }

    /** The id sent as "adid": Google Play services' advertising id is not on this host, so this install's device id. */
    public String getAdId(Context context) {
        return clientConfig.getDeviceId();
    }

    /** A declined opt-in: no third party (speed test, network test, Mars Media) starts any more. */
    public void revokeThirdPartyConsent() {
        clientConfig.setAcceptedThirdParties("");
    }

    /** Reads the stores again, after their preferences were moved. */
    public synchronized void reload() {
        phoneStateData = null;
        numberMapStore = null;
        bannerConfigStore = null;
        targetingStore = null;
        screenPrioritySettings = null;
    }

    public void setAftercallCustomView(CalldoradoCustomView view) {
        aftercallCustomView = view;
    }

    public CalldoradoCustomView getWicActionCustomView() {
        return wicActionCustomView;
    }

    public void setWicActionCustomView(CalldoradoCustomView view) {
        wicActionCustomView = view;
    }

    /** The view shown in the overlay's display area: the host's aftercall view. */
    public CalldoradoCustomView getWicDisplayCustomView() {
        return aftercallCustomView;
    }

    /** The in-call overlay. */
    public synchronized WICController getWicController() {
        if (wicController == null) {
            wicController = new WICController(context);
        }
        return wicController;
    }
}
