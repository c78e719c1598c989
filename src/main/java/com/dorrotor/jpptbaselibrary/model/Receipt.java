/*
 * Carries the 回单 volume and the photo and waybill picture URLs as public fields with getters.
 * Unlike Invoice it has no file-id strings, only the URL lists.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

/**
 * 回单 of a waybill.
 */
public class Receipt {

    public double rFreightVolume;
    public List<String> photoFileUrl;
    public List<String> waybillFileUrl;

    public double getrFreightVolume() {
        return rFreightVolume;
    }

    public List<String> getPhotoFileUrl() {
        return photoFileUrl;
    }

    public List<String> getWaybillFileUrl() {
        return waybillFileUrl;
    }
}
