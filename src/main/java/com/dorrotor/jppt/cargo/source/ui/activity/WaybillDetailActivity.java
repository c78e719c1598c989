/*
 * Shows a paged list of waybills for one platform source, opened through launch, which passes the
 * source as an Intent extra. initView reads that extra before the base list setup. It then fills
 * two summary lines and routes item and child clicks to the detail, invoice and receipt screens.
 * createRequest supplies each page query, filtered by the source's id.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.source.ui.adapter.WaybillDetailAdapter;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import app.network.api.CargoApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 货主运单详情
 *
 */

public class WaybillDetailActivity extends HlBaseListActivity<Waybill> {

    @BindView(R.id.tvDataShow1)
    public TextView tvDataShow1;
    @BindView(R.id.tvDataShow2)
    public TextView tvDataShow2;

    public PlatformSource source;

    /**
     * The "source" key must match the one initView reads back with getSerializableExtra.
     */
    public static void launch(Context context, PlatformSource source) {
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cargo_activity_waybill_detail;
    }

    @Override
    public BaseQuickAdapter<Waybill, BaseViewHolder> createAdapter() {
        return new WaybillDetailAdapter(new ArrayList<Waybill>());
    }

    @Override
    public Observable<CommonResponse<CommonList<Waybill>>> createRequest() {
        // page and pageSize come from the base list activity, so each call reflects its current
        // paging position. cargoId limits the results to waybills of this source.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("cargoId", source.getId());
        return CargoApiManager.getService().queryWaybills(params);
    }

    @Override
    public void initView() {
        // source is read before super.initView(), so it is set if the base setup already requests
        // the first page. If the extra is missing, this line and createRequest fail with a
        // NullPointerException.
        source = (PlatformSource) getIntent().getSerializableExtra("source");
        super.initView();
        // Each line joins a volume and its unit with no space between them. For a volume of 30 and
        // a unit "t", the first line reads "已摘牌   30t". A null value prints as "null".
        tvDataShow1.setText(String.format("已摘牌   %s%s", source.getCarrierFreightVolume(), source.getVolumeUnit_()));
        tvDataShow2.setText(String.format("未摘牌   %s%s", source.getSurplusFreightVolume(), source.getVolumeUnit_()));
        listAdapter.setOnItemClickListener((adapter, view, position) -> CarrierDetailActivity.start(mContext, source, listAdapter.getItem(position)));
        // Child clicks are sorted by view id, and a child id other than tvInvoice or tvReceipt
        // does nothing. Both branches pass the tapped waybill and the shared source.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvInvoice) {
                CargoInvoiceActivity.start(mContext, listAdapter.getItem(position), source);
            } else if (view.getId() == R.id.tvReceipt) {
                CargoReceiptActivity.start(mContext, listAdapter.getItem(position), source);
            }
        });
    }
}
