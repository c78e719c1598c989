/*
 * Ad data from the backend, of which only the picture URL is read.
 */
package com.dorrotor.hlbaselibrary.model.result;

/**
 * 广告
 */
public class ActivityResult {

    public String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }
}
