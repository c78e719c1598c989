/*
 * Lists combined cargo sources page by page through the list base class, which gets each page's
 * request from createRequest using the filters held in this activity. Tapping an address label
 * opens the address picker with code 4469 or 4470. onMessageReceived takes the Address carried by
 * a MessageEvent with that code, shows it and reloads. The claim dialog sets the date range and
 * transport filters through its listener and reloads the same way. The EventBus registration made
 * in onCreate is undone in onDestroy.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.source.api.CombinationApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.ui.adapter.JPBaseSourceOfCombinationAdapter;
import com.dorrotor.jpptbaselibrary.ui.dialog.ClaimDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源大厅
 */
public class CargoSourceHallActivity extends HlBaseListActivity<CombinationSource> {
    @BindView(R.id.source_notice_start_address)
    public TextView sourceNoticeStartAddress;
    @BindView(R.id.source_notice_end_address)
    public TextView sourceNoticeEndAddress;


    /**
     * Start and end begin with blank parts until a picked Address replaces them.
     */
    public Address startAddress = new Address("", "", "");
    public Address endAddress = new Address("", "", "");

    public ClaimDialog claimDialog;

    /**
     * Both stay 0 until the claim dialog sets them, and they are sent with every request.
     */
    public long startDate;
    public long endDate;
    /**
     * These are set only by the claim dialog. Values from the branch not chosen are kept, but
     * createRequest sends only the fields that belong to the current type.
     */
    public String transportType;//运输类型
    public String vehicleType;//车辆车型
    public String shipType;//船舶车型

    public String vehicleLengthType;//车辆长度



    @Override
    public BaseQuickAdapter<CombinationSource, BaseViewHolder> createAdapter() {
        return new JPBaseSourceOfCombinationAdapter(new ArrayList<>());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_source_hall;
    }

    /**
     * Each call builds a new parameter map from the current fields, so changing a field and
     * calling loadData is enough to apply a filter.
     */
    @Override
    public Observable<CommonResponse<CommonList<CombinationSource>>> createRequest() {
        Map<String, Object> objectMap = new HashMap<>();
        // A start province with a name but no code is sent by name under deliveryProvinceName.
        // Otherwise its code is sent, empty or not, and the name is dropped. The city below
        // follows the same rule.
        if (TextUtils.isEmpty(startAddress.getProvince().getCode()) && !TextUtils.isEmpty(startAddress.getProvince().getName())) {
            objectMap.put("deliveryProvinceName", startAddress.getProvince().getName());
        } else {
            objectMap.put("deliveryProvince", startAddress.getProvince().getCode());
        }

        if (TextUtils.isEmpty(startAddress.getCity().getCode()) && !TextUtils.isEmpty(startAddress.getCity().getName())) {
            objectMap.put("deliveryCityName", startAddress.getCity().getName());
        } else {
            objectMap.put("deliveryCity", startAddress.getCity().getCode());
        }


        // The destination is sent by code only, with no fallback to the name.
        objectMap.put("receivingProvince", endAddress.getProvince().getCode());
        objectMap.put("receivingCity", endAddress.getCity().getCode());
        // page comes from the list base class, and the page size is fixed at 20.
        objectMap.put("page", page);
        objectMap.put("pageSize", 20);
        objectMap.put("deliveryStartDateStart", startDate);
        objectMap.put("deliveryStartDateEnd", endDate);

        // Transport filters are sent only after a type is chosen. Type "1" sends vehicleType and
        // vehicleLengthType, any other type sends shipType.
        if(!TextUtils.isEmpty(transportType)) {
            objectMap.put("transportType", transportType);
            if(transportType.equals("1")){
                objectMap.put("vehicleType",vehicleType);
                objectMap.put("vehicleLengthType",vehicleLengthType);
            }else{
                objectMap.put("shipType",shipType);
            }
        }

        return CombinationApiClient.getService().getSourceHall(objectMap);
    }

    @Override
    public void initView() {
        // refreshLayout is inherited from the base class, so super.initView comes first. The end
        // label keeps its layout text, while the start label is set to 全国.
        super.initView();
        //刷新一下
        refreshLayout.setRefreshing(true);
        sourceNoticeStartAddress.setText("全国");
        loadData(true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate; an activity left registered
        // would stay referenced by the bus after it is destroyed.
        EventBus.getDefault().unregister(this);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Codes 4469 and 4470 match the ones passed to AddressActivity.start below, and other
        // codes are ignored. The cast expects event.obj to be an Address.
        switch (event.what) {
            case 4469://起始地选择事件
                startAddress = (Address) event.obj;

                sourceNoticeStartAddress.setText(startAddress.getShowAddress());

                loadData(true);
                break;
            case 4470://目的地选择事件
                endAddress = (Address) event.obj;

                sourceNoticeEndAddress.setText(endAddress.getShowAddress());

                loadData(true);
                break;
        }
    }


    @OnClick({R.id.source_notice_start_address, R.id.source_notice_end_address, R.id.tv_claim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.source_notice_start_address:
                AddressActivity.start(mContext, "选择地址", 1, true, null, 4469);
                break;
            case R.id.source_notice_end_address:
                AddressActivity.start(mContext, "选择地址", 1, true, null, 4470);
                break;

            case R.id.tv_claim:
                // The dialog and its listener are created once and reused, so later taps show the
                // same dialog again.
                if(claimDialog ==null){
                    claimDialog = new ClaimDialog(true,true,false,0);
                    // The listener reads only the first chosen type and the first chosen length.
                    // Transport "1" fills the vehicle fields, and any other id fills shipType.
                    claimDialog.onClaimListener = (transport, types, lengths, startTime, endTime) -> {
                        startDate = startTime;
                        endDate = endTime;
                        transportType = transport.getId();
                        if(transport.getId().equals("1")){
                            vehicleType = types.get(0).getId();
                            vehicleLengthType = lengths.get(0).getId();
                        }else{
                            shipType = types.get(0).getId();
                        }
                        loadData(true);
                    };
                }
                claimDialog.show(getSupportFragmentManager(),"ClaimDialog");

                break;
        }
    }
}
