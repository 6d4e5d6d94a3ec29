package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * One failed host of a connectivity test.
 */
public class MultiCdnInfo implements Serializable {
    public int Try;
    public String HostFile = "";
    public String ServerIp = "";
    public long DurationDNS = -1;
}
