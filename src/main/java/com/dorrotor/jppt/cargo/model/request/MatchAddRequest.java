/*
 * Holds the data for adding a matched cargo listing: the cargo and its quantity, the loading point
 * with its contact and loading window, the unloading point, the price and the transport choices.
 * Each value lives in a public field, and its getter and setter read and write that same field, so
 * code may use either form. Nothing here links one field to another, so whoever fills the object
 * must keep the fields consistent.
 */
package com.dorrotor.jppt.cargo.model.request;

/**
 * 新增匹配货源请求
 * All fields are public and also have plain accessors. None of them validates, trims or
 * converts, so null and empty strings pass through as given. Numeric fields left unset stay 0.
 */
public class MatchAddRequest {

    /**
     * The field is an int, so it holds only whole numbers and a caller must round a fractional
     * distance before storing it.
     */
    public int distance;
    /**
     * Also an int, so a quantity such as half a unit cannot be held; volumeUnit gives the unit
     * this count is in.
     */
    public int freightVolume;
    public String cargoName;
    public String cargoSource;  // 资源类型
    /**
     * Province, city and county are kept apart from deliveryAddress and the coordinates, and
     * nothing here checks that they describe the same place.
     */
    public String deliveryProvince; // 发货省
    public String deliveryCity;    // 发货市
    public String deliveryCounty;  // 发货县
    /**
     * Latitude and longitude are primitive doubles, so copying a null Double into them, for
     * example from the boxed coordinates of CargoAddress, throws NullPointerException on unboxing.
     */
    public double devileryLat;     // 发货地纬度
    public double devileryLng;     // 发货地经度
    public String deliveryAddress; // 发货地地址
    public String deliveryContacts; // 发货联系人
    public String deliveryContactsTel; // 发货联系电话
    /**
     * Start and end are free strings, so no time format is enforced and nothing checks that the
     * end comes after the start.
     */
    public String deliveryStart;   // 开始装车时间
    public String deliveryEnd;     // 结束装车时间
    public String handlingMode;    // 装卸方式
    /**
     * The unloading fields match the loading fields one for one, except that no contact person or
     * phone is held for the receiving side.
     */
    public String receivingProvince;  // 收货省
    public String receivingCity;      // 收货市
    public String receivingCounty;
    public double receivingLat;    // 收货地纬度
    public double receivingLng;    // 收货地经度
    public String receivingAddress;    // 收货地址
    public String volumeUnit;  // 货量单位
    /**
     * Stored as an int, so the price holds whole units only, and a caller that casts a fraction
     * into it loses the fraction.
     */
    public int totalPrice;   // 总价
    public String remark;   // 备注
    /**
     * The transport fields are independent strings, and nothing here ties vehicleType,
     * vehicleLengthType or shipType to the value of transportType.
     */
    public String transportType; // 运输类型
    public String visibleStatus; // 可见状态
    public String vehicleType;   // 车辆类型
    public String vehicleLengthType;// 车长
    public String shipType;          // 船运方式

    public String getCargoName() {
        return cargoName;
    }

    public String getCargoSource() {
        return cargoSource;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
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

    public String getDeliveryEnd() {
        return deliveryEnd;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public String getDeliveryStart() {
        return deliveryStart;
    }

    public double getDevileryLat() {
        return devileryLat;
    }

    public double getDevileryLng() {
        return devileryLng;
    }

    public int getDistance() {
        return distance;
    }

    public int getFreightVolume() {
        return freightVolume;
    }

    public String getHandlingMode() {
        return handlingMode;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getReceivingCity() {
        return receivingCity;
    }

    public String getReceivingCounty() {
        return receivingCounty;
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

    public String getRemark() {
        return remark;
    }

    public String getShipType() {
        return shipType;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getTransportType() {
        return transportType;
    }

    public String getVehicleLengthType() {
        return vehicleLengthType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVisibleStatus() {
        return visibleStatus;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    /**
     * Each setter overwrites the previous value outright, so setting a field twice keeps only the
     * last value and passing null clears it.
     */
    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoSource(String cargoSource) {
        this.cargoSource = cargoSource;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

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

    public void setDeliveryEnd(String deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setDeliveryStart(String deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    /**
     * Takes a primitive double, so a caller holding a Double must unbox it, and a null Double
     * throws before this setter runs.
     */
    public void setDevileryLat(double devileryLat) {
        this.devileryLat = devileryLat;
    }

    public void setDevileryLng(double devileryLng) {
        this.devileryLng = devileryLng;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setFreightVolume(int freightVolume) {
        this.freightVolume = freightVolume;
    }

    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public void setReceivingCity(String receivingCity) {
        this.receivingCity = receivingCity;
    }

    public void setReceivingCounty(String receivingCounty) {
        this.receivingCounty = receivingCounty;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public void setVehicleLengthType(String vehicleLengthType) {
        this.vehicleLengthType = vehicleLengthType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVisibleStatus(String visibleStatus) {
        this.visibleStatus = visibleStatus;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }
}
