/*
 * Shows an AMap map and centres it on a single high-accuracy location fix. The fix is taken
 * without an address lookup and with mock locations disallowed. onCreate assigns aMap after
 * super.onCreate, once the bound MapView exists. initView builds the location client and starts
 * it. The location listener reads aMap only when a result arrives. On success the camera animates
 * to the fix at zoom 18, tilt 30 and bearing 0, and a flat, draggable marker with the
 * current-position icon is added. onDestroy forwards to the MapView and releases the location
 * client.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import com.amap.api.location.AMapLocation;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.jppt.cargo.R;

/**
 * @Description: <地图>
 */
public class MapActivity extends HLBaseActivity {
    @BindView(R.id.cargoMapMV)
    public MapView cargoMapMV;
    //定位sdk入口
    public AMapLocationClient locationClient;
    //定位sdk配置
    public AMapLocationClientOption locationOption = null;
    //地图对象
    public AMap aMap;

    @Override
    public void initView() {
        //初始化定位sdk
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //监听定位结果
        locationClient.setLocationListener(aMapLocation -> {
            // A null result is ignored silently. A non-success error code shows the "location
            // failed" toast instead of moving the camera.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    LatLng currentPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // The CameraPosition arguments are the target, zoom 18, tilt 30 degrees and
                    // bearing 0.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(currentPosition, 18, 30, 0));
                    aMap.animateCamera(cameraUpdate);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(currentPosition);
                    markerOptions.draggable(true);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_currnet_position)));
                    markerOptions.setFlat(true);
                    // Each successful result adds a new marker. Because setOnceLocation is true,
                    // one fix and one marker are expected.
                    aMap.addMarker(markerOptions);
                } else {
                    showToast("定位失败");
                }
            }
        });
        //设置定位为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //不获取地址
        locationOption.setNeedAddress(false);
        //不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //开启定位
        locationClient.startLocation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cargoMapMV must already be bound here, and getMap is called only after the MapView
        // receives onCreate.
        cargoMapMV.onCreate(savedInstanceState);
        aMap = cargoMapMV.getMap();
        // The drag callbacks are empty, so dragging the marker moves it on screen and nothing
        // more.
        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                //marker正在拖动的时候调用此方法

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                //此方法返回拖动结束后的marker，可获取拖拽事件结束后marker的位置信息
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                //marker开始拖动的时候调用此方法
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the MapView so it releases its map resources, and releases the
        // location client with its listener.
        if (cargoMapMV != null) cargoMapMV.onDestroy();
        if (locationClient != null) locationClient.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }
}
