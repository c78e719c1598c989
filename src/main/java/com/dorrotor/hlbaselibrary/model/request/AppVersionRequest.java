/*
 * Version check request body that pairs an app type with the current version name, both stored as
 * given.
 */
package com.dorrotor.hlbaselibrary.model.request;

/**
 * 版本检查请求
 */
public class AppVersionRequest {

    public String appType;
    public String versionName;

    public AppVersionRequest(String appType, String versionName) {
        this.appType = appType;
        this.versionName = versionName;
    }
}
