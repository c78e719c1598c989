/*
 * Holds one saved address as a serializable value object: a contact person with ID card number and
 * phone, coordinates, a free-text address, the creation time and region names. Region names come
 * in two sets, the plain province, city and county and their twins with a trailing underscore, and
 * separate accessors keep the two sets independent.
 */
package com.dorrotor.jppt.cargo.model.result;

import java.io.Serializable;

public class CargoAddress implements Serializable {

    public Long id;
    public String contacts;    // 联系人姓名
    public String contactsIdCard;   // 联系人身份证号
    public Double lat;
    public Double lng;
    public String address;
    /**
     * Both creation values are plain strings, and nothing here converts one into the other or
     * checks that they agree.
     */
    public String createdTime;
    public String createdTimeStamp;
    public String contactsTel;
    public String province;
    public String city;
    public String county;

    /**
     * These three start as empty strings and so read as "" until set, while the plain province,
     * city and county have no initializer and start null.
     */
    public String province_ = "";
    public String city_="";
    public String county_ = "";


    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCity_() {
        return city_;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsIdCard() {
        return contactsIdCard;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_() {
        return county_;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    /**
     * Unboxes the Long id, so it throws NullPointerException while id is still null, and an id
     * must be set before this is called.
     */
    public long getId() {
        return id;
    }

    /**
     * getLat and getLng also unbox, and each throws while its coordinate is null.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_() {
        return province_;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_(String city_) {
        this.city_ = city_;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsIdCard(String contactsIdCard) {
        this.contactsIdCard = contactsIdCard;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_(String county_) {
        this.county_ = county_;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatedTimeStamp(String createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }

    /**
     * Takes a primitive and autoboxes it into the Long field, so this setter can never store null;
     * only a direct assignment to the field can.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_(String province_) {
        this.province_ = province_;
    }
}
