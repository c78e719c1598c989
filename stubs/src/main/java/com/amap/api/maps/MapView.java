// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), class com.amap.api.maps.MapView: a plain
// FrameLayout that draws the AMap's polylines, markers and my-location dot on a blank ground
// (equirectangular projection around the camera target) and reports taps on markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Only this plain colour is drawn as ground, where the AMap MapView draws map tiles.
        setBackgroundColor(Color.rgb(242, 239, 233));
    }

    /**
     * Empty in this stub, as are the other lifecycle methods, unlike the AMap MapView, which needs
     * them forwarded from the host to run its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * Ignores the camera's tilt and bearing, which the AMap map applies when it places overlays.
     */
    private float[] toScreen(LatLng latLng) {
        float pixelsPerDegree = (float) (256 * getResources().getDisplayMetrics().density
                * Math.pow(2, map.getCameraPosition().zoom) / 360);
        LatLng target = map.getCameraPosition().target;
        return new float[]{
                getWidth() / 2f + (float) (latLng.longitude - target.longitude) * pixelsPerDegree,
                getHeight() / 2f - (float) (latLng.latitude - target.latitude) * pixelsPerDegree};
    }

    private Drawable icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return new BitmapDrawable(getResources(), descriptor.getBitmap());
        }
        if (descriptor.getResourceId() == 0) {
            return null;
        }
        Drawable drawable = icons.get(descriptor.getResourceId());
        if (drawable == null) {
            drawable = getContext().getDrawable(descriptor.getResourceId());
            icons.put(descriptor.getResourceId(), drawable);
        }
        return drawable;
    }

    // Marker image rectangle, anchored at its bottom centre: left, top, right, bottom.
    private float[] markerRect(Marker marker, Drawable drawable) {
        float[] p = toScreen(marker.getPosition());
        float size = 24 * getResources().getDisplayMetrics().density;
        float w = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
        float h = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
        return new float[]{p[0] - w / 2, p[1] - h, p[0] + w / 2, p[1]};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : map.polylines) {
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = toScreen(points.get(i - 1));
                float[] b = toScreen(points.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        for (Marker marker : map.markers) {
            Drawable drawable = icon(marker.getIcon());
            float[] r = markerRect(marker, drawable);
            if (drawable != null) {
                drawable.setBounds((int) r[0], (int) r[1], (int) r[2], (int) r[3]);
                drawable.draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle((r[0] + r[2]) / 2, (r[1] + r[3]) / 2, (r[2] - r[0]) / 3, paint);
            }
        }
        if (map.myLocation != null) {
            float[] p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            float radius = 20 * getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(map.myLocationStyle.getStrokeWidth());
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0, 145, 255));
            canvas.drawCircle(p[0], p[1], radius / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map != null && map.onMarkerClickListener != null) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                float[] r = markerRect(marker, icon(marker.getIcon()));
                if (event.getX() >= r[0] && event.getX() <= r[2] && event.getY() >= r[1] && event.getY() <= r[3]) {
                    map.onMarkerClickListener.onMarkerClick(marker);
                    break;
                }
            }
            performClick();
        }
        return true;
    }
}
