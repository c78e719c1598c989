/*
 * Shows one waybill's carrier and its route on a map. It reads the platform source and the waybill
 * passed by start, fills in the carrier number and driver name, and shows the invoice and receipt
 * buttons according to the waybill status. onCreate puts start and end markers on the map.
 * initView then requests the track dots and draws them as a polyline from the delivery point. The
 * camera is zoomed to fit the delivery point, the receiving point and every dot. Each lifecycle
 * override forwards its event to the MapView, which needs these calls to render and release the
 * map.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.CargoApiManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.PhoneUtils;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jppt.cargo.ui.activity.CargoBaseActivity;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 承运详情
 */
public class CarrierDetailActivity extends CargoBaseActivity {
    @BindView(R2.id.mapview)
    public MapView mapview;
    @BindView(R2.id.tv_carrier_no)
    public TextView tvCarrierNo;
    @BindView(R2.id.tv_driver_name)
    public TextView tvDriverName;
    @BindView(R2.id.tv_check_invoice)
    public TextView tvCheckInvoice;
    @BindView(R2.id.tv_check_receipt)
    public TextView tvCheckReceipt;
    public Waybill waybill;
    public AMap aMap;
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    public double deliveryLng, deliveryLat, receivingLng, receivingLat;
    public List<LatLng> trackPoints;
    public PlatformSource platformSource;

    /**
     * Both objects travel as Serializable extras under the keys "source" and "waybill", the same
     * keys initView reads back.
     */
    public static void start(Context context, PlatformSource platformSource, Waybill waybill) {
        Intent intent = new Intent(context, CarrierDetailActivity.class);
        intent.putExtra("source", platformSource);
        intent.putExtra("waybill", waybill);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrier_detail;
    }

    @Override
    public void initView() {
        // Neither extra is checked for null, so starting this screen without start, or with a
        // missing extra, fails on the first getter below.
        platformSource = (PlatformSource) getIntent().getSerializableExtra("source");
        waybill = (Waybill) getIntent().getSerializableExtra("waybill");
        // trackPoints starts empty; the delivery point is only added once the track request
        // succeeds.
        trackPoints=new ArrayList<>();
        deliveryLng = platformSource.getDeliveryLng();
        deliveryLat = platformSource.getDeliveryLat();
        receivingLng = platformSource.getReceivingLng();
        receivingLat = platformSource.getReceivingLat();
        tvCarrierNo.setText(waybill.getCarrierNo());
        tvDriverName.setText(waybill.getCarrierMemberName());
        // 根据运单状态控制查看按钮的显示
        switch (waybill.getWaybillStatus()) {
            case "30":
                tvCheckReceipt.setVisibility(View.GONE);
                tvCheckInvoice.setVisibility(View.VISIBLE);
                break;
            case "99":
                tvCheckInvoice.setVisibility(View.VISIBLE);
                tvCheckReceipt.setVisibility(View.VISIBLE);
                break;
            case "00":
            case "A":
            default:
                tvCheckInvoice.setVisibility(View.GONE);
                tvCheckReceipt.setVisibility(View.GONE);
                break;
        }

        // The bounds always cover both endpoints, so even with no track dots the camera frames the
        // whole route.
        boundsBuilder.include(new LatLng(deliveryLat, deliveryLng));
        boundsBuilder.include(new LatLng(receivingLat, receivingLng));
        HashMap<String, Object> map = new HashMap<>();
        // needCount is false, and the waybill id and carrier number pick out this waybill's dots
        // from pageTrackDots.
        map.put("needCount", false);
        map.put("waybillId", waybill.getId());
        map.put("carrierNo", waybill.getCarrierNo());
        // The progress bar is stopped first thing in the response callback; request errors go to
        // handleNetworkError instead.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(CargoApiManager.getService()
                .pageTrackDots(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        // The line starts at the delivery point and then follows the dots in list
                        // order. The receiving point is not appended, so the line ends at the last
                        // dot. With an empty list the polyline holds a single point.
                        trackPoints.add(new LatLng(deliveryLat, deliveryLng));
                        for (int i = 0; i < response.getData().getList().size(); i++) {
                            trackPoints.add(new LatLng(response.getData().getList().get(i).getLat(), response.getData().getList().get(i).getLng()));
                            //位置缩放
                            boundsBuilder.include(new LatLng(response.getData().getList().get(i).getLat(), response.getData().getList().get(i).getLng()));
                        }

                        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                                .addAll(trackPoints)
                                .width(20));
                        // Fully opaque blue: alpha 255, red 0, green 145, blue 255.
                        polyline.setColor(Color.argb(255, 0, 145, 255));
                        // aMap was set in onCreate. The 11 is the padding in pixels kept around
                        // the bounds.
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 11));
                    } else showToast(response.getErrorMessage());
                }, this::handleNetworkError));
    }

    /**
     * All three ids route to this one method, so the view id decides the action.
     */
    @OnClick({R2.id.iv_call, R2.id.tv_check_invoice, R2.id.tv_check_receipt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_call) {
            // Dials the carrier member's phone number taken from the waybill.
            PhoneUtils.dial(waybill.getCarrierMemberTel());
        } else if (id == R.id.tv_check_invoice) {
            CargoInvoiceActivity.start(mContext, waybill, platformSource);
        } else if (id == R.id.tv_check_receipt) {
            CargoReceiptActivity.start(mContext, waybill, platformSource);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate before getMap is used, and mapview must already be bound
        // at this point.
        mapview.onCreate(savedInstanceState);
        // The null check keeps the markers from being added a second time if aMap is already set.
        if (aMap == null) {
            aMap = mapview.getMap();
            // The markers read the coordinate fields, so these must be filled before this line;
            // unset fields are 0.0 and would put both markers at (0, 0).
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(deliveryLat, deliveryLng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_start)));
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(receivingLat, receivingLng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_end)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards against mapview having been cleared before destruction.
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Forwarding pause and resume keeps the map's rendering in step with the activity.
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same bundle it later receives in onCreate.
        mapview.onSaveInstanceState(outState);
    }
}
