// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.route.TruckRouteRestult
// (the SDK's own spelling).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TruckRouteRestult {
    private List<TruckPath> paths;
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    public List<TruckPath> getPaths() {
        return paths;
    }

    public void setPaths(List<TruckPath> paths) {
        this.paths = paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(LatLonPoint startPos) {
        this.startPos = startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(LatLonPoint targetPos) {
        this.targetPos = targetPos;
    }
}
