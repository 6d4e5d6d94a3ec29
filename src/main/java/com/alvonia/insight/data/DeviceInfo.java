package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Static facts of the device.
 */
public class DeviceInfo implements Serializable {
    public String DeviceManufacturer = "";
    public String DeviceName = "";
    public String OS = "";
    public String OSVersion = "";
    public String SimOperator = "";
    public String SimOperatorName = "";
    public int SimState;
}
