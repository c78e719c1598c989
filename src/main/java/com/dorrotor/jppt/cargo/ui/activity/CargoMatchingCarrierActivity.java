/*
 * Shows a paged list of platform cargo sources requested with cargoStatus "D", using the base list
 * activity's page counter and 20 items per page. The list is drawn by CargoMatchingCarrierAdapter.
 * The activity handles taps on a whole row and on the row's btnContract and btnWaybill buttons.
 * Each of these paths checks isExpired first and shows the "expired" toast instead of opening a
 * screen.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;

import app.network.api.CargoApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.WaybillDetailActivity;
import com.dorrotor.jppt.cargo.ui.adapter.CargoMatchingCarrierAdapter;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @Description: <匹配承运的货源列表>
 */
public class CargoMatchingCarrierActivity extends HlBaseListActivity<PlatformSource> {

    @Override
    public BaseQuickAdapter<PlatformSource, BaseViewHolder> createAdapter() {
        // The adapter starts with an empty mutable list, so rows appear only once data is added to
        // it.
        return new CargoMatchingCarrierAdapter(new ArrayList<PlatformSource>());
    }

    @Override
    public Observable<CommonResponse<CommonList<PlatformSource>>> createRequest() {
        Map<String, Object> params = new HashMap<>();
        // page is the base class's current page field, so each call requests whichever page the
        // list is on at that moment.
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("cargoStatus","D");
        return CargoApiManager.getService().queryPlatformSources(params);
    }

    @Override
    public void initView() {
        super.initView();
        if(toolbar!=null)toolbar.setTitleText("匹配承运");
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The expired check runs before requireNonNull on the next line, so an expired item
            // never reaches the detail screen.
            if (listAdapter.getData().get(position).isExpired()){
                showToast("该货源已过期");
                return;
            }
            // Opens the source detail with the item's id and the mode value 2.
            CargoSourceDetailActivity.open(mContext, Objects.requireNonNull(listAdapter.getItem(position)).getId(),2);
        });
        // Child clicks only arrive for views the adapter registered with addOnClickListener, which
        // are btnContract and btnWaybill.
        listAdapter.setOnItemChildClickListener(this::onChildItemClick);
    }

    /**
     * Routes by the clicked view's id. btnContract opens the contract screen with both flags true,
     * and btnWaybill opens the waybill detail with the whole source object. Any other id does
     * nothing.
     */
    public void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlatformSource cargoSource = listAdapter.getItem(position);
        if (view.getId() == R.id.btnContract) {
            boolean notExpired = true;
            if (cargoSource.isExpired()){
                notExpired = false;
                showToast("该货源已过期");
            }
            if (notExpired){
                CargoContractActivity.start(mContext, cargoSource.getId(),true,true);
            }
        } else if (view.getId() == R.id.btnWaybill) {
            boolean notExpired = true;
            if (cargoSource.isExpired()){
                notExpired = false;
            }
            if (notExpired){
                WaybillDetailActivity.launch(mContext, cargoSource);
            }else {
                showToast("该货源已过期");
            }

        }
    }
}
