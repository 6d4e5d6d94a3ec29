/*
 * Turns an ad profile into a provider-specific banner loader or interstitial request. createLoader
 * reads the profile's provider key, checks that the matching SDK classes can be loaded and, for
 * some providers, that the device API level is high enough, then builds the loader.
 * checkProviderVersion compares the bundled SDK version against one expected version per provider,
 * and for every provider but "flurry" a mismatch is only logged. isClassAvailable and
 * readVersionName probe the SDKs by reflection, so a missing SDK yields a null loader rather than
 * a crash. createRequest is a separate static path for interstitials that needs no context.
 */
package app.callerid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.calldorado.android.ad.adaptor.DFPLoader;
import com.calldorado.android.ad.adaptor.DFPNativeExpressLoader;
import com.calldorado.android.ad.adaptor.DFPNativeLoader;
import com.calldorado.android.ad.adaptor.FacebookNativeLoader;
import com.calldorado.android.ad.adaptor.FlurryLoader;
import com.calldorado.android.ad.adaptor.MopubLoader;
import com.calldorado.android.ad.adaptor.SmaatoLoader;
import com.flurry.android.FlurryAgent;

import java.lang.reflect.Field;

public class AdLoaderFactory {
    private static final String TAG = "KKW";
    /**
     * Both fields are set once by the constructor and passed unchanged to every loader this
     * factory builds.
     */
    private Context context;
    private AdProfileModel adProfileModel;

    public AdLoaderFactory(Context context, AdProfileModel model) {
        this.context = context;
        this.adProfileModel = model;
    }

    /**
     * Method to load ads according to the provider
     * @return an AdLoader based on the provider of the ad, or null if there is no ad profile, or the given provider is not supported or not available.
     */
    public AdLoader createLoader(){
        // Stays null unless one branch below builds a loader, so an unknown provider, a missing
        // SDK class or a too-old device all end as a null return.
        AdLoader adLoader = null;
        if(adProfileModel != null && adProfileModel != null) {
            DebugLog.debug(TAG, "adProfileModel = " + adProfileModel.toString());
            // Provider keys are matched case-insensitively below, except "admobnativeexpress",
            // which uses equals and must match exactly; a null provider matches no branch.
            String currentProvider = adProfileModel.getProvider();

            if ("dfp".equalsIgnoreCase(currentProvider)) {
                DebugLog.debug(TAG, "AdProfileModel=" + adProfileModel.toString());
                DebugLog.debug(TAG, "adSize=" + adProfileModel.getAdSize());
                DebugLog.debug(TAG, "config=" + adProfileModel.getConfig());

                // A size string containing "NATIVE" (contains is case-sensitive) picks the native
                // loader, and that path builds it without first probing for the banner view class.
                if (adProfileModel.getAdSize() != null && adProfileModel.getAdSize().contains("NATIVE")) {
                    DebugLog.info(TAG, "Using native DFP");
                    // A version mismatch is only logged here; the loader is still created.
                    if (!checkProviderVersion(0)) {
                        Log.e("Calldorado", "Different version of google ads detected, unexpected behavior might occur on ad loading");
                    }
                    adLoader = new DFPNativeLoader(context, adProfileModel);
                } else {
                    // The banner path builds a loader only when the publisher view class can be
                    // loaded; otherwise adLoader stays null.
                    if (isClassAvailable("com.google.android.gms.ads.doubleclick.PublisherAdView")) {
                        if (!checkProviderVersion(0)) {
                            Log.e("Calldorado", "Different version of google ads detected, unexpected behavior might occur on ad loading");
                        }
                        DebugLog.info(TAG, "Using normal DFP");
                        adLoader = new DFPLoader(context, adProfileModel);
                    }
                }
            } else if ("facebook".equalsIgnoreCase(currentProvider)) {
                // Build.VERSION_CODES.JELLY_BEAN is API level 16, so this provider is tried only
                // on API 16 and up; older devices get a null loader.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    if (isClassAvailable("com.facebook.ads.Ad")) {
                        if (!checkProviderVersion(1)) {
                            Log.e("Calldorado", "Different version of facebook ads detected, unexpected behavior might occur on ad loading");
                        }
                        adLoader = new FacebookNativeLoader(context,adProfileModel);
                    }
                } else {
                    DebugLog.error(TAG, "Skipped trying to load banner from Facebook as we know it will fail to load on older device. Trying to load other ad.");
                }
            } else if ("mopub".equalsIgnoreCase(currentProvider)) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    if (isClassAvailable("com.mopub.mobileads.MoPubView")) {
                        if (!checkProviderVersion(2)) {
                            Log.e("Calldorado", "Different version of Mopub ads detected, unexpected behavior might occur on ad loading");
                        }
                        adLoader = new MopubLoader(context, adProfileModel);
                    }
                } else {
                    DebugLog.error(TAG, "Skipped trying to load banner from Mopub as we know it will fail to load on older device. Trying to load other ad.");
                }
            } else if ("smaato".equalsIgnoreCase(currentProvider)) {
                if (isClassAvailable("com.smaato.soma.BannerView")) {
                    if (!checkProviderVersion(3)) {
                        Log.e("Calldorado", "Different version of Smaato ads detected, unexpected behavior might occur on ad loading");
                    }
                    adLoader = new SmaatoLoader(context, adProfileModel);
                }
            } else if ("flurry".equalsIgnoreCase(currentProvider)) {
                // The test is <=, so API level 16 itself is also rejected, and the method returns
                // at once instead of reaching the logging at the end.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    DebugLog.error(TAG, "Flurry doesn't work on API's below 17 due to the WebView getDefaultAgent issue that was added in API level 17");
                    return null;
                }
                if (isClassAvailable("com.flurry.android.ads.FlurryAdNative")) {
                    // Unlike the other providers, a failed version check blocks the loader, so any
                    // release other than the expected one yields null.
                    if (checkProviderVersion(4)) {
                        adLoader = new FlurryLoader(context, adProfileModel);
                    }
                }

            } else if ("admobnativeexpress".equals(currentProvider)) {
                // This provider gets no API-level, class or version check.
                DFPNativeExpressLoader nativeLoader = new DFPNativeExpressLoader(context, adProfileModel);
                adLoader = nativeLoader;
            }
        }
        if(adLoader != null){
            DebugLog.debug(TAG, "Current adloader instanciated=" + adLoader.toString());
        }
        return adLoader;
    }

    /**
     * Returns true when the installed SDK for the given code matches the expected version; code 0
     * is used for "dfp", 1 for "facebook", 2 for "mopub", 3 for "smaato" and 4 for "flurry", and
     * any other code returns false.
     */
    private boolean checkProviderVersion(int method){
        // Case 0 only ever lowers this to false; cases 1 to 3 set it outright and case 4 starts
        // from false.
        boolean correctVersion = true;
        String neededVersion = "";

        switch (method) {
            case 0:
                String googleGmsVersion = null;
                Bundle bundle = null;
                try {
                    // The version comes from the app's own manifest meta-data; an absent key makes
                    // Bundle.getInt return 0, and a null bundle throws NullPointerException,
                    // caught below with googleGmsVersion left null.
                    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    bundle = appInfo.metaData;
                    googleGmsVersion = String.valueOf(bundle.getInt("com.google.android.gms.version"));
                    DebugLog.debug(TAG, "googleGmsVersion=" + googleGmsVersion);
                } catch (PackageManager.NameNotFoundException e) {
                    DebugLog.error(TAG, "Failed to load meta-data, NameNotFound: " + e.getMessage());
                } catch (NullPointerException e) {
                    DebugLog.error(TAG, "Failed to load meta-data, NullPointer: " + e.getMessage());
                } catch (ClassCastException e) {
                    DebugLog.error(TAG, "Failed to cast to string, trying int instead, ClassCastException: " + e.getMessage());
                    if (bundle != null) {
                        googleGmsVersion = String.valueOf(bundle.getInt("com.google.android.gms.version"));
                        DebugLog.error(TAG, "Trying to get int from google version");
                    }
                }

                boolean isDfpVersionOK = false;

                //Check for correct version
                if(googleGmsVersion != null && googleGmsVersion.length() > 2) {
                    String googleGmsVersionStripped = googleGmsVersion.substring(0, 2); // Keep only the leading (major) digits of the installed version
                    DebugLog.debug(TAG, "googleGmsVersionStripped=" + googleGmsVersionStripped);
                    neededVersion = "11.8.0";

                    // Worked example: a meta-data value 11800000 strips to "11", and "1180" starts
                    // with "11", so the check passes; 12451000 strips to "12" and fails. Only two
                    // leading digits are compared, so any 11.x value passes.
                    String neededVersionFiltered = neededVersion.replace(".", "");

                    if (neededVersionFiltered.startsWith(googleGmsVersionStripped)) {
                        isDfpVersionOK = true;
                    } else {
                        DebugLog.error(TAG, "DFP google version for Calldorado does not match. Used version is:" + googleGmsVersion + " Calldorado needs:" + neededVersion);
                    }
                } else {
                    isDfpVersionOK = false;
                }

                if(!isDfpVersionOK){
                    correctVersion = false;
                }

                break;
            case 1:
                // readVersionName returns null when the BuildConfig class or field is missing, and
                // equalsIgnoreCase(null) is false, so a missing SDK counts as a mismatch.
                String facebookSdkVersion = readVersionName("com.facebook.ads.BuildConfig");

                neededVersion = "4.27.0";
                if(neededVersion.equalsIgnoreCase(facebookSdkVersion)){
                    correctVersion = true;
                } else {
                    correctVersion = false;
                    DebugLog.error(TAG, "Facebook version for Calldorado does not match. Used version is:" +
                                                facebookSdkVersion + " Calldorado needs:" + neededVersion);
                }

                DebugLog.info(TAG, "Current facebook version detected is=" + facebookSdkVersion);

                break;
            case 2:
                String moPubSdkVersion = readVersionName("com.mopub.mobileads.banner.BuildConfig");

                neededVersion = "4.15.0";
                if(neededVersion.equalsIgnoreCase(moPubSdkVersion)) {
                    correctVersion = true;
                } else {
                    correctVersion = false;
                    DebugLog.error(TAG, "Mopub version for Calldorado does not match. Used version is:" +
                                                moPubSdkVersion + " Calldorado needs:" + neededVersion);
                }

                break;
            case 3:
                String smaatoSdkVersion = readVersionName("com.smaato.soma.BuildConfig");

                neededVersion = "6.1.1";
                if(neededVersion.equalsIgnoreCase(smaatoSdkVersion)) {
                    correctVersion = true;
                } else {
                    correctVersion = false;
                    DebugLog.error(TAG, "Smaato version for Calldorado does not match. Used version is:" +
                                                smaatoSdkVersion + " Calldorado needs:" + neededVersion);
                }

                break;
            case 4:
                // Starts false so a null release string, which skips the block below, fails the
                // check.
                correctVersion = false;
                String flurrySdkVersion = FlurryAgent.getReleaseVersion();
                DebugLog.info(TAG, "Flurry version=" + flurrySdkVersion);
                if(flurrySdkVersion != null) {
                    // Only the last underscore-separated chunk is compared; for example
                    // "Flurry_Android_8.2.0" gives "8.2.0", which matches, while a string without
                    // underscores is compared whole.
                    String[] flurrySplitted = flurrySdkVersion.split("_");
                    String splittedLastNr = "";
                    if (flurrySplitted.length > 0) {
                        splittedLastNr = flurrySplitted[flurrySplitted.length - 1];

                        DebugLog.info(TAG, "flurrySplitted chunks=" + flurrySplitted.length + ", last chunk is=" + splittedLastNr);
                        neededVersion = "8.2.0";
                        if (neededVersion.equalsIgnoreCase(splittedLastNr)) {
                            correctVersion = true;
                        } else {
                            correctVersion = false;
                            DebugLog.error(TAG, "Flurry version for Calldorado does not match. Used version is:" +
                                                        splittedLastNr + " Calldorado needs:" + neededVersion);
                        }
                    }
                }
                break;
            default:
                correctVersion = false;
                break;

        }

        // Every mismatch, including the default case, is logged once more here with the numeric
        // provider code.
        if(!correctVersion){
            DebugLog.error(TAG, "The ad providers(" + method + ") version does not match the version used in CDO, this can lead to unexpected behaviour");
        }

        return correctVersion;
    }



    /**
     * Builds an interstitial request for "dfp" or "facebook" (case-insensitive) and returns null
     * for any other provider; the profile must not be null, since its provider is read without a
     * check.
     */
    public static BaseComponent createRequest(AdProfileModel adProfileModel, VisibilityCallback listener) {
        BaseComponent request = null;
        String provider = adProfileModel.getProvider();
        if ("dfp".equalsIgnoreCase(provider)) {
            request = new DfpInterstitialAd(adProfileModel, listener);
        } else if ("facebook".equalsIgnoreCase(provider)) {
            request = new FacebookInterstitialAdapter(adProfileModel, listener);
        }

        return request;
    }

    /**
     * Class.forName loads and initializes the class; only ClassNotFoundException is mapped to
     * false, and other loading errors propagate to the caller.
     */
    private boolean isClassAvailable(String classPath){
        boolean available = true;
        try{
            Class.forName(classPath);
        }catch(ClassNotFoundException e){
            e.printStackTrace();
            DebugLog.error(TAG, e.getCause().toString());
            available = false;
        }

        return available;
    }

    /**
     * Reads the public static VERSION_NAME field of the given BuildConfig class through this
     * class's loader and returns it as text; any of the four caught failures leaves the result
     * null, while a field holding null comes back as the text "null".
     */
    private String readVersionName(String buildConfigPath){
        String result = null;
        ClassLoader loader = this.getClass().getClassLoader();

        Class<?> classObj;
        try {
            classObj = loader.loadClass(buildConfigPath);

            Field field = classObj.getField("VERSION_NAME");
            result = String.valueOf(field.get(null));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            DebugLog.error(TAG, e.toString());
        }
        return result;
    }
}
