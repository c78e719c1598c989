/*
 * ID card data shared by the individual and company requests; it is Serializable so the request
 * that holds it can be passed between screens.
 */
package com.dorrotor.hlbaselibrary.certification.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * 身份证信息，faceVerifiedGidList 是人脸核验通过的照片 id
 */
public class IdCardInfo implements Serializable {

    public String idNo;
    public String name;
    public List<String> faceVerifiedGidList;

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes show in the
     * request.
     */
    public void setFaceVerifiedGidList(List<String> faceVerifiedGidList) {
        this.faceVerifiedGidList = faceVerifiedGidList;
    }
}
