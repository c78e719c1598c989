/*
 * Shows a paged list of cargo contact addresses fetched from the server, twenty per page, using
 * the base list activity's adapter and loading cycle. The boolean "choose" extra decides what a
 * tap does: in choose mode the tapped address is posted on the EventBus and the screen closes,
 * otherwise the address opens in the add/edit screen. The toolbar's right text opens that same
 * screen with no address, to create a new one.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.network.api.CargoApiManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.ui.adapter.CargoAddressAdapter;
import com.dorrotor.jppt.cargo.R;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地址管理
 */
public class CargoAddressListActivity extends HlBaseListActivity<CargoAddress> {
    /**
     * Callers pass choose as true when an address should be picked and sent back through the
     * EventBus rather than edited.
     */
    public static void start(Context context, boolean choose) {
        Intent intent = new Intent(context, CargoAddressListActivity.class);
        intent.putExtra("choose", choose);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    public boolean choose;

    @Override
    public BaseQuickAdapter<CargoAddress, BaseViewHolder> createAdapter() {
        return new CargoAddressAdapter(new ArrayList<>());
    }

    @Override
    public Observable<CommonResponse<CommonList<CargoAddress>>> createRequest() {
        // The page number comes from the base list activity's page field, so each call fetches
        // whichever page the base class is loading at that moment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        return CargoApiManager.getService().pageContacts(params);
    }

    @Override
    public void initView() {
        super.initView();
        if (toolbar != null) {
            toolbar.setTitleText("地址信息");
        }
        toolbar.setRightTextVisible(true);
        toolbar.setRightText("新增");
        // Read here, before any tap can happen, because the item listener below branches on it; a
        // missing extra means browse-and-edit mode.
        choose = getIntent().getBooleanExtra("choose", false);
        toolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新增
                CargoAddAddressActivity.start(mActivity, null);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (choose) {
                    // Posts the tapped item with event code 22 for whichever subscriber handles
                    // that code, then closes this screen.
                    EventBus.getDefault().post(new MessageEvent(22, listAdapter.getData().get(position)));
                    finish();
                } else {
                    CargoAddAddressActivity.start(mActivity, listAdapter.getItem(position));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result Intent triggers loadData(true) to refresh the list; a null Intent
        // leaves the list as it is.
        if (data != null)
            loadData(true);
    }
}
