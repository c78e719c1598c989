/*
 * Holds one bidder's name, unit price and freight volume in public fields; the getters only return
 * them, with no derived values.
 */
package com.dorrotor.jpptbaselibrary.model;

/**
 * One carrier's bid.
 */
public class BidDetailInfo {

    public String carrierMemberName;
    public double carrierUnitPrice;
    public double freightVolume;

    public String getCarrierMemberName() {
        return carrierMemberName;
    }

    public double getCarrierUnitPrice() {
        return carrierUnitPrice;
    }

    public double getFreightVolume() {
        return freightVolume;
    }
}
