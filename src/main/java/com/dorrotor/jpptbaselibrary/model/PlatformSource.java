/*
 * Holds one platform cargo source and is used both as an outgoing form and as a read model.
 * Setters cover what a posting form fills in: codes, region codes and names, addresses, contacts,
 * dates, volumes, prices and coordinates. Getters cover what screens read: codes with their
 * display text, flags, timestamps and appointed carriers. Many fields have only one side, so a
 * value set through a setter is not necessarily readable through a getter. Because it is
 * Serializable and holds a List of Carrier, each Carrier must itself be serializable for the whole
 * object to serialize.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 平台货源. Fields ending in "_" hold the display text of the code field of the same name.
 * DeliveryStartDate/EndDate are sent as "yyyyMMdd"; the …TimeStamp fields come back as epoch ms.
 */
public class PlatformSource implements Serializable {

    /**
     * Read through getId; there is no setter, so a new form leaves it null until the field is
     * written directly.
     */
    public String id;
    public String cargoName;
    /**
     * A code paired with cargoStatus_; it is only read here, never set through a setter.
     */
    public String cargoStatus;
    public String cargoStatus_;
    public String cargoSource;
    public String cargoType;
    public String billingType;
    public String volumeUnit;
    public String volumeUnit_;
    public String transportType;
    public String transportType_;
    public String vehicleType;
    public String vehicleType_;
    /**
     * Write-only: it has a setter but no getter and no display-text partner, unlike vehicleType.
     */
    public String vehicleLengthType;
    public String shipType;
    public String shipType_;
    /**
     * Read-only: it has a getter but no setter, and nothing here derives it from vehicleType or
     * shipType.
     */
    public String vehicleOrShipType;
    public String lossType;
    public String lossType_;
    /**
     * A string kept beside the double transportLoss; the two are set independently, and nothing
     * here keeps them in step.
     */
    public String transportLossStr;
    public String settleType;
    public String settleType_;
    public String insureType;
    public String insureType_;
    public String chargingBasis;
    public String chargingBasis_;
    public String settleAuth;
    public String settleAuth_;
    public String transactionType;
    public String transactionType_;
    /**
     * The string flag has a setter, while the boolean allTransport is only read; setting the flag
     * never changes the boolean.
     */
    public String allTransportFlag;
    public String allTransportFlag_;
    /**
     * Works like allTransportFlag: the setter writes only the string, and isAppointTransport reads
     * the separate boolean.
     */
    public String appointTransportFlag;
    public String appointTransportFlag_;
    /**
     * Write-only ids; setting them does not fill appointCarriers, so getAppointCarrierInString
     * reflects only the list.
     */
    public String appointCarrierIds;
    public String remark;
    public String processResult;
    /**
     * Each region level keeps three values: a code with a setter, a display-text partner with a
     * getter, and a Name that only has a setter.
     */
    public String deliveryProvince;
    public String deliveryProvince_;
    public String deliveryProvinceName;
    public String deliveryCity;
    public String deliveryCity_;
    public String deliveryCityName;
    public String deliveryCounty;
    public String deliveryCounty_;
    public String deliveryCountyName;
    public String deliveryAddress;
    /**
     * Read-only, with no setter; the posting side sets only deliveryAddress together with the
     * region codes and names.
     */
    public String deliveryFullAddress;
    public String deliveryContacts;
    public String deliveryContactsTel;
    public String deliveryContactsIdCard;
    public String receivingProvince;
    public String receivingProvince_;
    public String receivingProvinceName;
    public String receivingCity;
    public String receivingCity_;
    public String receivingCityName;
    public String receivingCounty;
    public String receivingCounty_;
    public String receivingCountyName;
    public String receivingAddress;
    /**
     * Like deliveryFullAddress, it is read-only here; forms set receivingAddress instead.
     */
    public String receivingFullAddress;
    public String receivingContacts;
    public String receivingContactsTel;
    public String receivingContactsIdCard;
    /**
     * The start and end strings are write-only, and their timestamp partners are read-only;
     * setting a string leaves the timestamp at 0.
     */
    public String deliveryStartDate;
    public String deliveryEndDate;
    /**
     * freightVolume is both set and read. surplusFreightVolume and carrierFreightVolume are only
     * read, and outFreightVolume is only written.
     */
    public double freightVolume;
    public double surplusFreightVolume;
    public double carrierFreightVolume;
    public double outFreightVolume;
    /**
     * unitPrice and totalValue are set separately; nothing here computes totalValue from unitPrice
     * and freightVolume.
     */
    public double unitPrice;
    public double totalValue;
    public double transportLoss;
    /**
     * Write-only; there is no getter for distance.
     */
    public double distance;
    /**
     * Coordinates default to 0.0, so an unset coordinate reads the same as a real 0.0.
     */
    public double deliveryLat;
    public double deliveryLng;
    public double receivingLat;
    public double receivingLng;
    public long deliveryStartDateTimeStamp;
    public long deliveryEndDateTimeStamp;
    /**
     * All of these booleans default to false and have getters only, so they change only by direct
     * field writes.
     */
    public boolean expired;
    public boolean bidSource;
    public boolean appointTransport;
    public boolean allTransport;
    public boolean platformBilling;
    public boolean vehicleTransport;
    /**
     * Read-only list; it is null until the field is written, and getAppointCarrierInString treats
     * null as no carriers.
     */
    public List<Carrier> appointCarriers;

    public String getAllTransportFlag_() {
        return allTransportFlag_;
    }

    public List<Carrier> getAppointCarriers() {
        return appointCarriers;
    }

    public String getAppointTransportFlag_() {
        return appointTransportFlag_;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoStatus() {
        return cargoStatus;
    }

    public String getCargoStatus_() {
        return cargoStatus_;
    }

    public double getCarrierFreightVolume() {
        return carrierFreightVolume;
    }

    public String getChargingBasis() {
        return chargingBasis;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
    }

    public String getDeliveryContacts() {
        return deliveryContacts;
    }

    public String getDeliveryContactsIdCard() {
        return deliveryContactsIdCard;
    }

    public String getDeliveryContactsTel() {
        return deliveryContactsTel;
    }

    public String getDeliveryCounty() {
        return deliveryCounty;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    public long getDeliveryEndDateTimeStamp() {
        return deliveryEndDateTimeStamp;
    }

    public String getDeliveryFullAddress() {
        return deliveryFullAddress;
    }

    public double getDeliveryLat() {
        return deliveryLat;
    }

    public double getDeliveryLng() {
        return deliveryLng;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryProvince_() {
        return deliveryProvince_;
    }

    public long getDeliveryStartDateTimeStamp() {
        return deliveryStartDateTimeStamp;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public String getId() {
        return id;
    }

    public String getInsureType() {
        return insureType;
    }

    public String getInsureType_() {
        return insureType_;
    }

    public String getLossType() {
        return lossType;
    }

    public String getLossType_() {
        return lossType_;
    }

    public String getProcessResult() {
        return processResult;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCity_() {
        return receivingCity_;
    }

    public String getReceivingContacts() {
        return receivingContacts;
    }

    public String getReceivingContactsIdCard() {
        return receivingContactsIdCard;
    }

    public String getReceivingContactsTel() {
        return receivingContactsTel;
    }

    public String getReceivingCounty() {
        return receivingCounty;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public String getReceivingFullAddress() {
        return receivingFullAddress;
    }

    public double getReceivingLat() {
        return receivingLat;
    }

    public double getReceivingLng() {
        return receivingLng;
    }

    public String getReceivingProvince() {
        return receivingProvince;
    }

    public String getReceivingProvince_() {
        return receivingProvince_;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettleAuth() {
        return settleAuth;
    }

    public String getSettleAuth_() {
        return settleAuth_;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSettleType_() {
        return settleType_;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipType_() {
        return shipType_;
    }

    public double getSurplusFreightVolume() {
        return surplusFreightVolume;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionType_() {
        return transactionType_;
    }

    public double getTransportLoss() {
        return transportLoss;
    }

    public String getTransportLossStr() {
        return transportLossStr;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getTransportType_() {
        return transportType_;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getVehicleOrShipType() {
        return vehicleOrShipType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleType_() {
        return vehicleType_;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public boolean isAllTransport() {
        return allTransport;
    }

    public boolean isAppointTransport() {
        return appointTransport;
    }

    public boolean isBidSource() {
        return bidSource;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isPlatformBilling() {
        return platformBilling;
    }

    public boolean isVehicleTransport() {
        return vehicleTransport;
    }

    public void setAllTransportFlag(String allTransportFlag) {
        this.allTransportFlag = allTransportFlag;
    }

    public void setAppointCarrierIds(String appointCarrierIds) {
        this.appointCarrierIds = appointCarrierIds;
    }

    public void setAppointTransportFlag(String appointTransportFlag) {
        this.appointTransportFlag = appointTransportFlag;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoSource(String cargoSource) {
        this.cargoSource = cargoSource;
    }

    public void setCargoType(String cargoType) {
        this.cargoType = cargoType;
    }

    public void setChargingBasis(String chargingBasis) {
        this.chargingBasis = chargingBasis;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCityName(String deliveryCityName) {
        this.deliveryCityName = deliveryCityName;
    }

    public void setDeliveryContacts(String deliveryContacts) {
        this.deliveryContacts = deliveryContacts;
    }

    public void setDeliveryContactsIdCard(String deliveryContactsIdCard) {
        this.deliveryContactsIdCard = deliveryContactsIdCard;
    }

    public void setDeliveryContactsTel(String deliveryContactsTel) {
        this.deliveryContactsTel = deliveryContactsTel;
    }

    public void setDeliveryCounty(String deliveryCounty) {
        this.deliveryCounty = deliveryCounty;
    }

    public void setDeliveryCountyName(String deliveryCountyName) {
        this.deliveryCountyName = deliveryCountyName;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveryLat(double deliveryLat) {
        this.deliveryLat = deliveryLat;
    }

    public void setDeliveryLng(double deliveryLng) {
        this.deliveryLng = deliveryLng;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryProvinceName(String deliveryProvinceName) {
        this.deliveryProvinceName = deliveryProvinceName;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFreightVolume(double freightVolume) {
        this.freightVolume = freightVolume;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public void setOutFreightVolume(double outFreightVolume) {
        this.outFreightVolume = outFreightVolume;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public void setReceivingCityName(String receivingCityName) {
        this.receivingCityName = receivingCityName;
    }

    public void setReceivingContacts(String receivingContacts) {
        this.receivingContacts = receivingContacts;
    }

    public void setReceivingContactsIdCard(String receivingContactsIdCard) {
        this.receivingContactsIdCard = receivingContactsIdCard;
    }

    public void setReceivingContactsTel(String receivingContactsTel) {
        this.receivingContactsTel = receivingContactsTel;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
    }

    public void setReceivingCountyName(String receivingCountyName) {
        this.receivingCountyName = receivingCountyName;
    }

    public void setReceivingLat(double receivingLat) {
        this.receivingLat = receivingLat;
    }

    public void setReceivingLng(double receivingLng) {
        this.receivingLng = receivingLng;
    }

    public void setReceivingProvince(String receivingProvince) {
        this.receivingProvince = receivingProvince;
    }

    public void setReceivingProvinceName(String receivingProvinceName) {
        this.receivingProvinceName = receivingProvinceName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettleAuth(String settleAuth) {
        this.settleAuth = settleAuth;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransportLoss(double transportLoss) {
        this.transportLoss = transportLoss;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    /**
     * The appointed carriers' names joined by separator, e.g. "张三  李四" for two spaces.
     */
    public String getAppointCarrierInString(String separator) {
        // The builder starts empty, so a null or empty appointCarriers gives "" rather than null.
        StringBuilder sb = new StringBuilder();
        if (appointCarriers != null) {
            for (Carrier carrier : appointCarriers) {
                // The separator goes only between names. For names "A", "B", "C" and separator ",
                // " the result is "A, B, C". An empty first name leaves the builder empty, so the
                // next name gets no separator before it.
                if (sb.length() > 0) sb.append(separator);
                // Reads the realname field of each Carrier directly, in list order.
                sb.append(carrier.realname);
            }
        }
        return sb.toString();
    }
}
