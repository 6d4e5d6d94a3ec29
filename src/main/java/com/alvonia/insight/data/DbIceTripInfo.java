package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Trip of the train whose on-board Wi-Fi the device uses.
 */
public class DbIceTripInfo implements Serializable {
    public String Vzn = "";
    public String TrainType = "";
    public String FinalStationName = "";
}
