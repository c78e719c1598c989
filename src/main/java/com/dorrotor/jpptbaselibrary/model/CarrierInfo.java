/*
 * Same four carrier fields as Carrier, read through getters; unlike Carrier it is not
 * Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.dorrotor.jpptbaselibrary.model;

/**
 * 承运人 offered for 兜底 transport; userId identifies it.
 */
public class CarrierInfo {

    public String userId;
    public String realname;
    public String vehicleNum;
    public String phone;

    public String getUserId() {
        return userId;
    }

    public String getRealname() {
        return realname;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getPhone() {
        return phone;
    }
}
