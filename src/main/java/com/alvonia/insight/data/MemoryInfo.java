package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * RAM state in bytes.
 */
public class MemoryInfo implements Serializable {
    public long MemoryAvailable;
    public long MemoryTotal;
}
