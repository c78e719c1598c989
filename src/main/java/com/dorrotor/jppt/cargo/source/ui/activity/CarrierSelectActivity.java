package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseNoPaginationListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jppt.cargo.source.ui.adapter.CargoCarrierSelectAdapter;
import com.dorrotor.jppt.cargo.source.ui.adapter.CargoCarrierSelectSelectedAdapter;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;

import app.network.api.CargoApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists carriers for one transport type and keeps a grid of the ones already chosen. The chosen
 * list arrives from start as JSON and is given to both adapters. Adding a result or tapping a
 * chosen carrier does not touch the list directly: it posts event 25 or 32. This activity's own
 * subscriber then adds or removes the carrier and redraws both lists, and additions made on the
 * search screen arrive by the same route. The toolbar action opens the search screen with the
 * current selection.
 */
public class CarrierSelectActivity extends HlBaseNoPaginationListActivity<CarrierInfo> {

    public String transportType;

    public CargoCarrierSelectSelectedAdapter selectedAdapter;

    public List<CarrierInfo> selectedCarriers;

    @BindView(R2.id.rv_carrier_selected)
    public RecyclerView rvCarrierSelected;

    /**
     * Uses the same extras as the search screen, which this screen starts with its own selection.
     */
    public static void start(Context context, List<CarrierInfo> carriers, String transportType) {
        Intent intent = new Intent(context, CarrierSelectActivity.class);
        intent.putExtra("transportType", transportType);
        if (!ListUtil.isEmpty(carriers)) {
            intent.putExtra("carriers", GsonUtils.toJson(carriers));
        }
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<CarrierInfo, BaseViewHolder> createAdapter() {
        return new CargoCarrierSelectAdapter(new ArrayList<>(), selectedCarriers);
    }

    @Override
    public Observable<CommonResponse<List<CarrierInfo>>> getListRequest() {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the search screen, no keyWord is sent, so the request asks for carriers by
        // transport type and page only.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("transportType", transportType);
        return CargoApiManager.getService().getAppointVehicles(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_carrier_select;
    }

    @Override
    public void initView() {
        transportType = getIntent().getStringExtra("transportType");
        String carriersJson = getIntent().getStringExtra("carriers");
        // The selection is parsed before super.initView so any adapter made in the base setup gets
        // a non-null list.
        if (TextUtils.isEmpty(carriersJson)) {
            selectedCarriers = new ArrayList<>();
        } else {
            selectedCarriers = GsonUtils.fromJson(carriersJson, new TypeToken<List<CarrierInfo>>() {
            }.getType());
        }
        super.initView();

        selectedAdapter = new CargoCarrierSelectSelectedAdapter(selectedCarriers, transportType);
        // The chosen carriers are laid out four to a row.
        rvCarrierSelected.setLayoutManager(new GridLayoutManager(mContext,4));
        selectedAdapter.bindToRecyclerView(rvCarrierSelected);
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.colorTextContent));
        tv.setText("暂未选择兜底车/船/代理人");
        // The text view takes the grid's place whenever the selection is empty.
        selectedAdapter.setEmptyView(tv);

        // Tapping a chosen carrier only posts event 32 with it; the removal itself happens in
        // onMessageReceived.
        selectedAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new MessageEvent(32, selectedAdapter.getData().get(position))));
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add) {
                CarrierInfo t = listAdapter.getItem(position);
                // The add is also handled in onMessageReceived, the same path the search screen's
                // event 25 takes.
                EventBus.getDefault().post(new MessageEvent(25, t));
            }
        });

        toolbar.actionView.setOnClickListener(v -> {
            // The search screen gets a JSON copy of the selection, so its additions come back here
            // only as event 25.
            CarrierSearchActivity.start(mContext, selectedCarriers, transportType);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays subscribed until onDestroy, so event 25 from the search screen
        // reaches it while the search screen is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Handlers run on the main thread; event codes other than 25 and 32 are ignored.
        switch (event.what) {
            case 25: {
                CarrierInfo t = (CarrierInfo) event.obj;
                // addData puts the carrier into the chosen grid, and the result list is redrawn so
                // its rows reflect the new selection.
                selectedAdapter.addData(t);
                listAdapter.notifyDataSetChanged();
                break;
            }
            case 32: {
                // remove compares with equals, so it drops the first carrier equal to the posted
                // one; then both lists are redrawn.
                selectedAdapter.getData().remove(event.obj);
                selectedAdapter.notifyDataSetChanged();
                listAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
