/*
 * Region entry; both fields are set through the constructor and are public, so they are read
 * through the getters or directly.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * 行政区：code 编码，name 名称
 */
public class AddressBean {

    public String code;
    public String name;

    public AddressBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
