/*
 * Holds one cargo source as a Serializable bean that can be passed between screens whole. Most
 * codes have a paired display text, but the accessors are uneven: texts are mostly read-only and
 * codes mostly write-only. Only handling mode and pay method can be set on both sides, so setting
 * a code never refreshes its text. isTruck is the one derived value and reads the transport code
 * directly.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;

/**
 * 撮合货源. The …Name/…Text fields are display texts of the code fields; dates are epoch ms
 * (0 = unset), and deliveryStart/deliveryEnd carry the same values as deliveryStartDate/deliveryEndDate.
 */
public class CombinationSource implements Serializable {

    public String id;
    public String cargoSource;
    public String cargoName;
    /**
     * loadDate is kept as text, unlike the delivery dates, which are numeric.
     */
    public String loadDate;
    public String cargoMatchStatus;
    public String visibleStatus;
    /**
     * Each code field sits next to the display text filled in for it; the two stay consistent only
     * if whoever fills them sets both.
     */
    public String volumeUnit;
    public String volumeUnitText;
    /**
     * isTruck reads this code, not transportTypeText.
     */
    public String transportType;
    public String transportTypeText;
    public String vehicleType;
    public String vehicleTypeText;
    public String vehicleLengthType;
    public String vehicleLengthTypeText;
    public String shipType;
    public String shipTypeText;
    public String handlingMode;
    public String handlingModeText;
    public String payMethod;
    public String payMethodText;
    public String deliveryProvince;
    public String deliveryProvinceName;
    public String deliveryCity;
    public String deliveryCityName;
    public String deliveryCounty;
    public String deliveryCountyName;
    public String deliveryDetailAddress;
    public String receivingProvince;
    public String receivingProvinceName;
    public String receivingCity;
    public String receivingCityName;
    public String receivingCounty;
    public String receivingCountyName;
    public String receivingDetailAddress;
    public String deliveryContacts;
    public String deliveryContactsTel;
    public String remark;
    /**
     * Unset numbers read 0, the same as an explicit zero.
     */
    public double freightVolume;
    public double totalPrice;
    public long deliveryStartDate;
    public long deliveryEndDate;
    /**
     * Setting one side of a delivery date pair does not update the other; callers set both, e.g.
     * setDeliveryStartDate(t) and setDeliveryStart(t).
     */
    public long deliveryStart;
    public long deliveryEnd;

    /**
     * Getters return fields as stored, so absent strings come back null.
     */
    public String getCargoMatchStatus() {
        return cargoMatchStatus;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoSource() {
        return cargoSource;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCityName() {
        return deliveryCityName;
    }

    public String getDeliveryContacts() {
        return deliveryContacts;
    }

    public String getDeliveryContactsTel() {
        return deliveryContactsTel;
    }

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public String getDeliveryCountyName() {
        return deliveryCountyName;
    }

    public String getDeliveryDetailAddress() {
        return deliveryDetailAddress;
    }

    /**
     * Reads deliveryEndDate only; deliveryEnd has no getter.
     */
    public long getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryProvinceName() {
        return deliveryProvinceName;
    }

    /**
     * Reads deliveryStartDate only, so a value given only through setDeliveryStart is not seen
     * here.
     */
    public long getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public String getHandlingModeText() {
        return handlingModeText;
    }

    public String getId() {
        return id;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public String getPayMethodText() {
        return payMethodText;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCityName() {
        return receivingCityName;
    }

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public String getReceivingCountyName() {
        return receivingCountyName;
    }

    public String getReceivingDetailAddress() {
        return receivingDetailAddress;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public String getReceivingProvinceName() {
        return receivingProvinceName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Only the text side of ship type can be read; setShipType writes the code and leaves this
     * text unchanged.
     */
    public String getShipTypeText() {
        return shipTypeText;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns the stored text even after setTransportType changes the code, so it can disagree
     * with isTruck.
     */
    public String getTransportTypeText() {
        return transportTypeText;
    }

    public String getVehicleLengthTypeText() {
        return vehicleLengthTypeText;
    }

    public String getVehicleTypeText() {
        return vehicleTypeText;
    }

    public String getVisibleStatus() {
        return visibleStatus;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnitText() {
        return volumeUnitText;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoSource(String cargoSource) {
        this.cargoSource = cargoSource;
    }

    /**
     * Address setters write codes only; the matching …Name getter keeps returning the old name, so
     * a reused instance can show a stale place.
     */
    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryContacts(String deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setDeliveryContactsTel(String deliveryContactsTel) {
        this.deliveryContactsTel = deliveryContactsTel;
    }

    public void setDeliveryCounty(String deliveryCounty) {
        this.deliveryCounty = deliveryCounty;
    }

    /**
     * Writes the value also expected in deliveryEndDate; nothing copies it across.
     */
    public void setDeliveryEnd(long deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public void setDeliveryEndDate(long deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryStart(long deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    public void setDeliveryStartDate(long deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    /**
     * No checks: negative or NaN volumes are stored as given.
     */
    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    /**
     * Handling mode, like pay method, has setters for both code and text, but no getter for the
     * code.
     */
    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    public void setHandlingModeText(String handlingModeText) {
        this.handlingModeText = handlingModeText;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayMethodText(String payMethodText) {
        this.payMethodText = payMethodText;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    /**
     * Stored as given; nothing here derives it from freightVolume.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Changes what isTruck returns at once, without touching transportTypeText.
     */
    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * Vehicle type and length codes have no getters; only their texts can be read.
     */
    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * visibleStatus and cargoMatchStatus are raw strings; this class defines no constants for
     * their values.
     */
    public void setVisibleStatus(String visibleStatus) {
        this.visibleStatus = visibleStatus;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    /**
     * Transport type "1" is a truck; anything else is a ship.
     */
    public boolean isTruck() {
        // Calls equals on the literal, so a null code returns false and counts as a ship instead
        // of throwing; e.g. "1" gives true, "2" or null give false.
        return "1".equals(transportType);
    }
}
