/*
 * Runs a periodic connectivity test as an Android background service and stores each result. The
 * test does a DNS lookup, a TCP connect to port 443, a TLS handshake with hostname verification
 * and a raw HTTP GET, and times each step. onCreate reads the configuration, picks the interval
 * and arms an alarm that restarts the service. Each onStartCommand re-arms the alarm and, once
 * enough time has passed, launches ConnectivityTestTask. That task gathers device state, tries
 * hosts in the order buildHostList gives until one connects, and stores the result on the main
 * thread; it may then start an ICMP test whose end triggers the upload. The testRunning flag and
 * the stored last-test time are shared by the service and the task, so runs never overlap.
 */
package com.alvonia.insight.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.SSLCertificateSocketFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alvonia.insight.InsightConfig;
import com.alvonia.insight.InsightCore;
import com.alvonia.insight.SessionSettings;
import com.alvonia.insight.ssl.SslTrustManager;
import com.alvonia.insight.ice.IceTripTracker;
import com.alvonia.insight.ice.IceTripListener;
import com.alvonia.insight.controller.BatteryController;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.LocationController;
import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DbIceTripInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.MultiCdnInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.CtCriteriaTypes;
import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.enums.voice.CallStates;
import com.alvonia.insight.geoip.GeoIpLookup;
import com.alvonia.insight.json.HostEntry;
import com.alvonia.insight.manager.SpeedtestManager;
import com.alvonia.insight.net.HostResolver;
import com.alvonia.insight.results.ConnectivityTestDb;
import com.alvonia.insight.results.ConnectivityTestResult;
import com.alvonia.insight.speedtest.ISpeedtestListener;
import com.alvonia.insight.speedtest.SpeedtestEngineError;
import com.alvonia.insight.speedtest.SpeedtestEngineStatus;
import com.alvonia.insight.time.TimeServer;
import com.alvonia.insight.utils.AirportCodeResolver;
import com.alvonia.insight.utils.CdnConfigUpdater;
import com.alvonia.insight.utils.CtIdGenerator;
import com.alvonia.insight.utils.JsonUtils;
import com.alvonia.insight.utils.TruststoreLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public class ConnectivityService extends Service {

    private static final String logTag = ConnectivityService.class.getSimpleName();
    /**
     * Derived from the class hash code, so it stays the same for the whole process; both onCreate
     * and setForeground post under this id, and each replaces the other's notification.
     */
    private static final int notificationId = ConnectivityService.class.hashCode();

    private CtCriteriaTypes criteriaType;
    private SessionSettings testScheduler;
    private LocationController locationController;
    private String projectId;
    private String testHostname;
    private String testFilename;
    private String testIp;
    /**
     * Trip record filled by the IceTripTracker callback; runTest clears it at the start of each
     * run and copies it into a ConnectivityTestDb result if it is set by the end of the run.
     */
    private DbIceTripInfo iceTripInfo;
    private float minBatteryLevel;
    private boolean enabledInRoaming;
    /**
     * True from onPreExecute until storeResult; onStartCommand checks it so a second task is not
     * launched while one is still running.
     */
    private boolean testRunning;
    /**
     * Set when the stored last-test time is found to lie in the future; the next onStartCommand
     * then runs a test no matter how little time has passed, and clears the flag.
     */
    private boolean forceRun;
    private boolean statsManagerEnabled;
    private boolean allowInIdle;
    private BatteryController batteryController;
    private String[] hostList;
    private Random random;
    private long testInterval;
    private long keepAliveInterval;
    /**
     * The interval in use: keepAliveInterval when keep-alive is on and ICMP is off, otherwise
     * testInterval. onCreate and the UPDATE_INTERVAL action both choose it by this same rule.
     */
    private long currentInterval;

    private TelephonyManager telephonyManager;
    private AlarmManager alarmManager;
    /**
     * Request code 0 and the same explicit intent each time, so every instance builds a
     * PendingIntent matching the earlier one; this is why the cancel calls clear alarms armed by a
     * previous instance of the service.
     */
    private PendingIntent pendingIntent;

    private IceTripTracker iceTripTracker;

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {

        // Log output only.
        Log.i(logTag, "Service created");

        // Without an initialized core there is no configuration to read, so the service stops
        // itself and leaves testScheduler null; onStartCommand then tests for that null.
        if (!InsightCore.isInitialized()) {

            stopSelf();

        } else {

            testScheduler = new SessionSettings(getApplicationContext());

            InsightConfig config = InsightCore.getInsightConfig();

            this.projectId = config.PROJECT_ID();
            this.testHostname = config.CONNECTIVITY_TEST_HOSTNAME();
            this.testFilename = config.CONNECTIVITY_TEST_FILENAME();
            this.testIp = config.CONNECTIVITY_TEST_IP();

            this.random = new Random();
            this.minBatteryLevel = config.CONNECTIVITY_TEST_MIN_BATTERY_LEVEL();
            this.enabledInRoaming = config.CONNECTIVITY_TEST_ENABLED_IN_ROAMING();
            this.statsManagerEnabled = config.STATSMANAGER_ENABLED();
            this.allowInIdle = config.CONNECTIVITY_TEST_ALLOW_IN_IDLE();
            this.testInterval = config.CONNECTIVITY_TEST_INTERVAL();
            this.keepAliveInterval = config.CONNECTIVITY_KEEPALIVE_INTERVAL();

            // Keep-alive uses its own interval only while the ICMP test is off; if ICMP is on, the
            // normal test interval applies.
            if (testScheduler.isKeepAliveEnabled() && !testScheduler.isIcmpTestEnabled()) {
                this.currentInterval = keepAliveInterval;
            } else {
                this.currentInterval = testInterval;
            }

            this.initControllers();

            // elapsedRealtime restarts from zero at boot, so a stored time greater than now was
            // saved before a reboot. Resetting it to 0 and forcing a run keeps a stale value from
            // holding back the next test.
            if (this.testScheduler.getLastConnectivityTestTime() > SystemClock.elapsedRealtime()) {
                this.testScheduler.setLastConnectivityTestTime(0);
                this.forceRun = true;
            }

            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), ConnectivityService.class);
            pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

            //Cancel existing pendingIntent!
            alarmManager.cancel(pendingIntent);

            // A repeating alarm is armed here only when idle mode is not allowed or the platform
            // is older than M; otherwise onStartCommand arms a single alarm each time it runs.
            if (!allowInIdle || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The first trigger is one interval after the last test, unless that moment has
                // passed. Example: last test at 1,000,000 ms with a 900,000 ms interval gives
                // 1,900,000; if the clock already reads 2,500,000, the trigger moves to 3,400,000.
                long next = this.testScheduler.getLastConnectivityTestTime() + this.currentInterval;
                if (next < SystemClock.elapsedRealtime()) {
                    next = SystemClock.elapsedRealtime() + this.currentInterval;
                }

                // ELAPSED_REALTIME does not wake the device, so while it sleeps the alarm waits
                // until it is awake again.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, next, this.currentInterval, pendingIntent);
            }

            // With foreground start enabled, a default notification is posted right away;
            // setForeground can later swap in a notification from the caller.
            if (InsightCore.getInsightConfig().START_SERVICES_IN_FOREGROUND() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Notification.Builder builder = new Notification.Builder(getApplicationContext())
                        .setContentTitle("CT measurement ongoing")
                        .setSmallIcon(android.R.drawable.ic_dialog_alert);
                Notification notification = builder.build();

                this.startForeground(notificationId, notification);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // testScheduler is null when onCreate stopped early for lack of initialization; not
        // sticky, so the system does not restart a service that cannot work.
        if (!InsightCore.isInitialized() || this.testScheduler == null) {
            return START_NOT_STICKY;
        } else {
            // A foreground request only toggles the notification and returns before any scheduling
            // or test logic runs.
            if (intent != null && intent.hasExtra("com.alvonia.insight.extra.EXTRA_FOREGROUND")) {
                this.setForeground(intent.getBooleanExtra("com.alvonia.insight.extra.EXTRA_FOREGROUND", false), (Notification) intent.getParcelableExtra("com.alvonia.insight.extra.EXTRA_NOTIFICATION"));

                return START_STICKY;

            } else if (intent != null && intent.getAction() != null && intent.getAction().equals("com.alvonia.insight.action.UPDATE_INTERVAL")) {
                // Same interval rule as in onCreate, applied again because the keep-alive or ICMP
                // setting may have changed.
                if (testScheduler.isKeepAliveEnabled() && !testScheduler.isIcmpTestEnabled()) {
                    this.currentInterval = keepAliveInterval;
                } else {
                    this.currentInterval = testInterval;
                }

                // On the repeating-alarm path the alarm is replaced and the method returns without
                // testing. On the idle path, control falls through so the single alarm below is
                // re-armed with the new interval.
                if (!allowInIdle || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarmManager.cancel(pendingIntent);

                    long next = testScheduler.getLastConnectivityTestTime() + this.currentInterval;
                    if (next < SystemClock.elapsedRealtime()) {
                        next = SystemClock.elapsedRealtime() + this.currentInterval;
                    }

                    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, next, this.currentInterval, pendingIntent);

                    return START_STICKY;
                }
            }

            // setAndAllowWhileIdle fires once, so it is armed again on every start; each alarm
            // start leads here and keeps the chain going.
            if (this.allowInIdle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.cancel(pendingIntent);

                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + this.currentInterval, pendingIntent);
            }


            // A test runs once 90% of the interval has passed, so an inexact alarm that fires a
            // little early still starts one. Example: with a 3,600,000 ms interval, 3,240,000 ms
            // since the last test is enough.
            if (!this.testRunning && (SystemClock.elapsedRealtime() - testScheduler.getLastConnectivityTestTime() >= (long) (this.currentInterval * 0.9) || this.forceRun)) {
                // The thread pool executor lets the task run beside other AsyncTasks rather than
                // queue behind them on the default serial executor.
                new ConnectivityTestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                if (this.forceRun) {
                    this.forceRun = false;
                }
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {

        Log.i(logTag, "onDestroy");

        // Cancelling the alarm stops later restarts once the service is destroyed.
        if (alarmManager != null && pendingIntent != null)
            alarmManager.cancel(pendingIntent);

        if (this.locationController != null) {
            this.locationController.stopListening();
        }

        super.onDestroy();
    }

    private void initControllers() {

        //Initialize location
        this.locationController = new LocationController(this.getApplicationContext());
        // The passive provider only receives fixes that other requests produce; runTest reads the
        // last known fix from it.
        this.locationController.startListening(LocationController.ProviderMode.Passive);

        //Initialize battery
        this.batteryController = new BatteryController(this.getApplicationContext());
    }

    /**
     * Sends one 56-byte ping to the loopback address with a 3-second wait. It reports true only
     * when the second output line splits into exactly eight space-separated fields; any other
     * output, or an IOException, gives false.
     */
    private boolean pingLocalhost() {
        String line;
        BufferedReader reader=null;

        try{
            Process p=Runtime.getRuntime().exec("ping -W 3 -c 1 -s 56 127.0.0.1");
            reader=new BufferedReader(new InputStreamReader(p.getInputStream()));
            line=reader.readLine();
            //skip the first output line, the reply is on the second one
            line=reader.readLine();

            if(line!=null && line.length()>0){
                String[] splits = line.split(" ");
                if(splits.length==8){
                    return true;
                }
                else
                    return false;
            } else
                return false;

        }catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            //closing the reader
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * AsyncTask that does one test run: onPreExecute marks the service busy and notifies the
     * listener on the main thread, doInBackground calls runTest, and onPostExecute passes the
     * result to storeResult. It also listens to SpeedtestManager, so it can upload once a
     * follow-up ICMP test ends.
     */
    class ConnectivityTestTask extends AsyncTask implements ISpeedtestListener {

        private ConnectivityTestResult result;
        private SpeedtestManager resultUploader;
        /**
         * Fetched once in onPreExecute, so the same listener gets both the start and the finish
         * callback even if the registered one changes in between.
         */
        InsightCore.OnConnectivityTestListener listener;

        @Override
        protected void onPreExecute() {

            ConnectivityService.this.testRunning = true;

            listener = InsightCore.getOnConnectivityTestListener();

            if (listener != null)
                listener.onTestStarted();
        }

        @Override
        protected ConnectivityTestResult doInBackground(Object[] params) {
            return this.runTest((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object testResult) {
            this.storeResult((ConnectivityTestResult) testResult);
        }

        /**
         * Reads one byte at a time until a newline or the end of the stream. Reading byte by byte
         * leaves the body untouched in the stream for the caller. lineLength counts one per read
         * call, the newline included. terminated is true only when the stream ended before a
         * newline was seen.
         */
        private ResponseLine readLine(InputStream inputStream) throws IOException {
            int bytesRead = 0;

            int c = 0;

            // The buffer starts at 1024 bytes and grows by 1024 each time it fills up, so header
            // lines of any length fit.
            byte[] lineContent = new byte[1024];

            int byteCounter = 0;

            boolean terminated = false;
            while (true) {
                terminated = true;

                c = inputStream.read();
                bytesRead++;
                if (c >= 0) {
                    if (c == '\n') {
                        terminated = false;
                        break;
                    }

                    lineContent[byteCounter] = (byte) c;
                    byteCounter++;

                    if (byteCounter == lineContent.length)
                        lineContent = Arrays.copyOf(lineContent, byteCounter + 1024);
                } else {
                    break;
                }
            }

            // Drops a trailing carriage return, so a CRLF line and an LF line give the same text.
            if (byteCounter > 0) {
                if (lineContent[byteCounter - 1] == '\r')
                    byteCounter--;
            }

            return new ResponseLine(bytesRead, new String(lineContent, 0, byteCounter, "UTF-8"), terminated);
        }

        /**
         * Returns null with no result when the battery controller is missing, the battery is below
         * the minimum, the device is roaming on mobile while roaming is disabled, or the Wi-Fi
         * controller is unavailable. Otherwise it fills a result with device state, runs the test
         * against the hosts in order and stores host statistics. storeResult treats null as a
         * failed run.
         */
        protected ConnectivityTestResult runTest(Void... params) {

            if (ConnectivityService.this.batteryController == null)
                return null;

            BatteryInfo batteryStatus = batteryController.getBatteryInfo();

            //Quit when minimum battery level isn't reached
            if (minBatteryLevel != -1) {
                if (batteryStatus.BatteryLevel < minBatteryLevel) {
                    return null;
                }
            }

            RadioInfo radioInfo = InsightCore.getRadioController().getRadioInfo();

            if (!enabledInRoaming) {
                if (radioInfo.ConnectionType == ConnectionTypes.Mobile && radioInfo.IsRoaming) {
                    return null;
                }
            }

            boolean forceLoadTs = false;
            String exception = null;

            try {
                long truststoreLastUpdate = InsightCore.getInsightSettings().getTruststoreLastCheck();
                long currentTime = TimeServer.getCurrentTimeMillis();

                //Check if we should reload new truststore
                if (!(truststoreLastUpdate + InsightCore.getInsightConfig().CONNECTIVITY_TEST_TRUSTSTORE_UPDATE_INTERVAL() >= currentTime && truststoreLastUpdate <= currentTime)) {
                    forceLoadTs = TruststoreLoader.checkAndLoadTruststore(getApplicationContext());
                }
            } catch (Exception e) {
                exception = "checkAndLoadTruststore: " + e.toString();
            }

            try {
                long cdnLastUpdate = InsightCore.getInsightSettings().getCdnConfigLastUpdate();
                long currentTime = TimeServer.getCurrentTimeMillis();

                //Check if we should reload new CDN config
                if (cdnLastUpdate + InsightCore.getInsightConfig().CONNECTIVITY_TEST_CDNCONFIG_UPDATE_INTERVAL() < currentTime || cdnLastUpdate > currentTime) {
                    CdnConfigUpdater.updateCdnConfig();
                }

            } catch (Exception e) {
                //We don't use exception in this block
            }

            // Cleared each run, so trip data from an earlier run is never attached to this one.
            ConnectivityService.this.iceTripInfo = null;

            if (InsightCore.isInitialized() && InsightCore.getWifiController() != null) {
                // A Wi-Fi SSID matching this fixed name selects the ConnectivityTestDb result
                // type. Its location comes from the tracker when one is available, otherwise from
                // the last known fix.
                if (InsightCore.getWifiController().getWifiInfo().WifiSSID.equals("Telekom_ICE")) {

                    this.result = new ConnectivityTestDb(projectId, ConnectivityService.this.testScheduler.getGuid());
                    ConnectivityService.this.iceTripInfo = new DbIceTripInfo();

                    LocationInfo ice = IceTripTracker.getLocationInfo();

                    if (ice != null) {
                        this.result.LocationInfo = ice;
                    } else {
                        this.result.LocationInfo = locationController.getLastLocationInfo();
                    }

                    if (iceTripTracker == null) {
                        iceTripTracker = new IceTripTracker();
                    }
                    // The callback only replaces the field when it gets a non-null record; the
                    // copy into the result near the end of runTest reads whatever the field holds
                    // at that time.
                    iceTripTracker.requestTripInfo(new IceTripListener() {

                        @Override
                        public void onTripInfo(DbIceTripInfo record) {
                            if (record != null) {
                                iceTripInfo = record;
                            }
                        }
                    });
                } else {
                    this.result = new ConnectivityTestResult(projectId, testScheduler.getGuid());
                    this.result.LocationInfo = locationController.getLastLocationInfo();
                }

            } else {

                return null;
            }

            hostList = InsightCore.getInsightSettings().getConnectivityTestHosts();
            // valueOf needs the stored string to match a constant name exactly.
            criteriaType = CtCriteriaTypes.valueOf(InsightCore.getInsightSettings().getConnectivityTestCriteria());

            if (exception != null) {
                this.result.ErrorReason += exception;
            }
            this.result.Version = "20180412115345";
            // A random long is added as an id parameter, so each run asks for a different URL.
            this.result.ServerFilename = testFilename + "?id=" + random.nextLong();
            this.result.BatteryInfo = batteryStatus;
            this.result.DeviceInfo = DeviceController.getDeviceInfo(ConnectivityService.this.getApplicationContext());
            this.result.MemoryInfo = DeviceController.getMemoryInfo(ConnectivityService.this.getApplicationContext());
            this.result.RadioInfo = InsightCore.getRadioController().getRadioInfo();
            this.result.VoiceNetworkType = InsightCore.getRadioController().getVoiceNetworkType();
            this.result.CallState = currentCallState();
            this.result.StorageInfo = DeviceController.getStorageInfo(ConnectivityService.this.getApplicationContext());
            this.result.WifiInfo = InsightCore.getWifiController().getWifiInfo();
            this.result.TrafficInfo = DeviceController.getTrafficInfo();
            this.result.ScreenState = DeviceController.getScreenState(ConnectivityService.this.getApplicationContext());
            this.result.IdleStateOnStart = DeviceController.getIdleState(ConnectivityService.this.getApplicationContext());
            this.result.TimeInfo = TimeServer.getTimeInfo();
            this.result.TestTimestamp = this.result.TimeInfo.TimestampTableau;
            this.result.TruststoreTimestamp = InsightCore.getInsightSettings().getTruststoreTimestamp();


            // The test id is built from the time info and the GUID, and storeResult reuses it as
            // the questionnaire name for the ICMP run.
            this.result.CtId = CtIdGenerator.generateCtId(this.result.TimeInfo, this.result.GUID);


            if (testScheduler.isKeepAliveEnabled() && !testScheduler.isIcmpTestEnabled()) {
                this.result.IsKeepAlive = true;
            }

            //---------------------------------------------------------------------------
            // Run Connectivity Test
            //---------------------------------------------------------------------------

            long startElapsedRealtime = SystemClock.elapsedRealtime();
            long startUptime = SystemClock.uptimeMillis();

            boolean success = false;
            boolean transferStarted = false;

            HostnameVerifier verifier = null;
            SSLSocket socket = null;
            SSLCertificateSocketFactory sslSocketFactory = null;
            HostEntry hostEntry = null;

            verifier = HttpsURLConnection.getDefaultHostnameVerifier();

            SslTrustManager sslTrustManager = new SslTrustManager(getApplicationContext(), forceLoadTs);

            // Builds the ordered try list from the configured hosts merged with their saved
            // counters; an empty list makes the loop below fall back to testIp and testHostname.
            List<HostEntry> hosts = this.buildHostList(hostList, criteriaType);

            List<MultiCdnInfo> multiCdnInfos = new LinkedList<MultiCdnInfo>();
            int numHost = 0;
            int numTries = 0;
            int dnsSuccessCount = 0;

            boolean tcpSuccessful = false;
            boolean sslSuccessful = false;

            // Local copies are emptied as they are used, which ends the fallback case of the loop
            // after one try.
            String ip = testIp;
            String host = testHostname;

            // Try the hosts one after another until a TCP connection could be established
            while (numHost < hosts.size() || (hosts.isEmpty() && host.length() > 0)) {

                boolean hostSuccessful = false;

                MultiCdnInfo cdnInfo = new MultiCdnInfo();

                try {
                    // Both start times are reset on every try, so the overall durations cover only
                    // the last try and what follows it.
                    startElapsedRealtime = SystemClock.elapsedRealtime();
                    startUptime = SystemClock.uptimeMillis();

                    hostEntry = new HostEntry();
                    numTries++;

                    // Records whether the local network stack answers. This runs on every try, so
                    // only the last try's value is kept.
                    result.LocalhostPingSuccess = pingLocalhost();

                    //---------------------------------------------------------------------------
                    // DNS lookup
                    //---------------------------------------------------------------------------

                    long start = SystemClock.elapsedRealtime();

                    if (hosts.isEmpty() == false) {
                        hostSuccessful = true;

                        hostEntry = hosts.get(numHost);

                        this.result.ServerHostname = hostEntry.hostname;

                        // testCount goes up before DNS, so it counts attempts whether or not they
                        // succeed.
                        hostEntry.testCount++;
                        cdnInfo.Try = numHost + 1;
                        cdnInfo.HostFile = this.result.ServerHostname + this.result.ServerFilename;

                        // The same 30000 limit is checked right below against the measured DNS
                        // time.
                        this.result.ServerIp = new HostResolver().resolve(this.result.ServerHostname, 30000);
                        this.result.DurationDNS = SystemClock.elapsedRealtime() - start;

                    } else if (ip.length() > 0 && host.length() > 0) {
                        this.result.ServerIp = ip;
                        this.result.ServerHostname = host;
                        this.result.DurationDNS = 0;
                        // The decrement cancels the increment in the catch block, so numHost does
                        // not move past 0 during the fallback try.
                        numHost--;

                        ip = "";
                        host = "";
                    } else {
                        this.result.ServerHostname = host;
                        numHost--;

                        host = "";

                        this.result.ServerIp = new HostResolver().resolve(this.result.ServerHostname, 30000);
                        this.result.DurationDNS = SystemClock.elapsedRealtime() - start;
                    }

                    // Example: a lookup that takes 31,000 ms stores -1 as the DNS time, throws,
                    // and the loop goes on to the next host with no DNS success counted.
                    if (this.result.DurationDNS <= 30000) {
                        cdnInfo.ServerIp = this.result.ServerIp;
                        cdnInfo.DurationDNS = this.result.DurationDNS;
                        hostEntry.dnsSuccessCount++;
                        dnsSuccessCount++;

                    } else {
                        this.result.DurationDNS = -1;
                        throw new TimeoutException("DNS Timeout");
                    }

                    //---------------------------------------------------------------------------
                    // TCP connect
                    //---------------------------------------------------------------------------

                    sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(30000);
                    sslSocketFactory.setTrustManagers(new TrustManager[]{sslTrustManager});

                    // Wrap the socket ourselves, so we can be sure how long the hostname verification took
                    InetSocketAddress socketAdress = new InetSocketAddress(this.result.ServerIp, 443);
                    // The socket is created unconnected, so the connect below can be timed on its
                    // own, apart from the handshake.
                    socket = (SSLSocket) sslSocketFactory.createSocket();

                    start = SystemClock.elapsedRealtime();

                    socket.connect(socketAdress, 30000);
                    this.result.DurationTcpConnect = SystemClock.elapsedRealtime() - start;

                    hostEntry.tcpSuccessCount++;

                    tcpSuccessful = true;
                    success = true;

                    // On success the loop ends with the socket still open; the TLS phase below
                    // uses it and closes it.
                    break;

                } catch (Exception e) {
                    // Every failed try adds its exception to ErrorReason, separated by semicolons,
                    // and closes any socket it opened before the next host is tried.
                    this.result.ErrorReason += e.toString() + "; ";

                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception closeException) {
                            //We don't use exception in this block
                        }
                        socket = null;
                    }

                    // Only hosts taken from the list are recorded, and only when they fail; the
                    // host that connects is not added to multiCdnInfos.
                    if (hostSuccessful) {
                        multiCdnInfos.add(cdnInfo);
                    }

                    numHost++;
                }
            }

            if (success) {
                try {

                    //---------------------------------------------------------------------------
                    // SSL handshake
                    //---------------------------------------------------------------------------

                    long start = SystemClock.elapsedRealtime();

                    // Android 4.2 adds a setHostname method that we're supposed to call to do SNI, but that's not supported on earlier Android versions
                    // --> do it by reflection
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // SNI has to be set before the first getSession call, because that call
                        // starts the handshake.
                        sslSocketFactory.setHostname(socket, this.result.ServerHostname);
                    } else {
                        try {
                            Method m = socket.getClass().getMethod("setHostname", String.class);
                            m.invoke(socket, this.result.ServerHostname);
                        } catch (Exception e) {
                            this.result.SslException += "SNI not available:" + e.getMessage() + "; ";
                        }
                    }

                    try {
                        // getSession runs the handshake if it has not run yet, so DurationSSL
                        // below covers the SNI setup, the handshake and the hostname check.
                        if (!verifier.verify(this.result.ServerHostname, socket.getSession())) {
                            this.result.SslException += "Expected " + this.result.ServerHostname + " found " + socket.getSession().getPeerPrincipal() + "; ";
                            success = false;
                        }

                    } catch (Exception e) {
                        this.result.SslException += "Cannot validate hostname: " + e.getMessage() + "; ";
                        success = false;
                    }

                    this.result.DurationSSL = SystemClock.elapsedRealtime() - start;

                    // Taken before the truststore check below, so the SSL part of
                    // ServerMultiSuccess reflects only the handshake and hostname check.
                    sslSuccessful = success;

                    this.result.TestType = sslTrustManager.getTestType();

                    // Any test type other than the own truststore fails the run, though the
                    // transfer below still goes ahead and is timed.
                    if (!this.result.TestType.equals(CtTestTypes.SSLOwnTs)) {
                        this.result.SslException += "We couldn't use our own truststore, used: " + this.result.TestType + "; ";
                        success = false;
                    }

                    // Print which certificates we found
                    this.result.SslException += sslTrustManager.getCertificateInfo() + "; ";

                    // Set once the handshake phase is over, even if it failed; this allows the ISP
                    // lookup after the transfer.
                    transferStarted = true;

                    //---------------------------------------------------------------------------
                    // File transfer
                    //---------------------------------------------------------------------------

                    int contentLength = -1;
                    long start0;

                    byte[] buffer = new byte[2048];

                    // The request is written straight onto the TLS socket, with Connection: close
                    // so the server ends the stream after the response.
                    PrintWriter out = new PrintWriter(socket.getOutputStream());

                    start0 = SystemClock.elapsedRealtime();
                    out.println("GET " + this.result.ServerFilename + " HTTP/1.1");
                    out.println("HOST: " + this.result.ServerHostname);
                    out.println("Connection: close");
                    out.println();
                    out.println();
                    out.flush();

                    // Measures only writing and flushing the request; the time to the response
                    // counts toward DurationHttpReceive.
                    this.result.DurationHttpGetCommand = SystemClock.elapsedRealtime() - start0;
                    start0 = SystemClock.elapsedRealtime();

                    InputStream inputStream = socket.getInputStream();
                    long bytesRead = 0;
                    long rxLimit = Long.MAX_VALUE;

                    try {
                        // Read the response header
                        while (true) {

                            ResponseLine responseLine = readLine(inputStream);

                            if (responseLine == null)
                                break;

                            bytesRead += responseLine.lineLength;

                            // Headers are matched in upper case, so header names match whatever
                            // their case on the wire.
                            String line = responseLine.line.toUpperCase();

                            if (line.startsWith("HTTP")) {
                                String[] temp = line.split(" ");

                                // The status is the second space-separated token. Example:
                                // HTTP/1.1 200 OK gives 200. Any other code marks the run as
                                // failed but still reads the body.
                                this.result.HTTPStatus = Integer.parseInt(temp[1]);
                                if (!(this.result.HTTPStatus == 200)) {
                                    success = false;
                                    this.result.ErrorReason += "Request failed! Unexcepted HTTP code: " + this.result.HTTPStatus + "; ";
                                }

                            } else if (line.startsWith("CONTENT-LENGTH:")) {
                                try {
                                    // A malformed length is ignored and contentLength stays -1, so
                                    // the body is read until the stream ends.
                                    contentLength = Integer.parseInt(line.substring("CONTENT-LENGTH:".length()).trim());
                                } catch (NumberFormatException e) {
                                }


                            } else if (line.startsWith("X-AMZ-CF-ID:")) {
                                // The value is taken from the untouched line, so its original case
                                // is kept.
                                this.result.AmazonId = responseLine.line.substring("X-AMZ-CF-ID:".length()).trim();
                            } else if (responseLine.terminated || line.equals("")) {
                                break;
                            }
                        }

                        // Read the response body
                        this.result.HeaderBytesRead = bytesRead;
                        // The limit counts header and body together. Example: 300 header bytes
                        // with Content-Length 1000 gives a limit of 1300, and reading stops once
                        // bytesRead reaches it. Without a length the limit stays at
                        // Long.MAX_VALUE.
                        if (contentLength != -1)
                            rxLimit = contentLength + (int) bytesRead;

                        int received = 0;

                        do {
                            received = inputStream.read(buffer);
                            // If the stream ends before a known rxLimit is reached, an IOException is
                            // thrown. It is caught below, so Success stays false.
                            if (received == -1) {

                                if (contentLength == -1 || bytesRead >= rxLimit)
                                    break;
                                else {
                                    throw new IOException("Could not read all bytes");
                                }
                            }

                            bytesRead += received;

                        } while (bytesRead < rxLimit && received > 0);

                        // Success is set only when no earlier step cleared success: hostname
                        // check, truststore type, HTTP status, and a body read without an
                        // exception.
                        if (success) {
                            this.result.Success = true;
                            hostEntry.fullSuccessCount++;
                        }
                    } finally {
                        // Bytes and receive time are recorded even when reading failed partway, as
                        // long as something arrived.
                        if (bytesRead > 0) {
                            this.result.DurationHttpReceive = SystemClock.elapsedRealtime() - start0;
                            this.result.BytesRead = bytesRead;
                        }
                    }

                } catch (Exception e) {
                    this.result.ErrorReason += e.toString() + "; ";

                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception e) {
                            //We don't use exception in this block
                        }
                    }
                }
            }

            if (transferStarted) {

                // The ISP lookup uses the Wi-Fi info on Wi-Fi, and on mobile only when the mobile
                // lookup is enabled.
                if (this.result.RadioInfo.ConnectionType == ConnectionTypes.WiFi) {
                    this.result.IspInfo = GeoIpLookup.getInstance().getIspInfo(this.result.WifiInfo);
                } else if (InsightCore.getInsightConfig().GEOIP_MOBILE_ENABLED() && this.result.RadioInfo.ConnectionType == ConnectionTypes.Mobile) {
                    this.result.IspInfo = GeoIpLookup.getInstance().getIspInfo(null);
                }
            }

            // Only the train number, train type and final station are copied from the trip record
            // into the result's own trip info.
            if (this.result instanceof ConnectivityTestDb && iceTripInfo != null) {
                ((ConnectivityTestDb) this.result).DbIceTripInfo.Vzn = iceTripInfo.Vzn;
                ((ConnectivityTestDb) this.result).DbIceTripInfo.TrainType = iceTripInfo.TrainType;
                ((ConnectivityTestDb) this.result).DbIceTripInfo.FinalStationName = iceTripInfo.FinalStationName;
            }

            //---------------------------------------------------------------------------
            // Store the state of the phone at the end of the test
            //---------------------------------------------------------------------------
            this.result.RadioInfoOnEnd = InsightCore.getRadioController().getRadioInfo();
            // Both durations start at the last try, so uptime leaves out deep sleep while
            // elapsedRealtime includes it.
            this.result.DurationOverallNoSleep = SystemClock.uptimeMillis() - startUptime;
            this.result.DurationOverall = SystemClock.elapsedRealtime() - startElapsedRealtime;
            this.result.IdleStateOnEnd = DeviceController.getIdleState(ConnectivityService.this.getApplicationContext());
            this.result.MultiCdnInfo = multiCdnInfos.toArray(new MultiCdnInfo[multiCdnInfos.size()]);
            // Resolved from the final ServerIp, which is the address of the last host tried.
            this.result.AirportCode = AirportCodeResolver.getAirportCode(this.result.ServerIp);


            // tries + DNS successes * 10^2 + TCP success * 10^4 + SSL success * 10^6
            long fullTest = numTries
                    + dnsSuccessCount * Math.round(Math.pow(10.0, 2.0))
                    + (tcpSuccessful ? 1 : 0) * Math.round(Math.pow(10.0, 4.0))
                    + (sslSuccessful ? 1 : 0) * Math.round(Math.pow(10.0, 6.0));


            // Example: two tries, both resolved, the second connected but failed TLS: 2 + 2*100 +
            // 1*10000 + 0 = 10202.
            this.result.ServerMultiSuccess =  fullTest;

            // Host counters changed during this run are saved only when a host list was used, so
            // the fallback host never gets saved statistics.
            if (hosts.size() > 0) {
                this.saveHostStats(hosts);
            }

            // When configured, the location is replaced with an empty LocationInfo just before the
            // result is returned.
            if (InsightCore.getInsightConfig().CLEAR_CT_LOCATION_INFO()) {
                this.result.LocationInfo = new LocationInfo();
            }

            return this.result;
        }

        /**
         * Runs on the main thread. It clears the busy flag, stores the result in the database and
         * the statistics stores, then starts either an ICMP follow-up or an upload, and last tells
         * the listener.
         */
        protected void storeResult(ConnectivityTestResult result) {

            //Now store the data into the database
            ConnectivityService.this.testRunning = false;
            // The time is recorded even for a null result, so a skipped run (low battery, roaming)
            // also waits a full interval before the next try.
            ConnectivityService.this.testScheduler.setLastConnectivityTestTime(SystemClock.elapsedRealtime());
            if (result == null) {

                if (listener != null)
                    listener.onTestFinished(false);

                return;
            }

            try {
                // The result type decides the file type: CTDB for the trip result, CT for all
                // others.
                if (result instanceof ConnectivityTestDb)
                    InsightCore.getDatabaseHelper().addResult(FileTypes.CTDB, result);
                else
                    InsightCore.getDatabaseHelper().addResult(FileTypes.CT, result);


            } catch (Exception e) {
                Log.e(logTag, "Error while storing JSON: " + e.getMessage());
                e.printStackTrace();
            }

            if (statsManagerEnabled) {
                InsightCore.getStatsDatabase().addConnectivityTest(result);
            }
            if (InsightCore.getInsightConfig().STATSMANAGER_LEGACY_ENABLED()) {
                InsightCore.getStatsDatabase().addConnectivityTestLegacy(result);
            }

            // With ICMP enabled, the upload is left to onTestStatusChanged; with keep-alive only,
            // a successful result is uploaded right away.
            if (testScheduler.isIcmpTestEnabled()) {

                // The ICMP test needs an address, so it is skipped when no server IP was recorded.
                if (result.ServerIp.length() > 0) {
                    this.resultUploader = new SpeedtestManager(this, ConnectivityService.this.getApplicationContext());
                    resultUploader.setQuestionnaireName(result.CtId);
                    // Meta is the start timestamp plus the DNS, TCP and receive durations.
                    // Example: 1,000,000 + 50 + 80 + 400 gives 1,000,530.
                    resultUploader.setMeta(String.valueOf(result.TimeInfo.TimestampMillis + result.DurationDNS + result.DurationTcpConnect + result.DurationHttpReceive));
                    resultUploader.startLocationListening(InsightCore.getInsightConfig().LTR_LOCATIONPROVIDER());
                    resultUploader.startIcmpTest(result.ServerIp, 10, 200, 30000, 56, true);

                    //No need to trigger upload here - we are going to wait for the end of the ICMP test
                }
            } else if (testScheduler.isKeepAliveEnabled()) {

                //Upload instantly
                if (result.Success)
                    InsightCore.getUploadManager().startUpload(false);
            }

            if (listener != null)
                listener.onTestFinished(result.Success);
        }

        /**
         * Both normal end and abort count as finished: location updates stop, and a successful
         * connectivity result triggers the upload that storeResult put off.
         */
        @Override
        public void onTestStatusChanged(SpeedtestEngineStatus status, SpeedtestEngineError error, long runningtime) {

            // The ICMP test has finished: stop location updates and upload
            if (status == SpeedtestEngineStatus.END || (status == SpeedtestEngineStatus.ABORTED)) {

                resultUploader.stopLocationListening();

                if (this.result.Success)
                    InsightCore.getUploadManager().startUpload(false);
            }
        }

        /**
         * Transfer and ping progress are not used by this task.
         */
        @Override
        public void onTransferProgress(float progress, int byteCount) {
        }

        @Override
        public void onTransferProgressRemote(float progress, int byteCount) {
        }

        @Override
        public void onPingProgress(float progress, int byteCount) {
        }

        /**
         * Turns the configured host names into HostEntry objects, swaps in the saved entry when a
         * hostname matches so counters carry over, and orders the list by the chosen criteria.
         * Saved entries whose hostname is no longer configured are dropped.
         */
        private List<HostEntry> buildHostList(String[] hostsDefault, CtCriteriaTypes criteria) {

            Set<String> stringEntries = null;
            List<HostEntry> resultingList = new LinkedList<HostEntry>();
            List<HostEntry> mergeList = new LinkedList<HostEntry>();

            stringEntries = InsightCore.getInsightSettings().getConnectivityTestHostStats();
            List<HostEntry> settingHosts = new LinkedList<HostEntry>();

            if (stringEntries != null) {

                //Create a host list from the entries in the settings

                for (String entry : stringEntries) {

                    // Entries that fail to parse are skipped, and those hosts start again with
                    // fresh counters.
                    HostEntry newItem = JsonUtils.fromJson(entry, HostEntry.class);

                    if (newItem != null)
                        settingHosts.add(newItem);
                }
            }

            //Create a list of the default settings to mergeList them with the config entries
            for (String item : hostsDefault) {

                HostEntry newHostEntry = new HostEntry();
                newHostEntry.hostname = item;

                mergeList.add(newHostEntry);
            }

            //Merge settings with default hosts
            for (HostEntry settingItem : settingHosts) {

                for (int i = 0; i < mergeList.size(); i++) {

                    if (mergeList.get(i).hostname.equals(settingItem.hostname)) {

                        // Every matching position gets the same saved object, so duplicate host
                        // names share one set of counters.
                        mergeList.set(i, settingItem);
                    }
                }
            }

            switch (criteria) {
                case NoChange:
                    // The merge list itself is returned in the configured order.
                    resultingList = mergeList;
                    break;
                case Random:
                    // A fresh seed from nanoTime gives a different order on each run.
                    Collections.shuffle(mergeList, new Random(System.nanoTime()));
                    resultingList = new LinkedList<HostEntry>(mergeList);
                    break;
                case DNSSuccessful:
                    // Ascending by DNS success count, so the host with the fewest DNS successes is
                    // tried first; sort order is stable for ties.
                    Collections.sort(mergeList, new Comparator() {

                        int compareHosts(HostEntry entry1, HostEntry entry2) {
                            return (entry1.dnsSuccessCount - entry2.dnsSuccessCount);
                        }

                        @Override
                        public int compare(Object arg0, Object arg1) {

                            return this.compareHosts((HostEntry) arg0, (HostEntry) arg1);
                        }
                    });
                    resultingList = new LinkedList<HostEntry>(mergeList);
                    break;
                case TCPSuccessful:
                    // Ascending by TCP success count; the host with the lowest count comes first.
                    Collections.sort(mergeList, new Comparator() {

                        int compareHosts(HostEntry entry1, HostEntry entry2) {
                            return (entry1.tcpSuccessCount - entry2.tcpSuccessCount);
                        }

                        @Override
                        public int compare(Object arg0, Object arg1) {

                            return this.compareHosts((HostEntry) arg0, (HostEntry) arg1);
                        }
                    });
                    resultingList = new LinkedList<HostEntry>(mergeList);
                    break;
                case FullSuccessful:
                    // Ascending by full success count; the host with the lowest count comes first.
                    Collections.sort(mergeList, new Comparator() {

                        int compareHosts(HostEntry entry1, HostEntry entry2) {
                            return (entry1.fullSuccessCount - entry2.fullSuccessCount);
                        }

                        @Override
                        public int compare(Object arg0, Object arg1) {

                            return this.compareHosts((HostEntry) arg0, (HostEntry) arg1);
                        }
                    });
                    resultingList = new LinkedList<HostEntry>(mergeList);
                    break;
                case TotalTests:
                    // Ascending by test count, so the host tried least often comes first.
                    Collections.sort(mergeList, new Comparator() {

                        int compareHosts(HostEntry entry1, HostEntry entry2) {
                            return (entry1.testCount - entry2.testCount);
                        }

                        @Override
                        public int compare(Object arg0, Object arg1) {

                            return this.compareHosts((HostEntry) arg0, (HostEntry) arg1);
                        }
                    });
                    resultingList = new LinkedList<HostEntry>(mergeList);
                    break;
            }

            return resultingList;
        }

        /**
         * Saves each host's counters as its toString text, which buildHostList reads back through
         * JsonUtils.fromJson. The HashSet merges entries whose text is identical.
         */
        private void saveHostStats(List<HostEntry> values) {

            Set<String> stringEntries = new HashSet<String>();

            for (HostEntry entry : values) {

                stringEntries.add(entry.toString());
            }

            InsightCore.getInsightSettings().setConnectivityTestHostStats(stringEntries);
        }

        /**
         * Holds one header line from readLine with its raw byte count and whether the stream ended
         * before a newline.
         */
        class ResponseLine {

            final int lineLength;
            final String line;
            final boolean terminated;

            public ResponseLine(int lineLength, String line, boolean terminated) {
                this.lineLength = lineLength;
                this.line = line;
                this.terminated = terminated;
            }
        }
    }

    /**
     * Turning foreground on needs Jelly Bean or later; with no notification supplied, a default
     * one is built. Any other case, including a request on an older platform, calls
     * stopForeground(true), which also removes the notification.
     */
    public void setForeground(boolean value, Notification notification) {
        if (value && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (notification == null) {
                Notification.Builder builder = new Notification.Builder(getApplicationContext())
                        .setContentTitle("CT measurement ongoing")
                        .setSmallIcon(android.R.drawable.ic_dialog_alert);

                notification = builder.build();
            }

            this.startForeground(notificationId, notification);
        } else {
            stopForeground(true);
        }
    }

    /**
     * Maps the telephony call state to CallStates; any unlisted value becomes Unknown.
     */
    private CallStates currentCallState() {
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                return CallStates.Idle;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return CallStates.Offhook;
            case TelephonyManager.CALL_STATE_RINGING:
                return CallStates.Ringing;
            default:
                return CallStates.Unknown;
        }
    }

}
