/*
 * Holds the 装货单据 data of a waybill in public fields with getters only, so the fields are written
 * directly. Each URL getter returns the list object held in the field, not a copy. rFreightVolume
 * is a number kept apart from the file data.
 */
package com.dorrotor.jpptbaselibrary.model;

import java.util.List;

/**
 * 装货单据 of a waybill. File ids come as one comma-separated string, URLs as a list in the same order.
 */
public class Invoice {

    public double rFreightVolume;
    /**
     * One string covers every photo id; a given id lines up with the URL at the same index in
     * photoFileUrl.
     */
    public String photoFileId;
    public String waybillFileId;
    public List<String> photoFileUrl;
    public List<String> waybillFileUrl;

    public double getrFreightVolume() {
        return rFreightVolume;
    }

    public String getPhotoFileId() {
        return photoFileId;
    }

    public String getWaybillFileId() {
        return waybillFileId;
    }

    public List<String> getPhotoFileUrl() {
        return photoFileUrl;
    }

    public List<String> getWaybillFileUrl() {
        return waybillFileUrl;
    }
}
