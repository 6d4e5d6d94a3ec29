package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Internet provider of the current network.
 */
public class IspInfo implements Serializable {
    public boolean SuccessfulIspLookup;
    public String IspName = "";
}
