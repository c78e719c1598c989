/*
 * Holds the compiled-in backend address used when no base_url is stored.
 */
package app.core.base.constant;

public class ApiConstants {

    // Default backend; the setting MMKVHelper "common"/"base_url" overrides it for requests.
    public static final String BASE_URL = "http://127.0.0.1:18631/";
}
