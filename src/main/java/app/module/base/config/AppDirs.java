/*
 * Paths of the app's private folders; temp sits inside the root.
 */
package app.module.base.config;

import com.blankj.utilcode.util.Utils;

/**
 * The app's own folders under its files dir.
 */
public class AppDirs {

    /**
     * Computed once when the class loads, so the Utils application context must already be
     * available at that point.
     */
    public static final String ROOT_DIR = Utils.getApp().getFilesDir().getPath() + "/jppt";
    public static final String TEMP_DIR = ROOT_DIR + "/temp";
}
