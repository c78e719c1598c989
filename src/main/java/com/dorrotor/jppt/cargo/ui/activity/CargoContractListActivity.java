/*
 * Shows a paged list of consignment contracts and, for a chosen row, opens either the cargo source
 * detail or the contract signing screen. The inherited list base calls createAdapter and
 * createRequest, and initView adds the click handlers. The activity is registered on EventBus
 * between onCreate and onDestroy. Event 36, posted after a contract is signed, reloads the list.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.network.api.CargoApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.ui.adapter.CargoContractAdapter;
import com.dorrotor.jpptbaselibrary.model.ConsignmentContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 合同列表
 */
public class CargoContractListActivity extends HlBaseListActivity<ConsignmentContract> {


    @Override
    public BaseQuickAdapter<ConsignmentContract, BaseViewHolder> createAdapter() {
        return new CargoContractAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<ConsignmentContract>>> createRequest() {
        // Requests 20 items of the current page, which is held by the inherited list base, with
        // the cargoStatus filter fixed at 40.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("cargoStatus", "40");
        return CargoApiManager.getService().queryContracts(params);
    }

    @Override
    public void initView() {
        super.initView();
        if (toolbar != null) {
            toolbar.setTitleText("网签合同");
        }

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Expired rows only show a toast; other rows open the source detail by their cargo id.
            if (listAdapter.getData().get(position).isExpired()) {
                showToast("该货源已过期");
            } else {
                CargoSourceDetailActivity.open(mContext, Objects.requireNonNull(listAdapter.getItem(position)).getCargoId(), 1);
            }
        });

        // Only the btnConfirm child reacts. It opens the contract by its contract id
        // and not as history, so the submit button is shown.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == com.dorrotor.jppt.cargo.R.id.btnConfirm) {
                if (listAdapter.getData().get(position).isExpired()) {
                    showToast("该货源已过期");
                } else {
                    CargoContractActivity.start(mContext, Objects.requireNonNull(listAdapter.getItem(position)).getId(), false, false);
                }
            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy; without it onMessageReceived
        // would never fire.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Only event 36 is handled; other MessageEvent values are ignored.
        if (event.what == 36) {
            loadData(true);
        }
    }
}
