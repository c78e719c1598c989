// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), class com.amap.api.maps.CameraUpdate
// (computes the new camera from the current one and the map's size in pixels).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (position != null) {
            return position;
        }
        if (target != null) {
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        }
        if (bounds == null || bounds.southwest == null) {
            return current;
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        double pixels = Math.max(1, Math.min(width, height) - 2 * padding);
        // Fits the larger degree span into the shorter side on a flat grid, not AMap's Mercator
        // projection, so the zoom can differ from the real map's.
        float fit = span <= 0 ? MapView.MAX_ZOOM
                : (float) (Math.log(pixels * 360 / (256 * density * span)) / Math.log(2));
        return new CameraPosition(center, Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, fit)), 0, 0);
    }
}
