// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), class com.amap.api.maps.model.Marker
// (remove() takes it out of the list of the AMap that added it).
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final Runnable redraw;
    private LatLng position;
    private final BitmapDescriptor icon;
    private Object object;

    public Marker(List<Marker> owner, Runnable redraw, MarkerOptions options) {
        this.owner = owner;
        this.redraw = redraw;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        redraw.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }
}
