package com.alvonia.insight.data;

import java.io.Serializable;

/**
 * A location fix; the empty object stands for no location.
 */
public class LocationInfo implements Serializable {
    public double LocationLatitude;
    public double LocationLongitude;
}
