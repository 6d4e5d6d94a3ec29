package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * Internal storage in bytes.
 */
public class StorageInfo implements Serializable {
    public long StorageInternalAvailable;
    public long StorageInternalSize;
}
