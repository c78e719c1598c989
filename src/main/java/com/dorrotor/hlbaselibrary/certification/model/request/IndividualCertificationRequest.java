/*
 * Wraps one IdCardInfo; it is Serializable so DriverCertificationActivity can pass it as the
 * "data" extra.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import java.io.Serializable;

/**
 * 个人实名认证请求
 */
public class IndividualCertificationRequest implements Serializable {

    public IdCardInfo idCardInfo;

    public IdCardInfo getIdCardInfo() {
        return idCardInfo;
    }
}
