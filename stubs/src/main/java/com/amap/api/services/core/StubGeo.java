// Part of the stand-in for the AMap search SDK (com.amap.api:search); no SDK counterpart. The
// "server" arithmetic the stand-in searches share: an address text gives a point (its first two
// characters, the province, pick a region inside China, the whole text an offset of up to ±0.5°
// in it), a point gives an address text, and two points a great-circle distance.
package com.amap.api.services.core;

import java.util.Locale;

public final class StubGeo {
    private StubGeo() {
    }

    private static double hashFraction(String text, int salt) {
        int h = (text + "#" + salt).hashCode();
        return (h & 0x7fffffff) / (double) Integer.MAX_VALUE;
    }

    public static LatLonPoint pointOf(String address) {
        String text = address == null ? "" : address.trim();
        String region = text.length() > 2 ? text.substring(0, 2) : text;
        // The region term spans 22.5 to 40.5 and the text term -0.5 to 0.5, so latitude lands in
        // 22 to 41; longitude likewise in 99.5 to 122.5.
        double lat = 22.5 + 18 * hashFraction(region, 1) + (hashFraction(text, 2) - 0.5);
        double lng = 100 + 22 * hashFraction(region, 3) + (hashFraction(text, 4) - 0.5);
        return new LatLonPoint(Math.round(lat * 1e6) / 1e6, Math.round(lng * 1e6) / 1e6);
    }

    public static String addressOf(LatLonPoint point) {
        return String.format(Locale.CHINA, "北纬%.5f 东经%.5f", point.getLatitude(), point.getLongitude());
    }

    public static float distance(LatLonPoint from, LatLonPoint to) {
        double dLat = Math.toRadians(to.getLatitude() - from.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(to.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
