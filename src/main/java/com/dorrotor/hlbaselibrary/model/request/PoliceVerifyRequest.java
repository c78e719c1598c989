/*
 * Request body for the ID comparison; the constructor takes idNo, fileId, personName in that
 * order, so a name and an ID string can be swapped without any compile error.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 人脸与公安库比对请求，fileId 是上传的人脸照片
 */
public class PoliceVerifyRequest {

    public String idNo;
    public String fileId;
    public String personName;

    public PoliceVerifyRequest(String idNo, String fileId, String personName) {
        this.idNo = idNo;
        this.fileId = fileId;
        this.personName = personName;
    }
}
