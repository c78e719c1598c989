// Stand-in for the AMap location SDK (com.amap.api:location), class com.amap.api.location.AMapLocationClient.
// No device: startLocation() reports, once and asynchronously on the main looper, the position set
// for this machine: the Java system property "amap.location", else the Android system property
// "debug.amap.location" (adb shell setprop debug.amap.location "lat,lng,province,city,district,address"),
// else Beijing (天安门). A value that does not parse is reported as a failed fix (error code 1).
// stopLocation() drops a report not yet delivered; onDestroy() also lets go of the listener.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_POSITION = "39.908692,116.397477,北京市,北京市,东城区,北京市东城区东长安街天安门";
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        final AMapLocation location = locate();
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String setting = System.getProperty("amap.location");
        if (setting == null || setting.isEmpty()) {
            try {
                setting = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, "debug.amap.location");
            } catch (Exception ignored) {
            }
        }
        if (setting == null || setting.isEmpty()) {
            setting = DEFAULT_POSITION;
        }
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = setting.split(",", 6);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(1);
            location.setErrorInfo("定位失败：本机位置设置无效 " + setting);
            return location;
        }
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress() && parts.length == 6) {
            location.setProvince(parts[2]);
            location.setCity(parts[3]);
            location.setDistrict(parts[4]);
            location.setAddress(parts[5]);
        }
        return location;
    }
}
