package com.alvonia.insight.results;

import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.QuestionAnswerPair;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.IpVersions;
import com.alvonia.insight.enums.SpeedtestEndStates;
import com.alvonia.insight.speedtest.SpeedtestEngineError;

/**
 * Result of a speed test (latency, bandwidth or UDP throughput): the device state at start and
 * end, the server and how far the test got.
 */
public class P3TestResult extends BaseResult {
    public BatteryInfo BatteryInfoOnStart, BatteryInfoOnEnd;
    public LocationInfo LocationInfoOnStart, LocationInfoOnEnd;
    public TimeInfo TimeInfoOnStart, TimeInfoOnEnd;
    public MemoryInfo MemoryInfoOnStart, MemoryInfoOnEnd;
    public RadioInfo RadioInfoOnStart, RadioInfoOnEnd;
    public TrafficInfo TrafficInfoOnStart, TrafficInfoOnEnd;
    public WifiInfo WifiInfoOnStart, WifiInfoOnEnd;
    public DeviceInfo DeviceInfo;

    public String Server = "";
    public IpVersions IpVersion = IpVersions.Unknown;
    public SpeedtestEndStates TestEndState;
    public SpeedtestEngineError TestErrorReason = SpeedtestEngineError.OK;
    public boolean Success;
    public long ConnectingTimeControlServer, ConnectingTimeTestServerControl, ConnectingTimeTestServerSockets;

    public String Meta, CampaignId, SequenceID, CustomerID, IMEI, IMSI;
    public QuestionAnswerPair[] QuestionAnswerList;
    public String QuestionnaireName;

    public P3TestResult(String projectId, String guid) {
        super(projectId, guid);
    }
}
