package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Battery state; BatteryLevel in percent, -1 when unknown.
 */
public class BatteryInfo implements Serializable {
    public float BatteryLevel = -1;
}
