/*
 * Request body for company certification; it is Serializable so it can ride in an Intent or a
 * Bundle.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import java.io.Serializable;

/**
 * 企业认证请求，bizIdCardInfo 是法人身份证信息
 */
public class CompanyCertificationRequest implements Serializable {

    public IdCardInfo bizIdCardInfo;

    public IdCardInfo getBizIdCardInfo() {
        return bizIdCardInfo;
    }
}
