/*
 * Binds waybill rows: the transport icon, plate number, status text, member name and volume with
 * its unit. The waybill status code decides which of the invoice and receipt buttons are shown and
 * clickable. The same code then sets the colour of the status text.
 */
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
        this.mLayoutResId = R.layout.cargo_item_waybill;
    }

    @Override
    public void convert(BaseViewHolder helper, Waybill item) {
        // The volume is concatenated directly with the unit display string, with no formatting in
        // between.
        helper.setImageResource(R.id.ivTransportType, item.isVehicleTransport() ? R.drawable.cargo_ic_waybill_truck : R.drawable.cargo_ic_waybill_ship)
                .setText(R.id.tvPlateNo, item.getCarrierNo())
                .setText(R.id.tvState, item.getWaybillStatus_())
                .setText(R.id.tvMemberName, item.getCarrierMemberName())
                .setText(R.id.tvFreightVolume, item.getFreightVolume() + item.getVolumeUnit_());

        // 按运单状态显示操作按钮
        switch (item.getWaybillStatus()) {
            // The boolean passed to setGone means "visible". Status "30" shows only the invoice
            // button, "99" shows both buttons, and any other code hides both. Child clicks are
            // registered only for the buttons that are shown.
            case "30":
                helper.setGone(R.id.tvInvoice, true)
                        .setGone(R.id.tvReceipt, false)
                        .addOnClickListener(R.id.tvInvoice);
                break;
            case "99":
                helper.setGone(R.id.tvInvoice, true)
                        .setGone(R.id.tvReceipt, true)
                        .addOnClickListener(R.id.tvInvoice)
                        .addOnClickListener(R.id.tvReceipt);
                break;
            default:
                helper.setGone(R.id.tvInvoice, false)
                        .setGone(R.id.tvReceipt, false);
                break;
        }

        // 按运单状态设置状态文字颜色
        switch (item.getWaybillStatus()) {
            // Status "00" uses the waiting colour, "30" a fixed green hex value, "99" the primary
            // colour, and any other code black.
            case "00":
                helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, R.color.colorStatusWaiting));
                break;
            case "30":
                helper.setTextColor(R.id.tvState, Color.parseColor("#06D000"));
                break;
            case "99":
                helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, R.color.colorPrimary));
                break;
            default:
                helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, android.R.color.black));
                break;
        }

    }
}
