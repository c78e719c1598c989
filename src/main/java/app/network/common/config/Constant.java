/*
 * Shared constants: the ad image location, taken from the library's path constants, and key names
 * for the "common" store.
 */
package app.network.common.config;

import com.dorrotor.hlbaselibrary.constant.PathConstants;

public class Constant {

    // The splash reads the ad image where AdImageTarget writes it.
    public static final String AD_IMAGE_PATH = PathConstants.AD_IMAGE_PATH;

    /**
     * Key names used with MMKVHelper.
     */
    public static class Key {

        // Boolean in MMKVHelper "common", set once the guide has been shown.
        public static final String GUIDE_SHOWN = "guide_shown";
    }
}
