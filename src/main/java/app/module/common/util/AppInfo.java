/*
 * Fixed identifiers that tell the backend which app is calling.
 */
package app.module.common.util;

/**
 * Identifies this app to the backend (ads, update check).
 */
public class AppInfo {

    public static String getApp() {
        return "cargo";
    }

    public static String getAppType() {
        return "cargo";
    }
}
