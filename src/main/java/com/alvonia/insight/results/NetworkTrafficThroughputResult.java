package com.alvonia.insight.results;

import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.MeasurementDirections;
import com.alvonia.insight.enums.NetworkTechnologyType;

/**
 * Representative traffic sample of one technology and direction in a quarter hour (NTR).
 */
public class NetworkTrafficThroughputResult extends BaseResult {
    public String TimestampBin;
    public String DeviceInfoOS, DeviceInfoOSVersion, DeviceInfoSimOperator, DeviceInfoSimOperatorName;
    public int DeviceInfoSimState;
    public boolean DeviceInfoPowerSaveMode;
    public NetworkTechnologyType Technology;
    public MeasurementDirections TrafficDirection;
    public long ThroughputRv, ThroughputRvConcurrent;
    public int Samples;
    public long TrafficBytes;
    public RadioInfo RadioInfo;
    public WifiInfo WifiInfo;
    public LocationInfo LocationInfo = new LocationInfo();
    public TimeInfo TimeInfo;
    public IspInfo IspInfoWifi;

    public NetworkTrafficThroughputResult(String projectId, String guid) {
        super(projectId, guid);
    }
}
