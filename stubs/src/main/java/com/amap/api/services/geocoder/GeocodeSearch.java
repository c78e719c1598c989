// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.geocoder.GeocodeSearch.
// No server: the point of an address comes from its text and the address of a point from its
// coordinates (StubGeo); the answer is posted to the listener on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StubGeo;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> addresses = new ArrayList<>();
        if (!TextUtils.isEmpty(query.getLocationName()) && !query.getLocationName().trim().isEmpty()) {
            GeocodeAddress address = new GeocodeAddress();
            address.setFormatAddress(query.getLocationName().trim());
            address.setLatLonPoint(StubGeo.pointOf(query.getLocationName()));
            addresses.add(address);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(query, addresses), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = new RegeocodeAddress();
        // The query's radius and latLonType are ignored here, so any point gets its coordinates as
        // text, while the SDK looks up a real address around the point in the given coordinate
        // system.
        address.setFormatAddress(StubGeo.addressOf(query.getPoint()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
