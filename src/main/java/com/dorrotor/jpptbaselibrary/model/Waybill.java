/*
 * Holds one waybill of a platform source in public fields with getters and no setters, so values
 * are written into the fields directly. All field types are strings, a double and a boolean, so
 * Serializable needs no extra handling. waybillStatus_ and volumeUnit_ follow the
 * trailing-underscore convention of PlatformSource: display text beside a code.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * 运单 of a platform source.
 */
public class Waybill implements Serializable {

    public String id;
    public String carrierNo;
    public String carrierMemberName;
    public String carrierMemberTel;
    /**
     * waybillStatus is the code and waybillStatus_ its display text; volumeUnit_ has no code
     * partner here.
     */
    public String waybillStatus;
    public String waybillStatus_;
    public String chargingBasis;
    public String volumeUnit_;
    public double freightVolume;
    /**
     * Defaults to false when unset, so a waybill with no value reads as not a vehicle transport.
     */
    public boolean vehicleTransport;

    public String getId() {
        return id;
    }

    public String getCarrierNo() {
        return carrierNo;
    }

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public String getCarrierMemberTel() {
        return carrierMemberTel;
    }

    public String getWaybillStatus() {
        return waybillStatus;
    }

    public String getWaybillStatus_() {
        return waybillStatus_;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public boolean isVehicleTransport() {
        return vehicleTransport;
    }
}
