// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), class com.amap.api.maps.model.Polyline.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final Runnable redraw;
    private final List<LatLng> points;
    private final float width;
    private int color;

    public Polyline(Runnable redraw, PolylineOptions options) {
        this.redraw = redraw;
        this.points = options.getPoints();
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        redraw.run();
    }
}
