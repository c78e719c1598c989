/*
 * Result of a region pick: three AddressBean levels, each with a code and a name. It is built
 * either from picked regions or from plain names, and can be joined into one display string.
 */
package com.dorrotor.hlbaselibrary.address.model;

import com.dorrotor.hlbaselibrary.model.result.AddressBean;

/**
 * 省市县选择结果
 */
public class Address {

    public AddressBean province;
    public AddressBean city;
    public AddressBean county;

    /**
     * Names only; the codes stay empty.
     */
    public Address(String province, String city, String county) {
        // Delegates to the other constructor so both end with the same three fields set.
        this(new AddressBean("", province), new AddressBean("", city), new AddressBean("", county));
    }

    /**
     * Keeps the given beans as they are, nulls included; getShowAddress copes with null levels.
     */
    public Address(AddressBean province, AddressBean city, AddressBean county) {
        this.province = province;
        this.city = city;
        this.county = county;
    }

    public AddressBean getProvince() {
        return province;
    }

    public AddressBean getCity() {
        return city;
    }

    public AddressBean getCounty() {
        return county;
    }

    /**
     * The names joined, e.g. "江苏省南京市"; empty parts are left out.
     */
    public String getShowAddress() {
        // A null level or a null name is skipped, and an empty name adds nothing, so a city-only
        // pick shows as just the province and the city.
        StringBuilder builder = new StringBuilder();
        for (AddressBean bean : new AddressBean[]{province, city, county}) {
            if (bean != null && bean.getName() != null) {
                builder.append(bean.getName());
            }
        }
        return builder.toString();
    }
}
