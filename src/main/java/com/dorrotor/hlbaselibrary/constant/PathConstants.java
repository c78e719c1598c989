/*
 * Fixed file paths in the app's private files directory; each is resolved once when the class
 * loads, so Utils must already hold the app at that point.
 */
package com.dorrotor.hlbaselibrary.constant;

import com.blankj.utilcode.util.Utils;

public class PathConstants {

    // Picture of the cached ad (MMKVHelper "common"/"ad").
    public static final String AD_IMAGE_PATH = Utils.getApp().getFilesDir().getPath() + "/ad/ad_image.jpg";
}
