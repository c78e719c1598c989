/*
 * A latitude/longitude pair held as public doubles, each 0.0 until written.
 */
package com.dorrotor.jpptbaselibrary.model;

/**
 * One point of a waybill's track.
 */
public class TrackDot {

    public double lat;
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
