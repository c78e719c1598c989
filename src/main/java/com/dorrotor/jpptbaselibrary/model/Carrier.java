/*
 * Serializable carrier record, so it can go into intents and bundles whole and be turned into a
 * CarrierInfo.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * An appointed carrier of a platform source.
 */
public class Carrier implements Serializable {

    public String userId;
    public String realname;
    public String vehicleNum;
    public String phone;

    /**
     * Builds a new CarrierInfo with the same four values; reassigning a field on either object
     * later leaves the other unchanged.
     */
    public CarrierInfo transformIntoCarrierInfo() {
        CarrierInfo info = new CarrierInfo();
        info.userId = userId;
        info.realname = realname;
        info.vehicleNum = vehicleNum;
        info.phone = phone;
        return info;
    }
}
