package com.alvonia.insight.traffic;

import java.io.Serializable;

/**
 * Device facts kept with the traffic aggregator's state.
 */
public class DeviceInfo2 implements Serializable {
    public String os, osVersion, simOperator, simOperatorName;
    public int simState;
    public boolean powerSaveMode;
}
