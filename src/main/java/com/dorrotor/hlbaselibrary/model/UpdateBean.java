/*
 * Version info shown by AppUpDateDialog; it is Serializable because it travels in the dialog's
 * argument Bundle, and downloadUrl is opened with ACTION_VIEW.
 */
package com.dorrotor.hlbaselibrary.model;

import java.io.Serializable;

/**
 * 新版本信息
 */
public class UpdateBean implements Serializable {

    public String versionName;
    public String content;
    public String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
