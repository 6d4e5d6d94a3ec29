package com.pritavex.sdk.framework;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * <p>
 * This class implements the {@link com.pritavex.sdk.framework.UpdateManager} and provides functionality
 * to download, store, and retrieve configuration.
 * </p>
 */
final class UpdateManagerImpl implements UpdateManager {

    /**
     * Constructor
     *
     * @param context Application context used to bootstrap the UpdateManager
     */
    UpdateManagerImpl(final Context context) {
        stopPeriodicUpdates();

        this.context = context;
        this.settingsStore = new SettingsStoreImpl(this.context);
        String networkKey = NetworkHelper.getNetworkKey(context);
        this.downloader = new DscDownloader(networkKey, context);
        this.broadcaster = BroadcastHelper.getInstance(this.context);
        this.metaStore = new UpdateMetaStore(settingsStore);
    }

    /**
     * Gets the top level keys from the DSC in a Map.  The top level keys are those which are a direct child of the root JSONObject.
     *
     * @param result The configuration to pull the top level keys from.
     * @return A Map with K as the name of the top level key, and the value being the JSONObject as a string
     */
    private Map<String, String> parseTopLevelKeys(String result) {
        Map<String, String> configurationMap = new HashMap<String, String>();
        JSONObject overallConfigObject;

        if (isInvalidConfig(result)) {
            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Invalid DSC configuration. Result is:[" + result + "]", null);
        } else {

            try {
                overallConfigObject = new JSONObject(result);
                //For each of the top level keys, store it into the map.
                Iterator<String> iterator = overallConfigObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every top-level value must be a JSON object. A single non-object value makes
                    // getJSONObject throw, and the whole map comes back empty.
                    configurationMap.put(key, overallConfigObject.getJSONObject(key).toString());
                }
            } catch (Exception e) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "Problem pulling top-level keys out of raw configuration.", e);
                configurationMap.clear();//return empty
            }
        }
        return configurationMap;
    }

    /**
     * Determine if the configuration passed in is in an invalid format.
     * It is valid if the configuration is not null, is not empty, and starts with a "{".
     *
     * @param config The configuration to check for an overall format for.
     * @return True if the configuration fails the checks, false otherwise.
     */
    private boolean isInvalidConfig(String config) {
        // A leading space also counts as invalid: " {}" fails the startsWith check.
        return (config == null ||
                config.isEmpty() ||
                !config.startsWith("{"));
    }

    @Override
    public String getStoredValue(String key) {
        synchronized (readLock) {
            return settingsStore.get(key);
        }
    }  // getStoredValue


    @Override
    public void refreshConfiguration(final boolean broadcast) {


        synchronized (refreshLock) {
            boolean iswWebDscUnchanged = false;
            //signature of the last successful download, compared after refreshing
            final String lastSuccessfulSignature = getLastSuccessfulSignature();
            // The downloader is recreated lazily. With no context, the refresh returns without
            // broadcasting anything.
            if (downloader == null) {
                if (context == null) {
                    return;
                }
                String networkKey = NetworkHelper.getNetworkKey(context);
                downloader = new DscDownloader(networkKey, context);
            }

            final String result = downloader.downloadConfig(metaStore);
            final Map<String, String> map = parseTopLevelKeys(result);
            boolean replaceConfiguration = true;
            // An empty map covers a failed download, a failed check and a parse error. Stored
            // settings stay untouched, and the failure broadcast is sent even when broadcast is
            // false.
            if (map.isEmpty()) {
                replaceConfiguration = false;
                broadcastRefresh(replaceConfiguration, iswWebDscUnchanged);
                SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Refresh configuration did not replace local," +
                        " due to no configuration downloaded.", null);
            } else {

                // Cleared before putting the new values, so keys missing from the new
                // configuration do not survive.
                settingsStore.clear();
                // This must come after clear(). The update time lives under META_KEY in the same
                // settings store, so clear() would erase it.
                metaStore.recordUpdateTime();

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    final String value = entry.getValue();
                    settingsStore.put(key, value);
                }

                String currentSignature = getLastSuccessfulSignature();

                //if the current signature is not null and matches the previous signature
                if (currentSignature != null && currentSignature.equals(lastSuccessfulSignature))
                    iswWebDscUnchanged = true;

                if (broadcast)
                    broadcastRefresh(replaceConfiguration, iswWebDscUnchanged);
            }
        }
    }

    /**
     * Broadcast whether a new configuration has replaced the old configuration.
     *
     * @param replaceConfiguration true if the configuration was downloaded and replaced
     */
    private void broadcastRefresh(boolean replaceConfiguration, boolean iswWebDscUnchanged) {
        broadcaster.sendBroadcast(buildRefreshIntent(replaceConfiguration, iswWebDscUnchanged));
    }

    /**
     * Build a broadcast intent
     *
     * @return Intent for broadcasting configuration refresh success/failure
     */
    private Intent buildRefreshIntent(boolean replaceConfiguration, boolean iswWebDScUnchanged) {
        // Receivers depend on this action and on both extra keys.
        Intent i = new Intent("TU: Configuration_Refreshed");
        //Whether the Web DSC configuration is the same as before (as per signature match)
        i.putExtra("TU: UNCHANGED_CONFIGURATION", iswWebDScUnchanged);
        i.putExtra("TU: DOWNLOAD_DSC_SUCCESS", replaceConfiguration);
        return i;
    }

    @Override
    public void startPeriodicUpdates() {
        synchronized (timerLock) {
            try {
                // Calling start while a scheduler is live does nothing; after stopPeriodicUpdates
                // a new pool is created.
                if (!isPeriodicUpdateRunning()) {
                    Runnable updateCheck = new Runnable() {
                        @Override
                        public void run() {
                            SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Expiry Time: " + getLastExpiryDate(), null);
                            Date currentTime = new Date();

                            // A refresh happens only once the stored expiry has passed. With no
                            // stored expiry, getLastExpiryDate returns Date(0), so the first run
                            // refreshes. Any exception thrown here stops all later runs of this
                            // fixed-rate task.
                            if (currentTime.after(getLastExpiryDate())) {
                                refreshConfiguration(true);
                            }
                        }
                    };
                    scheduler = Executors.newScheduledThreadPool(1);
                    long tempPeriod, tempInitialDelay;

                    // A period of 0 means unset, and then both defaults apply, ignoring any custom
                    // initial delay. With the defaults, the first check runs at once and then
                    // every 3600 seconds.
                    if (0 != getPeriod()) {
                        tempPeriod = getPeriod();
                        tempInitialDelay = getInitialDelay();
                    } else {
                        tempPeriod = DEFAULT_PERIOD_SECONDS;
                        tempInitialDelay = DEFAULT_INITIAL_DELAY_SECONDS;
                    }

                    if (scheduler != null && !scheduler.isShutdown()) {
                        scheduler.scheduleAtFixedRate(updateCheck,
                                tempInitialDelay, tempPeriod,
                                TimeUnit.SECONDS);

                    }
                }
            } catch (RejectedExecutionException e) {
                SessionRegistry.log(
                        LogLevel.WARNING.value, LOG_TAG, "Error while scheduling Runnable in esTimer.", e);
            } catch (Exception ex) {
                SessionRegistry.log(
                        LogLevel.ERROR.value, LOG_TAG, "Error while starting DSC periodic updater.", ex);
            }
        }
    }

    @Override
    public long getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(long seconds) {
        period = seconds;
    }

    @Override
    public long getInitialDelay() {
        return initialDelay;
    }

    @Override
    public void setInitialDelay(long seconds) {
        initialDelay = seconds;
    }

    @Override
    public void stopPeriodicUpdates() {
        synchronized (timerLock) {
            if (isPeriodicUpdateRunning()) {
                // shutdownNow also interrupts a refresh in progress, after which
                // isPeriodicUpdateRunning reports false.
                scheduler.shutdownNow();
            }
        }
    }

    @Override
    public boolean isPeriodicUpdateRunning() {
        return scheduler != null && !scheduler.isShutdown();
    }

    @Override
    public Date getLastUpdateTime() {
        return metaStore.getLastUpdateTime();
    }

    @Override
    public void resetLastUpdateTime() {
        metaStore.clearUpdateTime();
    }

    private final SettingsStore settingsStore;
    private DscDownloader downloader;
    private final UpdateMetaStore metaStore;
    private final BroadcastHelper broadcaster;
    private Context context;
    private ScheduledExecutorService scheduler = null;
    private long period = 0L;
    private long initialDelay = 0L;

    private static final String LOG_TAG = "TUUpdateManagerImpl";
    private static final int CREDENTIAL_VERSION = 1;
    private static final int ALGORITHM_VERSION = 1;

    static long DEFAULT_PERIOD_SECONDS = 3600L; //1 hour
    private static long DEFAULT_INITIAL_DELAY_SECONDS = 0L;
    private static final Object readLock = new Object();
    private static final Object refreshLock = new Object();
    private static final Object timerLock = new Object();

    /**
     * Processed result of headers passed from the WebDsc server
     */
    public static final class DscSignatureInfo {
        Long downloadSeconds;
        String salt;
        String signature;
        Long expirySeconds;

        protected DscSignatureInfo() {
        }

        Long getDownloadSeconds() {
            return downloadSeconds;
        }

        void setDownloadSeconds(Long downloadSeconds) {
            this.downloadSeconds = downloadSeconds;
        }

        String getSalt() {
            return salt;
        }

        void setSalt(String salt) {
            this.salt = salt;
        }

        String getSignature() {
            return signature;
        }

        void setSignature(String signature) {
            this.signature = signature;
        }

        Long getExpirySeconds() {
            return expirySeconds;
        }

        void setExpirySeconds(Long expiry) {
            this.expirySeconds = expiry;
        }
    }

    /**
     * Processes the downloaded signature information to build a DscSignatureInfo object.
     *
     * @param headers downloaded with WebDsc content
     * @return processed DscSignatureInfo instance
     * @throws UnsupportedEncodingException thrown when decoding salt failed
     */
    private static DscSignatureInfo parseSignedResponse(Map<String, List<String>> headers) throws UnsupportedEncodingException {
        // A missing uTimeSeconds or uTimeSecondsSalt header throws here, and downloadConfig then
        // returns an empty string.
        DscSignatureInfo ret = new DscSignatureInfo();
        String utime = headers.get("uTimeSeconds").get(0);
        if (utime != null)
            ret.setDownloadSeconds(Long.valueOf(headers.get("uTimeSeconds").get(0)));
        else
            ret.setDownloadSeconds(0L);

        String salt = headers.get("uTimeSecondsSalt").get(0);
        ret.setSalt(salt);
        // The salt header holds the base64 of the expiry in decimal seconds as UTF-8 text. For
        // example, a salt that decodes to "3600" gives 3600.
        if (salt != null)
            ret.setExpirySeconds(Long.valueOf(new String(Base64Codec.decode(salt), "UTF-8")));
        else
            ret.setExpirySeconds(0L);
        StringBuilder sigconcat = new StringBuilder();
        int i = 0;
        // Headers Signature0, Signature1 and so on are joined in index order until the first
        // missing index. For example, "ab" and "cd" become "abcd".
        while (headers.containsKey("Signature" + String.valueOf(i))) {
            String sig = headers.get("Signature" + String.valueOf(i)).get(0);
            if (sig != null) {
                sigconcat.append(sig);
                i++;
            }
        }
        ret.setSignature(sigconcat.toString());
        return ret;
    }

    /**
     * Handles downloading and verifying the DSC, and storing its expiry time and signature
     * upon success.
     */
    static class DscDownloader {
        final private Context context;
        private HttpFetcher httpFetcher = HttpFetcherFactory.create();
        final private String token;

        DscDownloader(final String token, final Context context) {
            this.token = token;
            this.context = context;
        }

        /**
         * Download and verify the configuration.
         *
         * @param metaStore not used
         * @return The downloaded configuration, or empty String if the download failed.
         */
        String downloadConfig(UpdateMetaStore metaStore) {
            try {
                URL url = buildConfigUrl();

                //Recreate the http fetcher if it is missing
                if (httpFetcher == null) {
                    if (context == null) {
                        return "";
                    }
                    httpFetcher = HttpFetcherFactory.create();
                }

                final HttpResponse response = httpFetcher.fetch(url);

                if (response == null) {
                    SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Downloading DSC config failed #1.", null);
                    return "";
                }

                final String config = new String(response.getBody(), "UTF-8");

                final DscSignatureInfo dsi = parseSignedResponse(response.getHeaders());

                // Converted to seconds to match the header values.
                long nowSeconds = System.currentTimeMillis() / 1000;

                // timestamp expired?
                boolean timestampExpired = (dsi.getExpirySeconds() < nowSeconds);

                // true when the download timestamp is less than a day away from the current time
                boolean timeDeltaExceeded = Math.abs(nowSeconds -
                        dsi.getDownloadSeconds()) < SECONDS_PER_DAY;

                // A download is rejected when its expiry is already past or its uTimeSeconds is a
                // day or more from the local clock. For example, with now at 1,000,000 and
                // uTimeSeconds at 900,000, the delta of 100,000 exceeds 86,400, so it is rejected.
                if (timestampExpired || !timeDeltaExceeded) {
                    if (timestampExpired) {
                        SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "DSC Download Timestamp Expired", null);
                    } else {
                        SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "DSC Download Check Delta Timestamp Error", null);
                    }
                } else {

                    final String salt = dsi.getSalt();
                    final String signature = dsi.getSignature();
                    // This literal body counts as no configuration, so nothing is stored.
                    if (config.equals("Deployment Configuration Not Available.")) {
                        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Deployment Configuration Not Available.", null);
                    } else if (SignatureVerifier.verify(context, token, config, salt, signature)) {
                        NetworkHelper.putString(context, "LastDSCExpiryTime", String.valueOf(dsi.getExpirySeconds()));
                        NetworkHelper.putString(context, "LastSuccessfulDSCSignature", signature);
                        return config;
                    } else {
                        SessionRegistry.log(LogLevel.INFO.value, LOG_TAG, "Downloaded DSC failed security check.", null);
                    }
                }
            } catch (Exception ex) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, "DSC Download Check  Error: " + ex.getMessage(), ex);
            }

            return "";
        }

        /**
         * Build the URL used to download the DSC
         *
         * @return The download URL, or null if the URL could not be built.
         */
        private URL buildConfigUrl() {
            final StringBuilder sb = new StringBuilder();

            String baseUrl = ConfigProvider.getInstance(context).getBaseUrl();

            // For example, the result is base + "?token=" + token +
            // "_5&credentialVersion=1&algorithmVersion=1".
            sb.append(baseUrl).append("?token=").append(token).append("_5")
                    .append("&credentialVersion=").append(CREDENTIAL_VERSION)
                    .append("&algorithmVersion=").append(ALGORITHM_VERSION);

            try {
                return new URL(sb.toString());
            } catch (Exception ex) {
                SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, ex.getMessage(), ex);
            }

            return null;
        }

        private static final int SECONDS_PER_DAY = 24 * 60 * 60;
    }

    /**
     * Recorder used to track the last time a configuration update was
     * downloaded and stored.
     */
    static class UpdateMetaStore {
        private final SettingsStore settingsStore;
        private static final String META_KEY = "updateManagerMeta";
        private static final String EXPIRY_KEY = "updateManagerExpiry";

        UpdateMetaStore(SettingsStore settingsStore) {
            this.settingsStore = settingsStore;
        }

        /**
         * The value is stored as milliseconds in text. A missing or empty entry reads as Date(0),
         * the same as after clearUpdateTime.
         */
        private Date getLastUpdateTime() {
            final String strData = settingsStore.get(META_KEY);

            if (strData == null || strData.isEmpty()) {
                return new Date(0);
            } else {
                final long ldata = Long.parseLong(strData);
                return new Date(ldata);
            }
        }

        private void recordUpdateTime() {
            final String strData = Long.toString(System.currentTimeMillis());
            settingsStore.put(META_KEY, strData);
        }

        private void clearUpdateTime() {
            final String strData = Long.toString(0L);
            settingsStore.put(META_KEY, strData);
        }
    }

    @Override
    public String getLastSuccessfulSignature() {
        return NetworkHelper.getString(context, "LastSuccessfulDSCSignature");
    }

    @Override
    public Date getLastExpiryDate() {
        String strData = NetworkHelper.getString(context, "LastDSCExpiryTime");
        if (strData == null)
            return new Date(0);
        else {
            // The stored expiry is in seconds; for example, "3600" gives 3,600,000 ms.
            long lData = Long.parseLong(strData) * (long) 1000;
            return new Date(lData);
        }
    }
}
