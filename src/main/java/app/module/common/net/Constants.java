/*
 * Web page base address, fixed to the compiled-in backend default.
 */
package app.module.common.net;

import app.core.base.constant.ApiConstants;

public class Constants {

    // Static pages are served by the backend.
    public static final String WEB_URL = ApiConstants.BASE_URL;
}
