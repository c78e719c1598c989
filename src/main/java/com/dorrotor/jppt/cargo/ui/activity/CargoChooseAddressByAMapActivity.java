/*
 * Lets the user pick an address on an AMap map. A one-shot location fix centres the map, and each
 * edit of the search box asks the AMap input-tips service for suggestions near that fix. The
 * results fill a list and also appear as markers on the map. Tapping a row or a result marker
 * stores that suggestion in selectedTip and shows it in the bottom card. Submitting sends the
 * suggestion's district plus address to the cargo API for an area code and returns the completed
 * result to the caller with RESULT_OK.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.CargoApiManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.jppt.cargo.model.result.DetailAddressToCode;
import com.dorrotor.jppt.cargo.ui.adapter.CargoAMapSearchListAdapter;
import com.dorrotor.jppt.cargo.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the map's location source, the location client's listener, the
 * marker listener, the text watcher and the tips listener. So latitude, longitude, tips and
 * selectedTip are shared fields that these callbacks write and read, not values passed between
 * them.
 */
public class CargoChooseAddressByAMapActivity extends CargoBaseActivity implements
        AMap.OnMarkerClickListener,
        LocationSource, AMapLocationListener, AMap.OnCameraChangeListener,
        TextWatcher, Inputtips.InputtipsListener {
    /**
     * Alpha 180 of 255 makes the ring about 70% opaque, while the fill below uses alpha 10 (about
     * 4%), so the map stays readable under the accuracy circle.
     */
    public static final int strokeColor = Color.argb(180, 3, 145, 255);// 定位精度圈的边框颜色
    public static final int fillColor = Color.argb(10, 0, 0, 180);// 定位精度圈的填充颜色
    @BindView(R.id.mapview)
    public MapView mapview;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.autoCompleteTextView)
    public AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    @BindView(R.id.iv_det)
    public ImageView ivDet;
    @BindView(R.id.vertical)
    public View divider;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.cv_bottom)
    public CardView cvBottom;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_detail_address)
    public TextView tvDetailAddress;
    /**
     * 即时搜索数据源
     */
    public List<Tip> tips;
    /**
     * RecyclerView适配器
     */
    public CargoAMapSearchListAdapter searchAdapter;
    /**
     * 定位回调
     */
    public LocationSource.OnLocationChangedListener locationChangedListener;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * 坐标相关
     */
    public double latitude;
    /**
     * Holds the last successful fix, with both values at 0.0 until onLocationChanged first
     * succeeds; the tips query and the locate button read these.
     */
    public double longitude;
    /**
     * 地图相关
     */
    public AMap aMap;

    /**
     * Set by a list-row tap or a marker tap. It always has a point, because only tips with a point
     * enter the list and only list tips become markers; submit relies on this when it calls
     * getPoint().
     */
    public Tip selectedTip;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.cargo_activity_choose_address_by_amap;
    }

    /**
     * Wires the search box and the result list; it only touches views, so the bound fields must be
     * set before it runs.
     */
    @Override
    public void initView() {
        autoCompleteTextView.addTextChangedListener(this);
        // Focus switches the bar between two modes. While focused, the card hides, the list shows
        // and the label reads 搜索. On blur, the list hides, the label becomes 取消, and the label and
        // divider stay only if text remains. onViewClicked tells the modes apart by this label.
        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    cvBottom.setVisibility(View.GONE);
                    tvStatus.setText("搜索");
                    ivStatus.setImageResource(R.drawable.cargo_ic_search_back);
                    tvStatus.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("取消");
                    recyclerView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(autoCompleteTextView.getText().toString())) {
                        divider.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.GONE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.VISIBLE);
                    }
                    ivStatus.setImageResource(R.drawable.cargo_ic_search);
                }
            }
        });
        // onGetInputtips clears and refills this list in place and then notifies the adapter, so
        // the field must keep pointing at the list handed over here.
        tips = new ArrayList<Tip>();
        searchAdapter = new CargoAMapSearchListAdapter(tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Focusability is switched off before clearFocus so the box does not take focus
                // straight back, and the blur branch then hides the list. Clicking the box in
                // onViewClicked turns focusability on again.
                autoCompleteTextView.setFocusable(false);
                autoCompleteTextView.clearFocus();
                KeyboardUtils.hideSoftInput(mActivity);
                // position indexes tips directly, because the adapter was built on that same list.
                selectedTip = tips.get(position);
                showSelectedTip();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapview must already be bound when super.onCreate returns, and the map's own onCreate
        // has to run before getMap() below.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
        // setLocationSource(this) comes before setMyLocationEnabled(true), so enabling my-location
        // makes the map call activate() here and start locating.
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.setOnCameraChangeListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client, as the map does when my-location is turned off.
        deactivate();
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to it; onPause and onSaveInstanceState
        // below do the same.
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    /**
     * 地图定位相关
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Needs both a success code and a live listener. A fix that arrives after deactivate() has
        // cleared the listener also goes to the logging branch.
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && locationChangedListener != null) {
            //定位成功回调信息，设置相关消息
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.strokeColor(strokeColor);// 设置圆形的边框颜色
            myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
            myLocationStyle.radiusFillColor(fillColor);
            aMap.setMyLocationStyle(myLocationStyle);
            locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            // The camera moves to the fix at zoom 11; a failed fix leaves it where it is.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), 11));
        } else {
            LogUtils.d("定位失败" + amapLocation.getErrorCode() + "\n" + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built and started only when none
        // exists. deactivate() nulls the client, so the next activate() starts a fresh one.
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mContext);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // In one-shot mode there is a single fix per start, so the map recentres once rather
            // than following the user; the locate button reuses that stored fix.
            locationOption.setOnceLocation(true);//设置为单次定位
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            // The client is stopped before it is destroyed. The null check lets the activity's
            // onDestroy call this even after the map has already deactivated.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only search-result markers carry a Tip, so the location dot and other markers are
        // ignored. Returning false keeps the map's default marker handling.
        if (marker.getObject() instanceof Tip) {
            selectedTip = (Tip) marker.getObject();
            showSelectedTip();
        }
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * 即时输入搜索相关
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every change, including clearing to empty, sends a new asynchronous request. The delete
        // icon follows the trimmed text, so typing "  " leaves it hidden.
        String newText = charSequence.toString().trim();
        ivDet.setVisibility(TextUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
        InputtipsQuery inputquery = new InputtipsQuery(newText, "");
        // Results are biased toward the stored fix, which is 0.0, 0.0 before the first one
        // succeeds.
        inputquery.setLocation(new LatLonPoint(latitude, longitude));
        Inputtips inputTips = new Inputtips(CargoChooseAddressByAMapActivity.this, inputquery);

        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // The card and list are cleared before the code is checked, so a failed request still
        // removes the previous results.
        cvBottom.setVisibility(View.GONE);
        tips.clear();
        searchAdapter.notifyDataSetChanged();
        // Any code other than CODE_AMAP_SUCCESS leaves the list empty.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            for (int i = 0; i < list.size(); i++) {
                Tip tip = list.get(i);
                // Tips without a point are dropped, because the marker loop below and submit call
                // getPoint() without checking.
                if (tip.getPoint() != null) {
                    tips.add(tip);
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
        // Old result markers are removed first, so the markers match the list just built.
        clearTipMarkers();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < tips.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.cargo_ic_map_marker))
                    .position(new LatLng(tips.get(i).getPoint().getLatitude(), tips.get(i).getPoint().getLongitude()));

            // The attached Tip is how clearTipMarkers and onMarkerClick recognise result markers.
            aMap.addMarker(markerOption).setObject(tips.get(i));
            builder.include(new LatLng(tips.get(i).getPoint().getLatitude(), tips.get(i).getPoint().getLongitude()));
        }
        // Fits all result points, with the second argument as padding in pixels. With no point
        // there are no bounds, and the camera stays where it is.
        if (!tips.isEmpty()) aMap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(builder.build(), 11));
    }

    /**
     * 清除所有搜索结果图标
     */
    public final void clearTipMarkers() {
        // Removes each marker from getMapScreenMarkers whose object is a Tip and leaves the
        // others; invalidate then asks the view to redraw.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker marker = mapScreenMarkers.get(i);
            if (marker.getObject() instanceof Tip) {
                marker.remove();
            }
        }
        mapview.invalidate();
    }

    public final void showSelectedTip() {
        // Does nothing until a tip is chosen. For a district "D" and address "A", the detail line
        // reads "DA"; submit sends this same concatenation.
        if (selectedTip != null) {
            cvBottom.setVisibility(View.VISIBLE);
            tvAddress.setText(selectedTip.getName());
            tvDetailAddress.setText(selectedTip.getDistrict() + selectedTip.getAddress());
        }
    }

    @OnClick({R.id.iv_status, R.id.iv_det, R.id.tv_status, R.id.tv_submit, R.id.iv_location, R.id.cv_bottom,R.id.autoCompleteTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Restores the focusability removed when a row was tapped, then takes focus so the
            // focus listener shows the list again.
            case R.id.autoCompleteTextView:
                autoCompleteTextView.setFocusable(true);
                autoCompleteTextView.setFocusableInTouchMode(true);
                autoCompleteTextView.requestFocus();
                break;
            case R.id.iv_status:
                // Setting empty text fires onTextChanged, which hides the delete icon and sends a
                // query for the empty keyword. Blurring with empty text then hides the label and
                // divider.
                autoCompleteTextView.setText("");
                autoCompleteTextView.clearFocus();
                KeyboardUtils.hideSoftInput(mActivity);
                break;
            case R.id.iv_det:
                autoCompleteTextView.setText("");
                break;
            case R.id.tv_status:
                // The label reads 搜索 only while focused, so this branch just closes the keyboard
                // and keeps the text and results. Otherwise the label acts as cancel and clears
                // the text, the bar and the result markers.
                if ("搜索".equals(tvStatus.getText().toString())) {
                    autoCompleteTextView.clearFocus();
                    KeyboardUtils.hideSoftInput(mActivity);
                } else {
                    autoCompleteTextView.setText("");
                    autoCompleteTextView.clearFocus();
                    divider.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.GONE);
                    ivStatus.setImageResource(R.drawable.cargo_ic_search);
                    KeyboardUtils.hideSoftInput(mActivity);
                    clearTipMarkers();
                }

                break;
            case R.id.cv_bottom:
                break;
            case R.id.iv_location:
                // Recentres on the stored fix at the same zoom 11 used when the fix arrived.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(latitude, longitude), 11));
                break;
            case R.id.tv_submit:
                if (selectedTip != null) {
                    ProgressDialogManager.startProgressBar(mContext);
                    // The request runs on an io thread and is handled on the main thread. The
                    // subscription is added to rxDisposable, and errors go to handleNetworkError.
                    rxDisposable.add(CargoApiManager.getService().getAreaCode(selectedTip.getDistrict() + selectedTip.getAddress())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(detailAddressToCodeCommonResponse -> {
                                ProgressDialogManager.stopProgressBar();
                                // The server message is shown whether or not the call succeeded.
                                // The screen closes only when the code is success and data is
                                // present.
                                showToast(detailAddressToCodeCommonResponse.getErrorMessage());
                                if (detailAddressToCodeCommonResponse.codeSuccess() && detailAddressToCodeCommonResponse.getData() != null) {
                                    DetailAddressToCode data = detailAddressToCodeCommonResponse.getData();
                                    // The server result is completed with the tip's address
                                    // (without district) and its coordinates, then returned under
                                    // the extra key "data".
                                    data.setAddress(selectedTip.getAddress());
                                    data.setLat(selectedTip.getPoint().getLatitude());
                                    data.setLng(selectedTip.getPoint().getLongitude());
                                    Intent intent = new Intent();
                                    intent.putExtra("data", data);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, this::handleNetworkError));
                }
                break;
        }
    }
}
