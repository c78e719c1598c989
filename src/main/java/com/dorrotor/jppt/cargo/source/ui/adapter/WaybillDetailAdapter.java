package com.dorrotor.jppt.cargo.source.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorrotor.jppt.cargo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.jpptbaselibrary.model.Waybill;

import java.util.List;

public class WaybillDetailAdapter extends BaseQuickAdapter<Waybill, BaseViewHolder> {

    public WaybillDetailAdapter(@Nullable List<Waybill> data) {
        super(data);
        this.mLayoutResId = 2131427399;
    }

    @Override
    public void convert(BaseViewHolder helper, Waybill item) {
        // Vehicle transport picks one icon and every other transport mode picks the other.
        helper.setImageResource(2131231215, item.isVehicleTransport() ? 2131165370 : 2131165366)
                .setText(2131231711, item.getCarrierNo())
                .setText(2131231739, item.getWaybillStatus_())
                .setText(2131231689, item.getCarrierMemberName())
                .setText(2131231668, item.getFreightVolume() + item.getVolumeUnit_());

        // 按运单状态显示操作按钮
        switch (item.getWaybillStatus()) {
            case "30":
                helper.setGone(2131231676, true)
                        .setGone(2131231717, false)
                        .addOnClickListener(2131231676);
                break;
            case "99":
                helper.setGone(2131231676, true)
                        .setGone(2131231717, true)
                        .addOnClickListener(2131231676)
                        .addOnClickListener(2131231717);
                break;
            default:
                helper.setGone(2131231676, false)
                        .setGone(2131231717, false);
                break;
        }

        // 按运单状态设置状态文字颜色
        switch (item.getWaybillStatus()) {
            case "00":
                helper.setTextColor(2131231739, ContextCompat.getColor(mContext, 2131034271));
                break;
            case "30":
                helper.setTextColor(2131231739, Color.parseColor("#06D000"));
                break;
            case "99":
                helper.setTextColor(2131231739, ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            default:
                helper.setTextColor(2131231739, ContextCompat.getColor(mContext, android.R.color.black));
                break;
        }

    }
}
