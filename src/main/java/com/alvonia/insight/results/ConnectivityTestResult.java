package com.alvonia.insight.results;

import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.MultiCdnInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.StorageInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.enums.IdleStates;
import com.alvonia.insight.enums.ScreenStates;
import com.alvonia.insight.enums.voice.CallStates;

/**
 * Result of a connectivity test (CT): DNS, TCP, TLS and HTTP GET against one host, with the
 * device state. Durations are in ms, -1 for a step that was not reached.
 */
public class ConnectivityTestResult extends BaseResult {
    public LocationInfo LocationInfo;
    public BatteryInfo BatteryInfo;
    public DeviceInfo DeviceInfo;
    public MemoryInfo MemoryInfo;
    public RadioInfo RadioInfo, RadioInfoOnEnd;
    public int VoiceNetworkType;
    public CallStates CallState;
    public StorageInfo StorageInfo;
    public WifiInfo WifiInfo;
    public TrafficInfo TrafficInfo;
    public ScreenStates ScreenState;
    public IdleStates IdleStateOnStart, IdleStateOnEnd;

    public TimeInfo TimeInfo;
    public String TestTimestamp = "";
    public long TruststoreTimestamp;
    public String CtId = "";
    public String Version = "";
    public boolean IsKeepAlive;
    public boolean LocalhostPingSuccess;

    public String ServerFilename = "", ServerHostname = "", ServerIp = "";
    public long DurationDNS = -1, DurationTcpConnect = -1, DurationSSL = -1, DurationHttpGetCommand = -1,
            DurationHttpReceive = -1, DurationOverall = -1, DurationOverallNoSleep = -1;

    public String ErrorReason = "", SslException = "";
    public CtTestTypes TestType = CtTestTypes.Unknown;
    public int HTTPStatus;
    public String AmazonId = "";
    public long HeaderBytesRead, BytesRead;
    public boolean Success;

    public IspInfo IspInfo;
    public MultiCdnInfo[] MultiCdnInfo = new MultiCdnInfo[0];
    public String AirportCode = "";
    public long ServerMultiSuccess;

    public ConnectivityTestResult(String projectId, String guid) {
        super(projectId, guid);
    }
}
