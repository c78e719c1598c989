// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.route.TruckPath.
package com.amap.api.services.route;

public class TruckPath {
    private float distance;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
