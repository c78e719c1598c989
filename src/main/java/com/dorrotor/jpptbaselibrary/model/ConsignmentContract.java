/*
 * Holds one contract of a platform source: every field has a getter and none has a setter, so
 * values are written through the public fields directly.
 */
package com.dorrotor.jpptbaselibrary.model;

/**
 * 网签合同 of a platform source. Fields ending in "_" hold display texts; timestamps are epoch ms.
 */
public class ConsignmentContract {

    public String id;
    public String cargoId;
    public String cargoName;
    public String cargoMemberName;
    public String signSubject_;
    public String contractStatus_;
    public String volumeUnit_;
    public String transportType_;
    /**
     * vehicleOrShipType is one field for both transport kinds, unlike the separate vehicle and
     * ship codes of CombinationSource.
     */
    public String vehicleOrShipType;
    public String allTransportFlag_;
    /**
     * billingType is the only value kept both as a raw code and, in billingType_, as display text,
     * so it can be compared as a code.
     */
    public String billingType;
    public String billingType_;
    public String insureType_;
    public String settleType_;
    public String chargingBasis_;
    /**
     * The transport loss is kept as a ready-made string, not a number.
     */
    public String transportLossStr;
    public String remark;
    /**
     * Addresses come as city and county texts plus a separate full address; there is no province
     * field here.
     */
    public String deliveryCity_;
    public String deliveryCounty_;
    public String deliveryFullAddress;
    public String receivingCity_;
    public String receivingCounty_;
    public String receivingFullAddress;
    /**
     * Unset numbers read 0.0 and unset timestamps 0, which cannot be told apart from real zeros.
     */
    public double freightVolume;
    public double unitPrice;
    public long deliveryStartDateTimestamp;
    public long deliveryEndDateTimestamp;
    /**
     * Boolean flags are false when never assigned, so a missing value reads the same as an
     * explicit false.
     */
    public boolean showPassword;
    public boolean expired;
    public boolean bidSource;

    /**
     * Getters return fields unchanged; absent strings come back null.
     */
    public String getId() {
        return id;
    }

    public String getCargoId() {
        return cargoId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoMemberName() {
        return cargoMemberName;
    }

    public String getSignSubject_() {
        return signSubject_;
    }

    public String getContractStatus_() {
        return contractStatus_;
    }

    public String getVolumeUnit_() {
        return volumeUnit_;
    }

    public String getTransportType_() {
        return transportType_;
    }

    public String getVehicleOrShipType() {
        return vehicleOrShipType;
    }

    public String getAllTransportFlag_() {
        return allTransportFlag_;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getBillingType_() {
        return billingType_;
    }

    public String getInsureType_() {
        return insureType_;
    }

    public String getSettleType_() {
        return settleType_;
    }

    public String getChargingBasis_() {
        return chargingBasis_;
    }

    public String getTransportLossStr() {
        return transportLossStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getDeliveryCity_() {
        return deliveryCity_;
    }

    public String getDeliveryCounty_() {
        return deliveryCounty_;
    }

    public String getDeliveryFullAddress() {
        return deliveryFullAddress;
    }

    public String getReceivingCity_() {
        return receivingCity_;
    }

    public String getReceivingCounty_() {
        return receivingCounty_;
    }

    public String getReceivingFullAddress() {
        return receivingFullAddress;
    }

    public double getFreightVolume() {
        return freightVolume;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public long getDeliveryStartDateTimestamp() {
        return deliveryStartDateTimestamp;
    }

    public long getDeliveryEndDateTimestamp() {
        return deliveryEndDateTimestamp;
    }

    public boolean isShowPassword() {
        return showPassword;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Returns the bidSource flag as stored; nothing in this class derives it.
     */
    public boolean isBidSource() {
        return bidSource;
    }
}
