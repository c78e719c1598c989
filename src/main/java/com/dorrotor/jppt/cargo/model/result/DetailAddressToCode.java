/*
 * Carries one address with its coordinates and two independent sets of region names, plain and
 * with a trailing underscore, through plain fields and accessors that do no conversion.
 */
package com.dorrotor.jppt.cargo.model.result;

import java.io.Serializable;

public class DetailAddressToCode implements Serializable {

    /**
     * Unlike CargoAddress, the coordinates stay boxed in both getters and setters, so null passes
     * through and callers must check for it before unboxing.
     */
    public Double lat;
    public Double lng;
    public String address;
    public String province;
    public String city;
    public String county;
    /**
     * Unlike CargoAddress, these underscore fields have no initializer and start null.
     */
    public String province_;
    public String city_;
    public String county_;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCity_() {
        return city_;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_() {
        return county_;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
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

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_(String county_) {
        this.county_ = county_;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_(String province_) {
        this.province_ = province_;
    }
}
