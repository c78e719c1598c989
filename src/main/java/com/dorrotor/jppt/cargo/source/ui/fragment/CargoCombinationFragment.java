/*
 * Lists combination cargo sources page by page, filtered by match status, a publish date range and
 * transport type. Each filter is chosen in a CargoConditionChooseDialog, whose result stores the
 * filter field, updates the filter's label and calls refresh(true). Tapping a row opens the detail
 * screen with the item's id and cargo source, and the toolbar action opens the add screen. The
 * fragment registers with EventBus in initView and unregisters in onDestroyView. While registered,
 * an event whose what is 2 also calls refresh(true).
 */
package com.dorrotor.jppt.cargo.source.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoCombinationDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.CombinationSourceAddActivity;
import com.dorrotor.jppt.cargo.source.ui.adapter.CargoCombinationAdapter;
import com.dorrotor.jppt.cargo.ui.widget.CargoConditionChooseDialog;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jppt.cargo.R;

import app.network.api.CargoApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoCombinationFragment extends HlBaseListFragment<CombinationSource> {
    @BindView(R.id.cargoTitleBar)
    public HLCommonToolbar cargoTitleBar;
    @BindView(R.id.combinationTVTransportState)
    public TextView combinationTVTransportState;
    @BindView(R.id.combinationTVTransportDate)
    public TextView combinationTVTransportDate;
    @BindView(R.id.combinationTVTransportType)
    public TextView combinationTVTransportType;
    //撮合状态
    public String cargoMatchStatus;
    //发布起始日期
    public String publishDateStart;
    //发布截止日期
    public String publishDateEnd;
    //运输方式
    public String transportType;

    @Override
    public int getLayoutId() {
        return R.layout.cargo_fragment_combination;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //注册eventbus
        EventBus.getDefault().register(this);
        // The item click listener is attached only after the superclass initView has run, so this
        // code relies on the adapter field being ready by then.
        super.initView(savedInstanceState);
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CombinationSource item = this.adapter.getItem(position);
            CargoCombinationDetailActivity.startDetail(mContext, item.getId(), item.getCargoSource());
        });
        cargoTitleBar.actionView.setOnClickListener(view -> ActivityUtils.startActivity(CombinationSourceAddActivity.class));
    }

    @Override
    public BaseQuickAdapter<CombinationSource, BaseViewHolder> createAdapter() {
        return new CargoCombinationAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<CombinationSource>>> requestList() {
        // All four filter values are sent even when they are null or empty. The page comes from
        // the inherited page field, and the page size is fixed at 20.
        HashMap<String, Object> params = new HashMap<>();
        params.put("transportType", transportType);//运输方式
        params.put("cargoMatchStatus", cargoMatchStatus);//状态
        params.put("publishDateStart", publishDateStart);//发布日期起
        params.put("publishDateEnd", publishDateEnd);//发布日期止
        params.put("page", page);
        params.put("pageSize", 20);
        return CargoApiManager.getService().pageCombinationSources(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initView. EventBus rejects a second registration of
        // the same subscriber, so it must run before initView registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Events are delivered on the main thread. Only an event whose what equals 2 triggers a
        // refresh; all others are ignored.
        if (event.what == 2) {
            refresh(true);
        }
    }

    @OnClick({R.id.combinationTVTransportState
            , R.id.combinationTVTransportDate
            , R.id.combinationTVTransportType})
    public void onViewClicked(View view) {
        CargoConditionChooseDialog conditionChooseDialog;
        // Each tap creates a new dialog, and the newInstance argument picks its mode: 1 for match
        // status, 2 for date range, 0 for transport type. The listener is assigned right after
        // show, before the user can choose anything.
        switch (view.getId()) {
            case R.id.combinationTVTransportState:
                conditionChooseDialog = CargoConditionChooseDialog.newInstance(1);
                conditionChooseDialog.show(getActivity().getSupportFragmentManager(), "ConditionChooseDialog");
                conditionChooseDialog.itemSelectListener = dictionary -> {
                    // A null choice resets the filter to an empty string, and the label falls back
                    // to its placeholder. A choice with an empty id also shows the placeholder
                    // instead of its own text.
                    if (dictionary != null) {
                        cargoMatchStatus = dictionary.getId();
                    } else {
                        cargoMatchStatus = "";
                    }
                    combinationTVTransportState.setText(TextUtils.isEmpty(cargoMatchStatus) ? "撮合状态" : dictionary.getText());
                    refresh(true);
                };
                break;
            case R.id.combinationTVTransportDate:
                conditionChooseDialog = CargoConditionChooseDialog.newInstance(2);
                conditionChooseDialog.show(getActivity().getSupportFragmentManager(), "ConditionChooseDialog");
                // The lambda parameters shadow the fields, so this. is needed to store them. The
                // placeholder label is shown only when both bounds are empty, for example when
                // start and end are both "".
                conditionChooseDialog.rangeListener = (publishDateStart, publishDateEnd, text) -> {
                    this.publishDateStart = publishDateStart;
                    this.publishDateEnd = publishDateEnd;
                    combinationTVTransportDate.setText(TextUtils.isEmpty(publishDateStart) && TextUtils.isEmpty(publishDateEnd) ? "发布日期" : text);
                    refresh(true);
                };
                break;
            case R.id.combinationTVTransportType:
                conditionChooseDialog = CargoConditionChooseDialog.newInstance(0);
                conditionChooseDialog.show(getActivity().getSupportFragmentManager(), "ConditionChooseDialog");
                // This works the same way as the status filter but writes transportType. A null
                // choice or an empty id clears it and restores the placeholder label.
                conditionChooseDialog.itemSelectListener = dictionary -> {
                    if (dictionary != null) {
                        transportType = dictionary.getId();
                    } else {
                        transportType = "";
                    }
                    combinationTVTransportType.setText(TextUtils.isEmpty(transportType) ? "运输方式" : dictionary.getText());
                    refresh(true);
                };
                break;
        }
    }
}
