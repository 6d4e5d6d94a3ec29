/*
 * Runs network measurements and turns their progress into stored results: an ICMP latency test
 * that runs the system ping command on a background task, and engine-driven TCP, FTP, UDP and
 * TCP-ping tests whose callbacks arrive through the implemented engine interfaces. Engine
 * callbacks drive a state machine on the shared result object. Connection phases record timings,
 * socket states capture start and end device snapshots and start radio/Wi-Fi sampler threads, and
 * sample reports append measurement points. Terminal engine states compute statistics and save.
 * saveResults stores results by their class and, for UDP, first rebuilds points from the collected
 * slots and samples, while progress and status go to the listener given to the constructor.
 */
package com.alvonia.insight.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.callerid.TestEngineCallback;
import app.callerid.ControlMessageType;
import app.callerid.CallbackMarker;
import app.callerid.SpeedTestHandler;
import app.callerid.SpeedTestConfig;
import app.callerid.SocketState;
import app.callerid.ResultCode;
import engine.TestReportCallback;
import engine.EngineControlCallback;
import app.callerid.CallerIdCallback;
import app.callerid.TestPhase;
import engine.SpeedtestEngine;

import com.alvonia.insight.InsightConfig;
import com.alvonia.insight.InsightCore;
import com.alvonia.insight.SessionSettings;
import com.alvonia.insight.controller.BatteryController;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.LocationController;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.QuestionAnswerPair;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.enums.IpVersions;
import com.alvonia.insight.enums.LtrCriteriaTypes;
import com.alvonia.insight.enums.MeasurementTypes;
import com.alvonia.insight.enums.SpeedtestEndStates;
import com.alvonia.insight.json.LtrItem;
import com.alvonia.insight.results.BandwidthResult;
import com.alvonia.insight.results.LatencyResult;
import com.alvonia.insight.results.P3TestResult;
import com.alvonia.insight.results.UdpThroughputResult;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;
import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;
import com.alvonia.insight.results.speedtest.MeasurementPointUdpThroughput;
import com.alvonia.insight.speedtest.ISpeedtestListener;
import com.alvonia.insight.speedtest.SpeedtestEngineError;
import com.alvonia.insight.speedtest.SpeedtestEngineStatus;
import com.alvonia.insight.speedtest.SpeedtestHelper;
import com.alvonia.insight.speedtest.common.progress.udp.ProgressUDPStatusSlot;
import com.alvonia.insight.speedtest.common.test.TestEnum;
import com.alvonia.insight.speedtest.common.test.TestInterface;
import com.alvonia.insight.speedtest.common.test.TestServer;
import com.alvonia.insight.speedtest.common.test.TestTCPGeneric;
import com.alvonia.insight.speedtest.common.test.TestTCPPing;
import com.alvonia.insight.speedtest.common.test.udp.TestUDPFixedGeneric;
import com.alvonia.insight.time.TimeServer;
import com.alvonia.insight.utils.JsonUtils;
import com.alvonia.insight.utils.CtIdGenerator;
import com.alvonia.insight.utils.AirportCodeResolver;
import com.alvonia.insight.utils.StringHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Speedtest manager for initializing tests, gathering
 * the results and calling callback functions
 * 
 */
public class SpeedtestManager implements TestEngineCallback, CallbackMarker, TestReportCallback, EngineControlCallback, CallerIdCallback {
        /**
         * Log tag passed to Log.e when the ping task fails.
         */
        public static final String LOG_TAG = "a";
	
	/*P3ST*/
	private SpeedtestEngine engine;	
	/**
	 * Read in engineStateChanged on ERROR or END to choose which stats to compute: latency stats
	 * for the TCP ping test, bandwidth stats for the TCP and FTP download tests.
	 */
	private TestEnum currentTest;

	/* Timers */
	private long controlConnectStart, testConnectStart, socketsSetupStart, startTimestamp;
	/**
	 * Running timeline in milliseconds shared by reportPingTime and reportTcpLocalStats; each new
	 * point gets its timestamp by adding to it.
	 */
	private long accumulatedTime;
	/**
	 * tcpStartTime is set by reportTcpStarttime and subtracted in reportTcpEndtime;
	 * bytesTransferred adds up download sample bytes and the server's upload sample bytes and is
	 * copied into BytesTransmitted.
	 */
	private long tcpStartTime, bytesTransferred;
	/**
	 * True until the first ping report, which uses it to seed accumulatedTime so the first latency
	 * point lands at time zero.
	 */
	private boolean firstPing = true;
	
	/* Internal config */
	private int timeoutMillis = 10000;

	/* Listener */
	private ISpeedtestListener listener;
	
	
	/* Sampling */
	private int tcpSampleCount, tcpSampleInterval, udpDownSampleCount, udpSampleInterval, udpUpSampleCount, udpUpSampleInterval, pingInterval;
	
	/* Samplers */
	private RadioWifiSamplerThread sampler, downSampler, upSampler;
	
	/* Results */
	private P3TestResult result;
	
	/* Values for results */
	private IpVersions ipVersion = IpVersions.Unknown;
	/**
	 * Copied into every result by saveResults; the empty-string defaults stand unless assigned,
	 * imei and imsi are filled in initialize only when the config allows it, and questionnaireName
	 * starts null and goes through StringHelper.normalize.
	 */
	private String meta = "", campaignId = "", sequenceId = "", imei = "", imsi = "", customerId = "", questionnaireName;
	
	/* MeasurementPoint collection */
	private ArrayList<MeasurementPointLatency> latencyPoints;
	/**
	 * tcpThroughputPoints receives download samples from reportTcpLocalStats;
	 * remoteThroughputPoints receives upload samples reported by the server.
	 */
	private ArrayList<MeasurementPointThroughput> tcpThroughputPoints, remoteThroughputPoints;
	/**
	 * Per-slot UDP packet statistics for the client and server directions, turned into throughput
	 * points in saveResults.
	 */
	private ArrayList<ProgressUDPStatusSlot> udpClientSlots, udpServerSlots; 
	/**
	 * Radio snapshots appended by sampler threads, one list per sampled direction, later matched
	 * to throughput points by time.
	 */
	private ArrayList<RadioInfo> tcpRadioSamples, udpDownRadioSamples, udpUpRadioSamples;
	private ArrayList<WifiInfo> tcpWifiSamples, udpDownWifiSamples, udpUpWifiSamples;
	
	/* Controller */
	private LocationController locationController;
	private BatteryController batteryController;
	
	/* Questionnaire */
	private ArrayList<QuestionAnswerPair> questionAnswers;
	
	/* Context */
	private Context context;
	
	/* ICMP test async task */
	private AsyncTask<Void, Void, LatencyResult> icmpTask;
	
	/* Session ID helper */
	private SessionSettings idHelper;	
	
	
	/**
	 * Project identifier from the config, passed to each LatencyResult the ping task creates.
	 */
	private String projectId;
	
	
	/**
	 * Background task that pings servers with the system ping binary one at a time and stops at
	 * the first one that answers. It returns a LatencyResult for the last server tried. The server
	 * order comes from buildServerList; each tried item's b field is incremented, a successful
	 * item's c field too, and the list is written back to settings afterwards.
	 */
	class IcmpTestAsyncTask extends AsyncTask<Void, Void, LatencyResult> {
		
		/**
		 * Starts as the caller's server and is overwritten in the loop with each item's a field,
		 * so during the loop it holds the server being pinged.
		 */
		private String server;
		/**
		 * Per-task copies; timeoutMillis here shadows the outer field of the same name.
		 */
		private int pingCount, pauseMillis, timeoutMillis, packetSize;
		/**
		 * Configured server list read from the insight settings in the constructor.
		 */
		private String[] servers;
		/**
		 * When false, only the given server is pinged; when true, the order follows the configured
		 * criteria and history is saved afterwards.
		 */
		private boolean randomOrder;
		private LtrCriteriaTypes criteria;
		
		/**
		 * Runs on the calling thread, so the CONNECT status reaches the listener before the task
		 * executes. Its duration argument is pingCount times timeoutMillis, e.g. 10 pings with a
		 * 1000 ms timeout give 10000.
		 */
		public IcmpTestAsyncTask(String server, int pingCount, int pauseMillis, int timeoutMillis, int packetSize, boolean randomOrder) {
			
			this.server = server;
			this.pingCount = pingCount;
			this.pauseMillis = pauseMillis;
			this.timeoutMillis = timeoutMillis;
			this.packetSize = packetSize;
			this.randomOrder = randomOrder;
			
			// ping interval can not be lower than 200ms
			if(this.pauseMillis < 200) this.pauseMillis = 200;
			
			// Fire event, that connection attempt starts
			if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.CONNECT, SpeedtestEngineError.OK, pingCount * timeoutMillis);
			
			// Read server list and strategy
			SessionSettings insightSettings = InsightCore.getInsightSettings();
			this.servers = insightSettings.getLtrServers();
			// Enum.valueOf throws IllegalArgumentException if the stored criteria string names no
			// constant, so a bad setting fails task construction.
			this.criteria = LtrCriteriaTypes.valueOf(insightSettings.getLtrCriteria());			
		}
		
		@Override
		protected LatencyResult doInBackground(Void... params) {
			
			// A task cancelled before it starts returns at once without pinging any server.
			if(isCancelled()) {
				return null;
			}
			
                    List<LtrItem> list = null;
			
			// Build the server list, either with the configured criteria or with the given server only
			if(randomOrder) {
			    // Uses the configured criteria; a CTItem criteria still reduces this to the single
			    // given server.
			    list = buildServerList(servers, criteria, server);
			} else {
			    // Forcing CTItem yields a one-item list with just the given server, ignoring the
			    // configured servers and the history.
			    list = buildServerList(servers, LtrCriteriaTypes.CTItem, server);
			}
			
			/* List variables */
			ArrayList<MeasurementPointLatency> items = null;
			LatencyResult result = null;
			long elapsedRealtime, uptimeMillis;
			MeasurementPointLatency mpl = null;
			LtrItem item = null;

			// Do test
			for (int i = 0; i < list.size(); i++) {

				/* Get timers */
				elapsedRealtime = SystemClock.elapsedRealtime();
				// Both clocks are read per server: elapsedRealtime counts deep sleep and
				// uptimeMillis does not, which gives DurationOverall and DurationOverallNoSleep.
				uptimeMillis = SystemClock.uptimeMillis();

				boolean pingSucceed = false;
				// Counts reply lines whose round trip time could be parsed; stored as
				// SuccessfulPings.
				int successfulPings = 0;

				// Get the next item
				item = list.get(i);

				// Increment the total test count
				item.b++;
				server = item.a;

				// Fresh points and a fresh result for each server, so a failed server's data is
				// dropped when the next one is tried.
				items = new ArrayList<MeasurementPointLatency>();
				result = new LatencyResult(projectId, idHelper.getSessionId());

				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.ScreenStateOnStart = DeviceController.getScreenState(context);
				result.MeasurementType = MeasurementTypes.IPING;
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				// The id is derived from the start time info and the GUID, so this must follow the
				// TimeInfoOnStart assignment.
				result.LtrId = CtIdGenerator.generate(result.TimeInfoOnStart, result.GUID);
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				result.Pings = pingCount;
				result.Pause = pauseMillis;
				result.Server = server;
				// Converts to seconds for the ping flags, e.g. the 200 ms minimum pause becomes
				// 0.2 and a 1000 ms timeout becomes 1.0.
				double pause = (double) pauseMillis / 1000.0;
				double timeout = (double) timeoutMillis / 1000.0;

				/* Ping command */
				String pingCmd = "ping -i " + pause + " -W " + timeout + " -c " + pingCount + " -s " + packetSize + " " + server;

				BufferedReader bin = null;
				Process process = null;

				try {
					if (listener != null) {
						listener.onTestStatusChanged(
						        SpeedtestEngineStatus.PING,
						        SpeedtestEngineError.OK, pingCount * timeoutMillis);
					}

					// call ping
					process = Runtime.getRuntime().exec(pingCmd);

					/* Get reader */
					bin = new BufferedReader(new InputStreamReader(process.getInputStream()));
					String builder;
					// Discards the header line ping prints before its replies, so the loop reads
					// only the lines after it.
					bin.readLine();
					
					// Each point's Delta is the time from here, after the header, until its line
					// was read.
					long start = SystemClock.elapsedRealtime();
					long delta;

					// Reads up to pingCount further lines and adds one point per line, whether or
					// not it holds a round trip time; a null or unparsed line leaves Rtt at its
					// default.
					for(int ii = 0; ii < pingCount; ii++) {

						// Test for cancellation
						if(isCancelled()) {
							// Cancellation is checked only between lines, so a blocked readLine
							// delays it until ping prints again or exits.
							bin.close();
							return null;
						}

						/* Measure time */
						builder = bin.readLine();
						delta = SystemClock.elapsedRealtime() - start;

						mpl = new MeasurementPointLatency();
						mpl.Delta = delta;
						// Radio state is read when each line arrives, so every point carries the
						// network type seen at that ping.
						RadioInfo radioInfo = InsightCore.getRadioController().getRadioInfo();
						mpl.ConnectionType = radioInfo.ConnectionType;
						mpl.NetworkType = radioInfo.NetworkType;
						mpl.RxLev = radioInfo.RXLevel;

						if (builder != null && builder.length() > 0) {

							final String[] parsePing = builder.split(" ");
							// Stays -1 unless the token count matches, which rejects lines of
							// other shapes.
							int rttIndex = -1;

							// How long ist the result?
							if(parsePing.length == 8 || parsePing.length == 9) {
								// Picks the second-to-last token: 8 tokens give index 6 and 9
								// tokens give index 7; e.g. eight tokens whose seventh is
								// time=12.3 give Rtt 12 after rounding.
								rttIndex = (parsePing.length - 2);
							}

							// Match?
							if(rttIndex == 6 || rttIndex == 7) {
								// Double.parseDouble throws NumberFormatException when the token
								// is not numeric after removing time=, which ends this server's
								// reading through the catch below.
								mpl.Rtt = (int) Math.round(Double.parseDouble(parsePing[rttIndex].replace("time=", "")));
								successfulPings++;
								pingSucceed = true;
								
								if(listener != null) {
									int rtt = mpl.Rtt;
									if(rtt == -1) rtt = 0;

									// Progress is ii divided by pingCount, e.g. 0.9 at the tenth
									// of 10 pings.
									listener.onPingProgress(
											(float) ii / (float) pingCount, rtt);
								}
							}
						}
						
						items.add(mpl);
						
					} // end for
					
					bin.close();

				} catch(Exception e) {
					// Any failure, including a failed exec or parse, is logged and the points
					// gathered so far still make up this server's result.
					Log.e(LOG_TAG, "IcmpTestAsyncTask: " + e.getMessage());
					e.printStackTrace();
				} finally {
					// Destroying the process ends a ping still running after an early return or
					// error; the reader may already be closed, so a second close error is ignored.
					if (process != null) process.destroy();
					if (bin != null) try { bin.close(); } catch (Exception ignored) { }
				}
					
				// End state is Finish and the error OK even when no reply was parsed; Success
				// carries the outcome.
				result.TestEndState = SpeedtestEndStates.Finish;
				result.TestErrorReason = SpeedtestEngineError.OK;
				result.Success = pingSucceed;
				result.SuccessfulPings = successfulPings;
				
				// Stats are computed only when at least one line was read.
				if(items.size() > 0) {
					result.calculateStats(items);
					result.calcRatShare(result.MeasurementPoints);
				}
				
				result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
				result.LocationInfoOnEnd = locationController.getLastLocationInfo();
				result.ScreenStateOnEnd = DeviceController.getScreenState(context);
				result.MemoryInfoOnEnd = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnEnd = InsightCore.getRadioController().getRadioInfo();
				result.TimeInfoOnEnd = TimeServer.getTimeInfo();
				result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
				result.WifiInfoOnEnd = InsightCore.getWifiController().getWifiInfo();
				result.DurationOverallNoSleep = SystemClock.uptimeMillis() - uptimeMillis;
				result.DurationOverall = SystemClock.elapsedRealtime() - elapsedRealtime;

				result.AirportCode = AirportCodeResolver.resolve(server);
				
				// only if succeed
				if(pingSucceed) {
					// At the first server with a parsed reply, its c field is incremented and no
					// further servers are tried; otherwise the loop moves on and the last server's
					// failed result is returned.
					item.c++;
					break;
				}

			}
			
			// Save the LTR history
			if(randomOrder && criteria != LtrCriteriaTypes.CTItem) {
				// History is written only for criteria-driven runs. The whole list is saved,
				// including items after the successful one, which keep their loaded values.
				saveLtrHistory(list);
			}
			
			// Remove the location information, if the configuration demands it
			if(InsightCore.getInsightConfig().CLEAR_LTR_LOCATION_INFO()) {
				// Both location snapshots are replaced with new empty LocationInfo objects before
				// the result leaves the task.
				LocationInfo startInfo = new LocationInfo();
				LocationInfo endInfo = new LocationInfo();
				
				// Set the new location information
				result.LocationInfoOnStart = startInfo;
				result.LocationInfoOnEnd = endInfo;
			}
			
			return result;
		}
		
		/**
		 * Runs on the main thread after doInBackground. A non-null result becomes the manager's
		 * current result, so saveResults stores it as an LTR file before END is reported; a null
		 * result is reported as ABORTED.
		 */
		@Override
		protected void onPostExecute(LatencyResult result) {
			super.onPostExecute(result);
			
			if(result != null) {
				SpeedtestManager.this.result = result;
				saveResults();
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.END, SpeedtestEngineError.OK, 0);
			} else {
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.ABORTED, SpeedtestEngineError.OK, 0);
			}
		}
		
		/**
		 * Saves the LTR history
		 * @param list The LTR history
		 */
		private void saveLtrHistory(List<LtrItem> list) {
			
			// Items are stored as their toString form; buildServerList parses these strings with
			// JsonUtils.fromJson and skips any that come back null. Items with equal strings
			// collapse into one entry.
			Set<String> ltrSet = new HashSet<String>();
			
			// Store order of LTR items
			for(LtrItem item : list) {
				ltrSet.add(item.toString());
			}
			
			// Store LTR history
			InsightCore.getInsightSettings().setLtrHistory(ltrSet);
		}
		
		/**
		 * Builds a new list depending on the given prioritization list
		 * @param servers String array
		 * @param criteria The LTR criteria
		 * @param server The server used for the CTItem criteria
		 * @return The priorized set
		 */
		private List<LtrItem> buildServerList(final String[] servers,
		        LtrCriteriaTypes criteria, final String server) {	
			
			// Starts from the configured servers in their given order, puts saved history items at
			// the matching positions, then orders or replaces the list by criteria. Example:
			// servers [s1, s2] with saved items for s2 and s9 give [new s1, saved s2]; s9 is
			// dropped because it is not configured.
			List<LtrItem> prioritizedList = new LinkedList<LtrItem>();
                    List<LtrItem> finalList = new LinkedList<LtrItem>();
			final Set<String> userSet = InsightCore.getInsightSettings().getLtrHistory();			
			List<LtrItem> savedList = new LinkedList<LtrItem>();
			LtrItem sItem = null;
			
			// Convert json values to internal values
			if(userSet != null) {
				// A null set leaves savedList empty, so every item starts as a new LtrItem.
				for(String str : userSet) {
					sItem = JsonUtils.fromJson(str, LtrItem.class);

					if(sItem != null) {
					    savedList.add(sItem);
					}
				}
			}
			
			// Initialize the custom prioritization list
			for(String item : servers) {
				LtrItem aItem = new LtrItem();
				aItem.a = item;
				finalList.add(aItem);
			}
			
			// Check the user set and move the items in the arraylist to 
			// the fitting position of the saved prioritization
			for(LtrItem item : savedList) {
				for(int i = 0; i < servers.length; i++) {
					// Matches the a field against each configured entry; a server repeated in the
					// array gets the same saved object at every position, and of two history items
					// with the same a, the one iterated last wins.
					if(servers[i].equals(item.a)) {
						finalList.set(i, item);
					}
				}
			}
			
			// Create a new list depending on the given criteria
			switch(criteria) {
			// Collections.sort is stable and ascending, so items with the smallest c come first
			// and ties keep configured order; e.g. c values 3, 0, 1 become 0, 1, 3.
			case FullSuccessful: {
				// Sort by the successfully test criteria
				Collections.sort(finalList, new Comparator<LtrItem>() {
					@Override
					public int compare(final LtrItem object1, final LtrItem object2) {
						return bySuccess(object1, object2);
					}

					public int bySuccess(final LtrItem arg0, final LtrItem arg1) {
						return arg0.c - arg1.c;
					}
				});

				prioritizedList = new LinkedList<LtrItem>(finalList);
				break;
			}
			// Same stable ascending sort, keyed on b.
			case TotalTests: {
				// Sort by the total tests criteria
				Collections.sort(finalList, new Comparator<LtrItem>() {
					@Override
					public int compare(final LtrItem object1, final LtrItem object2) {
						return byTotalTests(object1, object2);
					}

					public int byTotalTests(final LtrItem arg0, final LtrItem arg1) {
						return arg0.b - arg1.b;
					}
				});

				prioritizedList = new LinkedList<LtrItem>(finalList);
				break;
			}
			// Shuffled with a generator seeded from System.nanoTime, so each run gets a new order.
			case Random: {

				// Shuffle the prioritized list
				Collections.shuffle(finalList, new Random(System.nanoTime()));
				prioritizedList = new LinkedList<LtrItem>(finalList);
				break;
			}
			// Ignores the configured list and history; the new item has only a set, so its other
			// fields keep the LtrItem defaults.
			case CTItem: {
				LtrItem item = new LtrItem();
				item.a = server;
				prioritizedList.add(item);
				break;
			}
			// Keeps configured order with history applied; returns finalList itself rather than a
			// copy.
			case NoChange: {
			    prioritizedList = finalList;
				break;
			}
			// Any other criteria leaves prioritizedList empty, so the ping loop runs zero times.
			default:
				break;

			}

			return prioritizedList;
		}

	};
	
	/**
	 * Constructor
	 * @param listener
	 * @param context
	 */
	public SpeedtestManager(ISpeedtestListener listener, Context context) {
		// make sure the listener is valid
		if(listener == null) throw new IllegalArgumentException("ISpeedtestListener is NULL");
		
		// The listener is assigned only here, after the null check, which is why some later calls
		// skip their own null check.
		this.listener = listener;		
		this.context = context;
		
		// get project id
		InsightConfig config = InsightCore.getInsightConfig();		
		projectId = config.PROJECT_ID();
		
		// Supplies the session id placed in each ping-task result.
		idHelper = new SessionSettings(this.context);		
		
		locationController = new LocationController(this.context);	
		// Runs after locationController and idHelper exist; it creates the battery controller and
		// the empty collections that the callbacks append to.
		initialize(context, config);
	}

	
	/**
	 * Initializes the speetest manager
	 */
	private void initialize(Context context, InsightConfig config) {
		/* Controller */
		batteryController = new BatteryController(this.context);		
	
		/* Allocation */		
		questionAnswers = new ArrayList<QuestionAnswerPair>();
		latencyPoints = new ArrayList<MeasurementPointLatency>();
		tcpThroughputPoints = new ArrayList<MeasurementPointThroughput>();
		remoteThroughputPoints = new ArrayList<MeasurementPointThroughput>();
		udpClientSlots = new ArrayList<ProgressUDPStatusSlot>();
		udpServerSlots = new ArrayList<ProgressUDPStatusSlot>();
		tcpRadioSamples = new ArrayList<RadioInfo>();
		tcpWifiSamples = new ArrayList<WifiInfo>();
		udpDownRadioSamples = new ArrayList<RadioInfo>();
		udpUpRadioSamples = new ArrayList<RadioInfo>();
		udpDownWifiSamples = new ArrayList<WifiInfo>();
		udpUpWifiSamples = new ArrayList<WifiInfo>();
		
		/* is IMEI and IMSI allowed */
		if(config.BANDWDITH_TEST_MANAGER_GET_IMEI_IMSI()) {
			// IMEI and IMSI are read only when the config flag allows; otherwise they keep their
			// empty-string defaults. Both values go through StringHelper.normalize.
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = StringHelper.normalize(telManager.getDeviceId());
			imsi = StringHelper.normalize(telManager.getSubscriberId());
		}
	}
	
	/**
	 * Stop location listening 
	 */
	public void stopLocationListening() {
		if(locationController != null) {
			locationController.stopListening();
		}
	}
	
	/**
	 * Start location listening 
	 */
	public void startLocationListening(LocationController.ProviderMode mode) {
		if(locationController != null) {
		    // When the current Wi-Fi SSID equals a fixed network name, RailNet mode is used in
		    // place of the requested mode.
		    if(InsightCore.getWifiController().getWifiInfo().WifiSSID.equals("Telekom_ICE")) { // Hack!
                        locationController.startListening(LocationController.ProviderMode.RailNet);
		    } else {
                        locationController.startListening(mode);
		    }
		}
	}
	
	/**
	 * Sets the meta field.
	 * @param meta The meta field
	 */
	public void setMeta(String meta) {
		this.meta = meta;
	}

	/**
	 * Sets the name of the questionnaire
	 * @param questionnaireName The name of the questionnaire
	 */
	public void setQuestionnaireName(String questionnaireName) {
		this.questionnaireName = questionnaireName;
	}
	
	

	/**
	 * Stop engine
	 */
	public void stopEngine() {

		// cancel(false) does not interrupt the background thread; the ping task sees the flag at
		// its next isCancelled check.
		if (icmpTask != null)
			icmpTask.cancel(false);

		// engine.stop runs on a separate thread and join makes the caller wait for it; an
		// exception from stop is printed and does not reach the caller.
		Thread cancel = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (engine != null)
						engine.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		cancel.start();

		try {
			// If the waiting thread is interrupted, the stack trace is printed and stopEngine
			// returns while the stop may still be running.
			cancel.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets up test servers
	 * @param intfList Test interface list
	 */
	private void applyTestServers(TestInterface[] intfList) {
		// set IP type
		InsightConfig backendCfg = InsightCore.getInsightConfig();
		// The IP version comes from resolving the configured control server name and then decides
		// which test server address is chosen; result must already exist, since both values are
		// written into it.
		this.ipVersion = resolveIpVersion(backendCfg.P3ST_CONTROL_SERVER());
		result.IpVersion = this.ipVersion;
		
		// Only the first interface's server is used; a null or empty array leaves Server as it
		// was.
		if(intfList != null && intfList.length > 0) {
			TestServer server = intfList[0].getServer();
			
			if(server != null) {
				result.Server = pickServerAddress(server.ips);
			}
		}
    }
	
	/**
	 * Resolve IP address version from DNS name
	 */
	private IpVersions resolveIpVersion(String dns) {
		// InetAddress.getByName yields one address: IPv6 is reported only when it is an
		// Inet6Address, any other resolved address gives IPv4, and a name that cannot be resolved
		// gives Unknown. The lookup may block on DNS.
		InetAddress address;
		try {
			/* Get address from DNS */			
			address = InetAddress.getByName(dns);
		} catch (UnknownHostException e) {
			return IpVersions.Unknown;
		}
		
		/* Check IP version */
		if(address instanceof Inet6Address) return IpVersions.IPv6;
		return IpVersions.IPv4;			
	}
	
	/**
	 * Picks one address from address array (dependent on address type)
	 * @param ips The string array with IP addresses / URLs
	 * @return An address of the given array
	 */
	private String pickServerAddress(String[] ips) {
		// Returns the first entry, as the original string, whose resolved address family matches
		// ipVersion; Unknown is treated like IPv4. Example: IPv6 with entries [v4host, v6host]
		// returns v6host. Entries that fail to resolve are skipped, and no match or a null array
		// gives an empty string.
		InetAddress test;
		
		if(ips == null) return "";
		
		/* Search for first address, with the matching type */
		for(String ipUrl : ips) {
			
			try {
				test = InetAddress.getByName(ipUrl);
			} catch (UnknownHostException e) {
				e.printStackTrace();
				continue;
			}
			
			/* Type check */
			if(this.ipVersion == IpVersions.IPv6) {				
				if(test instanceof Inet6Address) return ipUrl;
			} else {				
				if(test instanceof Inet4Address) return ipUrl;
			}
		}			
		
		/* Nothing found */
		return "";
	}
	
	/**
	 * Saves the results
	 */
	private void saveResults() {
		
		// Create basic set of data
		if(result == null) return;
		
		// Set the general values
		result.Meta = meta;
		// saveResults is where results reach the database: it sets the shared identification
		// fields and answers, then stores by type, and the first matching instanceof check
		// returns. A result of none of the three types gets these fields but is not stored.
		result.CampaignId = campaignId;
		result.SequenceID = sequenceId;
		result.CustomerID = customerId;
		result.IMEI = imei;
		result.IMSI = imsi;
		// Copies the answers at save time; startIcmpTest replaces the list with a new empty one.
		result.QuestionAnswerList = questionAnswers.toArray(new QuestionAnswerPair[questionAnswers.size()]);		
		result.QuestionnaireName = StringHelper.normalize(questionnaireName);
		
		/* Bandwidth measurements */
		if(result instanceof BandwidthResult) {			
			// Bandwidth results are stored as they are; their stats were computed earlier by
			// engineStateChanged or reportTcpRemoteStats.
			InsightCore.getDatabaseHelper().addResult(FileTypes.BWR, result);
			return;
		}
		
		/* Latency measurements */
		if(result instanceof LatencyResult) {						
			InsightCore.getDatabaseHelper().addResult(FileTypes.LTR, result);
			return;
		}
		
		/* UDP measurements */
		if(result instanceof UdpThroughputResult) {
			
			// Client stats
			ArrayList<MeasurementPointUdpThroughput> cArray = new ArrayList<MeasurementPointUdpThroughput>(); 
			
			// Each slot's radio and Wi-Fi info is the sample nearest the slot start t, while the
			// point is stamped with t after advancing; with a 500 ms interval, slot 0 uses samples
			// near 0 and is stamped 500, and slot 1 uses samples near 500 and is stamped 1000.
			for(int i = 0, t = 0; i < udpClientSlots.size(); i++) {
				
				// Get nearest radio and wifi info
				RadioInfo radioPt = SpeedtestHelper.nearestRadioInfo(t, udpSampleInterval, udpDownRadioSamples);
				WifiInfo wifiPt = SpeedtestHelper.nearestWifiInfo(t, udpSampleInterval, udpDownWifiSamples);
				
				// Get slot
				ProgressUDPStatusSlot slot = udpClientSlots.get(i);
				t += udpSampleInterval;
				cArray.add(SpeedtestHelper.createUdpThroughputPoint(slot.firstPkgTime, slot.lastPkgTime,
						((UdpThroughputResult) result).MeasurementPackageSizeClient, slot.pkgsReceived, slot.jitterSum, slot.jitterPkgCnt,
						radioPt, wifiPt, t));
			}
			
			((UdpThroughputResult) result).calculateClientStats(cArray);
			
			// Server stats
			ArrayList<MeasurementPointUdpThroughput> sArray = new ArrayList<MeasurementPointUdpThroughput>();
			
			// Server slots use the upload sample lists and udpUpSampleInterval, so each direction
			// is aligned against its own sampler.
			for(int i = 0, t = 0; i < udpServerSlots.size(); i++) {
				
				// Get nearest radio and wifi info
				RadioInfo radioPt = SpeedtestHelper.nearestRadioInfo(t, udpUpSampleInterval, udpUpRadioSamples);
				WifiInfo wifiPt = SpeedtestHelper.nearestWifiInfo(t, udpUpSampleInterval, udpUpWifiSamples);
				
				// Get slot
				ProgressUDPStatusSlot slot = udpServerSlots.get(i);
				t += udpUpSampleInterval;
				sArray.add(SpeedtestHelper.createUdpThroughputPoint(slot.firstPkgTime, slot.lastPkgTime,
						 ((UdpThroughputResult) result).MeasurementPackageSizeServer, slot.pkgsReceived, slot.jitterSum, slot.jitterPkgCnt,
						radioPt, wifiPt, t));
			}
			
			((UdpThroughputResult) result).calculateServerStats(sArray);
			
			InsightCore.getDatabaseHelper().addResult(FileTypes.UTR, result);
			return;
		}
	}
	
	/**
	 * ICMP test
	 * @param server Server address or hostname
	 * @param pingCount Amount of pings
	 * @param pauseMillis Pause time between pings [ms]
	 * @param timeout Timeout for ping
	 * @param packetSize Size of payload 
	 */
	public void startIcmpTest(String server, int pingCount, int pauseMillis, int timeout, int packetSize, boolean randomOrder) {
		
		// A new empty answer list for each ICMP test, so answers from an earlier test are not
		// saved with this one.
		questionAnswers = new ArrayList<QuestionAnswerPair>();
		
		// The task constructor fires CONNECT and reads the server settings on this thread before
		// execution starts.
		icmpTask = new IcmpTestAsyncTask(server, pingCount, pauseMillis, timeout, packetSize, randomOrder);
		// THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
		// queuing on the serial default executor.
		icmpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);		
	}
	
	/**
	 * ICMP test
	 * @param server Server address or hostname
	 * @param pingCount Amount of pings
	 * @param pauseMillis Pause time between pings [ms]
	 * @param timeout Timeout for ping
	 * @param packetSize Size of payload 
	 */
	public void startIcmpTest(String server, int pingCount, int pauseMillis, int timeout, int packetSize) {
		// randomOrder false pings only the given server and writes no history.
		startIcmpTest(server, pingCount, pauseMillis, timeout, packetSize, false);
	}

	@Override
	public void engineReportMessage(ResultCode code, String message) {
		// Only records the mapped error; engineStateChanged reads it on END to report ERROR
		// instead of a normal finish.
		result.TestErrorReason = SpeedtestHelper.toEngineError(code);
	}

	/**
	 * Holds the result lock so stats are not computed while reportPingTime appends to
	 * latencyPoints. Terminal states clear the samplers' running flags without joining them.
	 * ERROR, and END after a recorded error, capture end snapshots, save and report ERROR; a clean
	 * END sets Finish, saves and reports END; ABORTED only notifies.
	 */
	@Override
	public void engineStateChanged(TestPhase state) {
		
		// lock!
		synchronized (result) {

			/* Stop samplers, if they are still running */
			if(state == TestPhase.ERROR || state == TestPhase.END || state == TestPhase.ABORTED) {
				if(sampler != null && sampler.running) sampler.running = false;
				if(downSampler != null && downSampler.running) downSampler.running = false;
				if(upSampler != null && upSampler.running) upSampler.running = false;
			}

			/* Engine end events */
			if(state == TestPhase.ERROR || state == TestPhase.END) {

                            
				/* Save last measured stats */
				if(currentTest == TestEnum.TEST_TCPPING) {
					((LatencyResult) result).calculateStats(latencyPoints);
				}

				// Download stats come from locally sampled points; upload stats are computed
				// earlier in reportTcpRemoteStats from server-side samples.
				if(currentTest == TestEnum.TEST_TCPDOWNLOAD  || currentTest == TestEnum.TEST_FTPDOWNFILESIZE || currentTest == TestEnum.TEST_FTPDOWNPERIOD) {
					((BandwidthResult) result).calculateStats(tcpThroughputPoints);
					((BandwidthResult) result).BytesTransmitted = bytesTransferred;
				}
			}

			// ERROR events
			if(state == TestPhase.ERROR) {
				result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
				result.LocationInfoOnEnd = locationController.getLastLocationInfo();
				result.MemoryInfoOnEnd = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnEnd = InsightCore.getRadioController().getRadioInfo();
				result.TimeInfoOnEnd = TimeServer.getTimeInfo();
				result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
				result.WifiInfoOnEnd = InsightCore.getWifiController().getWifiInfo();

				/* Save result */
				saveResults();

				if(listener != null) {
					// The third argument is startTimestamp, passed unchanged in each engine-driven
					// status call.
					listener.onTestStatusChanged(SpeedtestEngineStatus.ERROR, result.TestErrorReason, startTimestamp);
				}
			} 
			else if(state == TestPhase.END) {
                            
                            // A non-OK reason set earlier by engineReportMessage or
                            // testReportError turns END into an error outcome handled the same way
                            // as ERROR.
                            if(result.TestErrorReason != SpeedtestEngineError.OK) { 
                                result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
                                result.LocationInfoOnEnd = locationController.getLastLocationInfo();
                                result.MemoryInfoOnEnd = DeviceController.getMemoryInfo(context);
                                result.RadioInfoOnEnd = InsightCore.getRadioController().getRadioInfo();
                                result.TimeInfoOnEnd = TimeServer.getTimeInfo();
                                result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
                                result.WifiInfoOnEnd = InsightCore.getWifiController().getWifiInfo();

                                /* Save result */
                                saveResults();

                                if(listener != null) {
                                        listener.onTestStatusChanged(SpeedtestEngineStatus.ERROR, result.TestErrorReason, startTimestamp);
                                }
                            } else {
                                // Finish is set only on a clean end; on errors TestEndState keeps
                                // the last phase reached, such as TestStart.
                                result.TestEndState = SpeedtestEndStates.Finish;
                                
				/* Save result */
				saveResults();

				if(listener != null) {
					listener.onTestStatusChanged(SpeedtestEngineStatus.END, SpeedtestEngineError.OK, startTimestamp);
				}
                            }
			} else if(state == TestPhase.ABORTED) {
				// Aborted runs are reported but not saved.
				if(listener != null) {
					listener.onTestStatusChanged(SpeedtestEngineStatus.ABORTED, SpeedtestEngineError.OK, startTimestamp);
				}
			}
		}
			
	}

	/**
	 * CONTROL_CONNECTING must come before CONTROL_REQUEST, since the latter subtracts the stored
	 * start; e.g. connecting at 1200 ms and the request at 1450 ms give
	 * ConnectingTimeControlServer 250.
	 */
	@Override
	public void engineReportDetailedState(ControlMessageType msgType) {
		
		/* Connecting */
		if(msgType == ControlMessageType.CONTROL_CONNECTING) {
			result.TestEndState = SpeedtestEndStates.ConnectingToControlServer;
			
			if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.CONNECT_CONTROL, SpeedtestEngineError.OK, startTimestamp);
			
			controlConnectStart = SystemClock.elapsedRealtime();
			return;
		}
		
		/* Connected to control server */
		if(msgType == ControlMessageType.CONTROL_REQUEST) {
			result.TestEndState = SpeedtestEndStates.ConnectedToControlServer;
			
			if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.REQUEST, SpeedtestEngineError.OK, startTimestamp);
			
			result.ConnectingTimeControlServer = SystemClock.elapsedRealtime() - controlConnectStart; 
		}
	}	

	@Override
	public void engineUpdateConfig(SpeedTestConfig arg0) {
	}

	/**
	 * Collects each handler's test interface so applyTestServers can pick the server address;
	 * returns true in every case.
	 */
	@Override
	public boolean runForegroundTests(SpeedTestHandler[] handler) {
		
		TestInterface[] interfaces = new TestInterface[handler.length];
		
		for(int i = 0; i < handler.length; i++) {
			interfaces[i] = handler[i].getTestInterface();
		}
		
		/* Pick test servers from list */
		applyTestServers(interfaces);
		return true;
	}

	@Override
	public void testReportError(TestInterface instance, ResultCode code, String text) {
		// Recorded only; the outcome is decided when the engine reaches END or ERROR.
		result.TestErrorReason = SpeedtestHelper.toEngineError(code);
	}

	/**
	 * First handles steps shared by all tests: connect and register timing, the socket setup start
	 * and end snapshots on FINISHED. Then per test type it records start snapshots, at
	 * SETUP_SOCKETS or at RUNNING for TCP ping, the socket setup time, starts samplers for upload
	 * and UDP tests, and marks TestEnd. A type matching no branch gets only the shared steps.
	 */
	@Override
	public void testReportState(TestInterface instance, SocketState state) {
		
		TestEnum test = instance.getTestType();
		
		/* Connecting */
		if(state == SocketState.CONNECT) {
			result.TestEndState = SpeedtestEndStates.ConnectingToTestServer;
			
			if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.CONNECT, SpeedtestEngineError.OK, startTimestamp);
			
			testConnectStart = SystemClock.elapsedRealtime();
		}
		
		/* Connected to test server */
		if(state == SocketState.REGISTER) {
			result.TestEndState = SpeedtestEndStates.ConnectedToTestServer;
			// Time from CONNECT to REGISTER; relies on CONNECT having been reported first in the
			// same run.
			result.ConnectingTimeTestServerControl = SystemClock.elapsedRealtime() - testConnectStart;
			
			// No null check here; the constructor rejects a null listener.
			listener.onTestStatusChanged(SpeedtestEngineStatus.REGISTER, SpeedtestEngineError.OK, startTimestamp);
		}
		
		
		/* Sockets setup */
		if(state == SocketState.SETUP_SOCKETS) {
			// Start of socket setup; each RUNNING branch subtracts it to get
			// ConnectingTimeTestServerSockets.
			socketsSetupStart = SystemClock.elapsedRealtime();
		} else
		
		/* Test finished ?*/
		if(state == SocketState.FINISHED) {
			// Result success
			result.Success = true;
			
			// Overgive ending sensor info			
			result.TimeInfoOnEnd = TimeServer.getTimeInfo();
			// End snapshots are taken when the socket finishes, before the per-test handling, so
			// they reflect when the transfer ended rather than when the engine reports END.
			result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
			result.LocationInfoOnEnd = locationController.getLastLocationInfo();
			result.MemoryInfoOnEnd = DeviceController.getMemoryInfo(context);
			result.RadioInfoOnEnd = InsightCore.getRadioController().getRadioInfo();
			result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
			result.WifiInfoOnEnd = InsightCore.getWifiController().getWifiInfo();			
		}
		
		/* Test state */
		/* Switching to the corresponding test */
		
		/* TCP latency */
		if(test == TestEnum.TEST_TCPPING) {
			
			if(state == SocketState.RUNNING) {
				// For TCP ping the socket setup time and all start snapshots are taken at RUNNING,
				// since this test has no SETUP_SOCKETS branch.
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
							
				/* Fill result */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);			
				
				// generate and set a LTR id
				((LatencyResult) result).LtrId = CtIdGenerator.generate(result.TimeInfoOnStart, result.GUID);
				
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
			}
			
			else if(state == SocketState.FINISHED) {						
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
			
		/* TCP download */
		} else if(test == TestEnum.TEST_TCPDOWNLOAD) {
			
			if(state == SocketState.SETUP_SOCKETS) {
				
				// Start snapshots are taken at socket setup, before the socket setup time is
				// known.
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				/* Collect start info */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				
				// Inform
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.INIT, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.RUNNING) {
				// No sampler for download: reportTcpLocalStats reads radio and Wi-Fi directly for
				// each point.
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
			
		/* TCP upload */
		} else if(test == TestEnum.TEST_TCPUPLOAD) {
			
			if(state == SocketState.SETUP_SOCKETS) {
				
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				/* Collect start info */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.INIT, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.RUNNING) {
				
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
								
				// Fills the TCP sample lists that reportTcpRemoteStats later matches to server
				// samples, taking tcpSampleCount samples tcpSampleInterval ms apart.
				sampler = new RadioWifiSamplerThread(test, tcpSampleCount, tcpSampleInterval, tcpRadioSamples, tcpWifiSamples);
				sampler.start();
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if(test == TestEnum.TEST_FTPDOWNFILESIZE || test == TestEnum.TEST_FTPDOWNPERIOD ) {
			// FTP download tests take the same steps as TCP download.
			if(state == SocketState.SETUP_SOCKETS) {
				
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				/* Collect start info */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				
				// Inform
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.INIT, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if(test == TestEnum.TEST_FTPUPFILESIZE || test == TestEnum.TEST_FTPUPPERIOD ) {
			if(state == SocketState.SETUP_SOCKETS) {
				
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				/* Collect start info */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.INIT, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.RUNNING) {
				
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
								
				// For FTP upload by file size the sampler runs until its running flag is cleared,
				// which engineStateChanged does on ERROR, END or ABORTED; by period it takes
				// tcpSampleCount samples.
				sampler = new RadioWifiSamplerThread(test, tcpSampleCount, tcpSampleInterval, tcpRadioSamples, tcpWifiSamples);
				sampler.start();
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if(test == TestEnum.TEST_UDP_FIXEDRECEIVEDATA || test == TestEnum.TEST_UDP_FIXEDSENDDATA || test == TestEnum.TEST_UDP_FIXEDTIMEFRAME) {
			
			if(state == SocketState.SETUP_SOCKETS) {
				
				result.TestEndState = SpeedtestEndStates.TestStart;
				
				/* Collect start info */
				result.TimeInfoOnStart = TimeServer.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController().getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController().getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);
				
				// Inform
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.INIT, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.RUNNING) {
				
				result.ConnectingTimeTestServerSockets = SystemClock.elapsedRealtime() - socketsSetupStart;
				
				/* Start the samplers of the active directions */
				
				/* UDP */
				TestUDPFixedGeneric udpTest = (TestUDPFixedGeneric) instance;
				
				/* Download */
				if(udpTest.pkgDown != null) {
					// A direction is sampled only when the UDP test has a package setting for it;
					// the down lists are paired with client slots in saveResults.
					downSampler = new RadioWifiSamplerThread(test, udpDownSampleCount, udpSampleInterval, udpDownRadioSamples, udpDownWifiSamples);
					downSampler.start();
				}
 				
				/* Upload */
				if(udpTest.pkgUp != null) {
					// The up lists are paired with server slots in saveResults.
					upSampler = new RadioWifiSamplerThread(test, udpUpSampleCount, udpUpSampleInterval, udpUpRadioSamples, udpUpWifiSamples);
					upSampler.start();
				}
				
				if(listener != null) listener.onTestStatusChanged(SpeedtestEngineStatus.RUN, SpeedtestEngineError.OK, startTimestamp);
				
			} else if(state == SocketState.FINISHED) {				
				
				/* Stop thread */
				if(downSampler != null && downSampler.running) {
					// For fixed send or receive data the samplers loop until stopped, so the flag
					// is cleared before join; for a fixed time frame the flag stays set and join
					// waits until the sampler has taken its sample count.
					try {
						if(instance.getTestType() == TestEnum.TEST_UDP_FIXEDSENDDATA ||
								instance.getTestType() == TestEnum.TEST_UDP_FIXEDRECEIVEDATA) downSampler.running = false;
						
						// Blocks this callback's thread until the sampler ends, which can take up
						// to one sleep interval.
						downSampler.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				if(upSampler != null && upSampler.running) {
					
					try {
						if(instance.getTestType() == TestEnum.TEST_UDP_FIXEDSENDDATA ||
								instance.getTestType() == TestEnum.TEST_UDP_FIXEDRECEIVEDATA) upSampler.running = false;
						
						upSampler.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}				
				
			}
		}
	}

	/**
	 * Progress is (sample + 1) / tcpSampleCount clamped to 1.0, e.g. sample 4 of 10 gives 0.5; a
	 * zero count gives infinity, which the clamp turns into 1.0.
	 */
	@Override
	public void reportPingTime(TestTCPPing instance, int sample, long time) {		
		
		/* Get the progress */
		float progress = (float)(sample + 1) / tcpSampleCount;
		
		/* Limit the value */
		if(progress > 1.0f) progress = 1.0f;
		
		/* Save point */
		if(firstPing) {
			// Seeding with the negated first step makes the first timestamp 0; later points add
			// pingInterval plus that ping's time, e.g. interval 1000 and times 20 then 30 give
			// timestamps 0 and 1030.
			accumulatedTime = -(pingInterval + time);
			firstPing = false;
		}
		
		/* Accumulate time */
		MeasurementPointLatency mp = SpeedtestHelper.createLatencyPoint(time, InsightCore.getRadioController().getRadioInfo(), (accumulatedTime += pingInterval + time));
				
		// A null point is dropped and no progress is reported for it.
		if(mp == null) return;
		
		/* Lock */
		synchronized (result) {
			// Locked on result to match engineStateChanged, which reads latencyPoints under the
			// same lock.
			latencyPoints.add(mp);
		}
		
		/* Fire listener */
		if(listener != null) listener.onPingProgress(progress, (int) time);
		
	}

	/**
	 * Each local sample moves the shared timeline on by tcpSampleInterval; only download samples
	 * are stored and counted, while upload samples only drive progress, since upload stats come
	 * from the server.
	 */
	@Override
	public void reportTcpLocalStats(TestTCPGeneric instance, int sample,
			long progressByte) {
		
		/* Get the progress */
		float progress = (float)(sample + 1) / tcpSampleCount;
		
		/* Limit the value */
		if(progress > 1.0f) progress = 1.0f;
		
		/* Save point */
		MeasurementPointThroughput mp = SpeedtestHelper.createThroughputPoint(progressByte, tcpSampleInterval, InsightCore.getRadioController().getRadioInfo(),
				InsightCore.getWifiController().getWifiInfo(), accumulatedTime += tcpSampleInterval);
		
		if(mp == null) return;
		
		/* Download test ?*/
		if(instance.getTestType() == TestEnum.TEST_TCPDOWNLOAD) {
			
			/* Add point to collection */
			tcpThroughputPoints.add(mp);
						
			/* Add up bytes */
			bytesTransferred += progressByte;
		}	
		
		/* Fire listener */
		if(listener != null) listener.onTransferProgress(progress, mp.ThroughputRate);
		
	}

	/**
	 * Needs at least two server samples; fewer are ignored. For TCP upload it sets the duration
	 * from the server's start and end, waits for the sampler so its lists are complete, pairs each
	 * server sample with the radio and Wi-Fi sample nearest its start time, and computes bandwidth
	 * stats.
	 */
	@Override
	public void reportTcpRemoteStats(TestTCPGeneric instance, int serverInterval, long startTime, long endTime, long[] progressByte) {
		
		if(progressByte == null || progressByte.length < 2) return;
		
		/* TCP upload test */
		if(instance.getTestType() == TestEnum.TEST_TCPUPLOAD) {
			
			/* Get duration first */
			((BandwidthResult) result).MeasurementDuration = (int) (endTime - startTime);
			
			/* Wait for local sampler end */
			if(sampler != null) {
				try {
					// The TCP upload sampler takes a fixed number of samples, so join returns once
					// it has taken them or its flag was cleared.
					sampler.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			/* Get nearest radio and wifi info */
			RadioInfo radioPt;
			WifiInfo wifiPt;
			
			for(int i = 0, t = 0; i < progressByte.length; i++) {
				
				// Get nearest radio and wifi info
				radioPt = SpeedtestHelper.nearestRadioInfo(t, tcpSampleInterval, tcpRadioSamples);
				wifiPt = SpeedtestHelper.nearestWifiInfo(t, tcpSampleInterval, tcpWifiSamples);
				
				// t is the lookup time before the update and the point's timestamp after it, e.g.
				// with 1000 ms the first sample uses info near 0 and is stamped 1000.
				remoteThroughputPoints.add(SpeedtestHelper.createThroughputPoint(progressByte[i], tcpSampleInterval, radioPt, wifiPt, t += tcpSampleInterval));	
				bytesTransferred += progressByte[i];
			}
			
			/* Calculate stats */
			((BandwidthResult) result).calculateStats(remoteThroughputPoints);
			
			/* Store bytes transmitted */
			((BandwidthResult) result).BytesTransmitted = bytesTransferred;
		}
		
	}

	@Override
	public void reportTcpStarttime(TestTCPGeneric instance, long time) {
		
		/* Store transfer start */
		tcpStartTime = time;
	}

	/**
	 * Only download takes its duration from these local start and end times; upload duration comes
	 * from the server in reportTcpRemoteStats.
	 */
	@Override
	public void reportTcpEndtime(TestTCPGeneric instance, long time) {
		
		if(instance.getTestType() == TestEnum.TEST_TCPDOWNLOAD) {
			/* Get timer */
			((BandwidthResult) result).MeasurementDuration = (int) (time - tcpStartTime);
		}
	}
	
	/*
	 * 	------------------------------	
	 * 	Inner classes
	 * 	------------------------------
	 */
	
	/**
	 * Runnable for sampling
	 *
	 */
	class RadioWifiSamplerThread extends Thread {

		/*Sampling variables*/
		private TestEnum testType;		
		/**
		 * Sampler thread that appends radio and Wi-Fi snapshots to lists owned by the manager,
		 * either for a fixed count or until running is cleared, depending on the test type.
		 */
		private int sleepMillis, sampleCount;
		ArrayList<RadioInfo> radioSamples;
		ArrayList<WifiInfo> wifiSamples;		
		
		// Thread running flag
		public volatile boolean running  = true;
		
		/**
		 * 	Constructor
		 * 	@param testType
		 * 			Test to be run
		 * 	@param sampleCount
		 * 			Amount of samples
		 * 	@param sleepMillis
		 * 			Sleep time between sampling [ms]
		 * 	@param radioSamples
		 * 			Ref to the arraylist, which will contain the radio samples
		 * 	@param wifiSamples
		 * 			Ref to the arraylist, which will contain the wifi samples
		 */
		public RadioWifiSamplerThread(TestEnum testType, int sampleCount, int sleepMillis, ArrayList<RadioInfo> radioSamples, ArrayList<WifiInfo> wifiSamples) {			
			this.testType = testType;			
			this.sleepMillis = sleepMillis;
			this.sampleCount = sampleCount;
			// The lists belong to the manager, so samples appear directly in the collections used
			// for point matching.
			this.radioSamples = radioSamples;
			this.wifiSamples = wifiSamples;			
		}
		
		// Thread operation
		public void run() {
			
			// Sample until stopped for these tests, otherwise take the given number of samples
			if(testType == TestEnum.TEST_FTPUPFILESIZE ||
					testType == TestEnum.TEST_UDP_FIXEDSENDDATA || testType == TestEnum.TEST_UDP_FIXEDRECEIVEDATA) {
				// Run-until-stopped mode: another thread must clear running or this loop never
				// ends. An interrupt during sleep is printed and sampling continues.
				while(running) {
					
					/* Take samples */
					radioSamples.add(InsightCore.getRadioController().getRadioInfo());
					wifiSamples.add(InsightCore.getWifiController().getWifiInfo());
					
					/* Sleep */
					try {
						// The flag is checked once per cycle, so stopping can take up to
						// sleepMillis.
						sleep(sleepMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}	
				
			} else {
				// Count mode takes at most sampleCount samples; running is checked after each
				// sample, so a positive count always yields at least one sample and a zero count
				// yields none.
				for(int i = 0; i < sampleCount; i++) {
					
					/* Take samples */
					radioSamples.add(InsightCore.getRadioController().getRadioInfo());
					wifiSamples.add(InsightCore.getWifiController().getWifiInfo());
					
					/* Stop if the sampler was stopped */
					if(!running) break;
					
					/* Sleep */
					try {
						sleep(sleepMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	} // class RadioWifiSamplerThread

}
