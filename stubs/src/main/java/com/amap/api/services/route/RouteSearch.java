// Stand-in for the AMap search SDK (com.amap.api:search), class com.amap.api.services.route.RouteSearch
// (truck route only). No server: one path whose distance in metres is the great-circle (haversine)
// length from the start through the passed-by points to the end, posted on the main looper with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubGeo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private OnTruckRouteSearchListener truckListener;

    public interface OnTruckRouteSearchListener {
        void onTruckRouteSearched(TruckRouteRestult truckRouteRestult, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class TruckRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final int truckSize;

        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.truckSize = truckSize;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public int getTruckSize() {
            return truckSize;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        truckListener = listener;
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            points.addAll(query.getPassedByPoints());
        }
        points.add(query.getFromAndTo().getTo());
        float distance = 0;
        // Legs are straight great-circle lines, and the query's mode and truckSize are never read,
        // whereas the SDK plans a road route using the chosen strategy and the truck's size.
        for (int i = 1; i < points.size(); i++) {
            distance += StubGeo.distance(points.get(i - 1), points.get(i));
        }
        TruckPath path = new TruckPath();
        path.setDistance(distance);
        final TruckRouteRestult result = new TruckRouteRestult();
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        result.setPaths(Collections.singletonList(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (truckListener != null) {
                truckListener.onTruckRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
